/*
 * Stand-in for the SmartFox client library's SFSObject (com.smartfoxserver.v2.entities.data):
 * a map that really stores the values put into it. A getter returns null for a missing key or a
 * value of another type.
 */
package com.smartfoxserver.v2.entities.data;

import java.util.LinkedHashMap;
import java.util.Map;

public class SFSObject implements ISFSObject {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public SFSObject() {
    }

    private synchronized Object get(String key, Class<?> type) {
        Object value = values.get(key);
        return type.isInstance(value) ? value : null;
    }

    private synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    @Override
    public byte[] getByteArray(String key) {
        return (byte[]) get(key, byte[].class);
    }

    @Override
    public void putByteArray(String key, byte[] value) {
        put(key, value);
    }

    @Override
    public Integer getInt(String key) {
        return (Integer) get(key, Integer.class);
    }

    @Override
    public void putInt(String key, int value) {
        put(key, Integer.valueOf(value));
    }

    @Override
    public String getUtfString(String key) {
        return (String) get(key, String.class);
    }

    @Override
    public void putUtfString(String key, String value) {
        put(key, value);
    }
}
