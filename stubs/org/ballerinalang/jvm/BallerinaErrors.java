/*
 * Stand-in for the language runtime: makes the error values that the runtime itself raises.
 */
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class BallerinaErrors {

    public static ErrorValue createCancelledFutureError() {
        MapValue<String, Object> detail = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        detail.put("message", "future is cancelled");
        return new ErrorValue("FutureCancelled", detail);
    }
}
