/*
 * Stand-in for the SmartFox client library's SFSEvent (sfs2x.client.core): the event type names.
 */
package sfs2x.client.core;

public class SFSEvent {
    public static final String CONNECTION = "connection";
    public static final String CONNECTION_LOST = "connectionLost";
    public static final String EXTENSION_RESPONSE = "extensionResponse";
    public static final String LOGIN_ERROR = "loginError";
}
