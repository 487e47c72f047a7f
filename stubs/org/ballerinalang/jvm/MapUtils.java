/*
 * Stand-in for the language runtime: stores a value in a map, the way generated code writes a
 * map or record field.
 */
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.MapValue;

public class MapUtils {

    public static void handleMapStore(MapValue mapValue, String fieldName, Object value) {
        mapValue.put(fieldName, value);
    }
}
