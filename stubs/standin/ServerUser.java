/*
 * Stand-in game server (see GameServer): a logged-in user as clients see it; id = game uid,
 * name = login name.
 */
package standin;

import sfs2x.client.entities.User;

public final class ServerUser implements User {
    private final int id;
    private final String name;

    ServerUser(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }
}
