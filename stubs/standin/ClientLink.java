/*
 * Stand-in game server (see GameServer): how the server hands an event to one connected client.
 */
package standin;

import java.util.Map;

public interface ClientLink {
    /**
     * Called on the server's thread. "login" carries the user under "user" and the zone under
     * "zone"; "connectionLost" means the server has closed the connection.
     */
    void deliver(String type, Map<String, Object> arguments);
}
