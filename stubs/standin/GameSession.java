/*
 * Stand-in game server (see GameServer): one client connection. The client side (the stand-in
 * SmartFox) calls send, close and ping; everything else runs on the server's thread.
 */
package standin;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.HashMap;
import java.util.Map;

import sfs2x.client.requests.IRequest;
import sfs2x.client.util.ByteArray;

public final class GameSession {
    final GameServer server;
    private final ClientLink link;
    volatile boolean open = true;
    Accounts.Account account;
    ServerUser user;
    String zone;
    ServerRoom room;

    GameSession(GameServer server, ClientLink link) {
        this.server = server;
        this.link = link;
    }

    public boolean isOpen() {
        return open;
    }

    public void send(final IRequest request) {
        server.post(new Runnable() {
            @Override
            public void run() {
                if (open) {
                    server.handle(GameSession.this, request);
                }
            }
        });
    }

    public void close() {
        server.post(new Runnable() {
            @Override
            public void run() {
                server.drop(GameSession.this, null);
            }
        });
    }

    public void ping(Runnable pong) {
        server.schedule(pong, server.pingDelay);
    }

    /** The logged-in account, or null before login. */
    public Accounts.Account getAccount() {
        return account;
    }

    public String getZone() {
        return zone;
    }

    /** Name of the last joined room, or null. */
    public String getRoomName() {
        return room != null ? room.getName() : null;
    }

    void deliver(String type, Map<String, Object> arguments) {
        if (open) {
            link.deliver(type, arguments);
        }
    }

    /** Sends an extensionResponse {cmd, params: {d: bytes}}. */
    void reply(String cmd, ByteArray d) {
        ISFSObject params = new SFSObject();
        params.putByteArray("d", d != null ? d.getBytes() : new byte[0]);
        Map<String, Object> arguments = new HashMap<String, Object>();
        arguments.put("cmd", cmd);
        arguments.put("params", params);
        deliver("extensionResponse", arguments);
    }
}
