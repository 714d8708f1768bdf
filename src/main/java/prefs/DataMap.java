/*
 * Settings backed by an insertion-ordered map. Typed getters look up a key and return the stored
 * value, or a default or null when the key is absent. They throw ClassCastException when the
 * stored value has another type. toMap exposes this same map object, so changes made through it
 * are seen by the getters.
 */
package prefs;

import i9.K_2;

import java.util.LinkedHashMap;
import java.util.Map;

import storage.Settings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DataMap implements Settings {

    private final Map data;

    public DataMap(Map initialData) {
        Intrinsics.checkNotNullParameter(initialData, "initialData");
        // The entries are copied, so later changes to initialData do not reach this object.
        data = new LinkedHashMap<>();
        data.putAll(initialData);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Object value = data.get(key);
        // A missing key yields the caller's default; for example, getBoolean("x", true) on an
        // empty map returns true.
        if (value == null) {
            return defaultValue;
        }
        if (!(value instanceof Boolean)) {
            throw new ClassCastException(key + " is not of type Boolean");
        }
        return (Boolean) value;
    }

    @Override
    public Map getMap(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Object result = data.get(key);
        if (result == null) {
            return null;
        }
        if (!(result instanceof Map)) {
            throw new ClassCastException(key + " is not of type Map<String, Any>");
        }
        return (Map) result;
    }

    @Override
    public void put(String key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        data.put(key, value);
    }

    @Override
    public Map toMap() {
        return data;
    }

    @Override
    public String getString(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Object value = data.get(key);
        if (value == null) {
            return null;
        }
        if (!(value instanceof String)) {
            throw new ClassCastException(key + " is not of type String");
        }
        return (String) value;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Settings)) {
            return false;
        }
        // Equality holds against any Settings whose toMap has equal entries, whatever its class.
        // Map equality ignores insertion order.
        return Intrinsics.areEqual(data, ((Settings) other).toMap());
    }

    @Override
    public String toString() {
        return data.toString();
    }

    // Default-argument constructor: bit 0 of the mask means initialData was omitted.
    public DataMap(Map initialData, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? K_2.h() : initialData);
    }
}
