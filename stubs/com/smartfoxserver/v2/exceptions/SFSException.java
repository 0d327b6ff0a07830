/*
 * Stand-in for the SmartFox client library's SFSException (com.smartfoxserver.v2.exceptions),
 * which no registry serves. A checked exception, thrown by ByteArray when a read runs past the end.
 */
package com.smartfoxserver.v2.exceptions;

public class SFSException extends Exception {
    public SFSException(String message) {
        super(message);
    }
}
