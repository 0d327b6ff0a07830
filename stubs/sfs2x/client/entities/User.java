/*
 * Stand-in for the SmartFox client library's User (sfs2x.client.entities). The stand-in game
 * server gives each user the game uid as id and the login name as name.
 */
package sfs2x.client.entities;

public interface User {
    int getId();

    String getName();
}
