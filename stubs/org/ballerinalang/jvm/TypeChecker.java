/*
 * Stand-in for the language runtime: the type tests and conversions that generated code calls.
 * A record or object value belongs to the type it was made with.
 */
package org.ballerinalang.jvm;

import java.util.Objects;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class TypeChecker {

    public static boolean checkIsType(Object value, BType type) {
        if (type == BTypes.typeAny) {
            return true;
        }
        if (type == BTypes.typeError) {
            return value instanceof ErrorValue;
        }
        if (value instanceof MapValueImpl) {
            return ((MapValueImpl) value).getType() == type;
        }
        return value instanceof AbstractObjectValue && ((AbstractObjectValue) value).getType() == type;
    }

    public static boolean isEqual(Object lhs, Object rhs) {
        return Objects.equals(lhs, rhs);
    }

    public static long anyToInt(Object value) {
        return ((Number) value).longValue();
    }
}
