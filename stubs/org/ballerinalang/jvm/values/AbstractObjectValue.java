/*
 * Stand-in for the language runtime: the base of generated objects, which keeps the object's
 * type and its native data.
 */
package org.ballerinalang.jvm.values;

import java.util.concurrent.ConcurrentHashMap;

import org.ballerinalang.jvm.types.BObjectType;

public abstract class AbstractObjectValue implements ObjectValue {
    private final BObjectType type;
    private final ConcurrentHashMap<String, Object> nativeData = new ConcurrentHashMap<>();

    public AbstractObjectValue(BObjectType type) {
        this.type = type;
    }

    public BObjectType getType() {
        return type;
    }

    @Override
    public void addNativeData(String key, Object data) {
        nativeData.put(key, data);
    }

    @Override
    public Object getNativeData(String key) {
        return nativeData.get(key);
    }

    /**
     * Values here are never frozen, so every field may be updated.
     */
    protected void checkFieldUpdate(String fieldName, Object value) {
    }
}
