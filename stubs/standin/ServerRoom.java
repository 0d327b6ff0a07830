/*
 * Stand-in game server (see GameServer): a room of a zone ("cho<n>" lobby rooms, "g<r>b<t>"
 * tables) and the sessions in it.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

import sfs2x.client.entities.Room;

public final class ServerRoom implements Room {
    private final String name;
    final List<GameSession> members = new ArrayList<GameSession>();

    ServerRoom(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public List<GameSession> getMembers() {
        return new ArrayList<GameSession>(members);
    }
}
