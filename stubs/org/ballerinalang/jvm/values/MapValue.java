/*
 * Stand-in for the language runtime: a map or record value. Its members take Object keys and
 * values, which the generated record classes override.
 */
package org.ballerinalang.jvm.values;

import java.util.Map;

public interface MapValue<K, V> extends Map<Object, Object> {
}
