/*
 * Stand-in for the SmartFox client library's Room (sfs2x.client.entities).
 */
package sfs2x.client.entities;

public interface Room {
    String getName();
}
