/*
 * Stand-in for the SmartFox client library's ISFSObject (com.smartfoxserver.v2.entities.data):
 * the typed key/value getters and putters the app calls.
 */
package com.smartfoxserver.v2.entities.data;

public interface ISFSObject {
    byte[] getByteArray(String key);

    void putByteArray(String key, byte[] value);

    Integer getInt(String key);

    void putInt(String key, int value);

    String getUtfString(String key);

    void putUtfString(String key, String value);
}
