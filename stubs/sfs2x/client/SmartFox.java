/*
 * Stand-in for the SmartFox client library's SmartFox (sfs2x.client), which no registry serves.
 * It talks to the in-process stand-in game server (standin.GameServer) registered for the host
 * and port given to connect; there are no sockets. Events go to the listeners of their type, in
 * registration order, on the client's own background thread (standin.ClientPump); a second
 * registration of the same listener for the same type is ignored.
 * Lag monitor: the interval is in seconds; the first ping goes out as soon as it is enabled, and
 * "pingPong" carries the mean round trip (ms) of the last queueSize pings.
 */
package sfs2x.client;

import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.entities.User;
import sfs2x.client.requests.IRequest;
import standin.ClientLink;
import standin.ClientPump;
import standin.GameServer;
import standin.GameSession;

public class SmartFox {
    private final Map<String, List<IEventListener>> listeners = new HashMap<String, List<IEventListener>>();
    private final ClientPump pump = new ClientPump();
    private volatile GameSession session;
    private volatile User mySelf;
    private volatile String currentZone;
    private Timer lagTimer;
    private final LinkedList<Integer> lags = new LinkedList<Integer>();

    public SmartFox() {
    }

    /**
     * debug is ignored in this stub; in the SmartFox library it turns on debug logging.
     */
    public SmartFox(boolean debug) {
    }

    public void addEventListener(String eventType, IEventListener listener) {
        synchronized (listeners) {
            List<IEventListener> list = listeners.get(eventType);
            if (list == null) {
                list = new ArrayList<IEventListener>();
                listeners.put(eventType, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    public void removeAllEventListeners() {
        synchronized (listeners) {
            listeners.clear();
        }
    }

    private void fire(final String type, final Map<String, Object> arguments) {
        pump.post(new Runnable() {
            @Override
            public void run() {
                List<IEventListener> targets;
                synchronized (listeners) {
                    List<IEventListener> list = listeners.get(type);
                    if (list == null) {
                        return;
                    }
                    targets = new ArrayList<IEventListener>(list);
                }
                BaseEvent event = new BaseEvent(type, arguments);
                for (IEventListener l : targets) {
                    try {
                        l.dispatch(event);
                    } catch (SFSException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void connect(String host, int port) {
        if (session != null) {
            disconnect();
        }
        GameServer server = GameServer.find(host, port);
        GameSession opened = null;
        if (server != null) {
            Link link = new Link();
            opened = server.connect(link);
            link.own = opened;
        }
        session = opened;
        Map<String, Object> arguments = new HashMap<String, Object>();
        arguments.put("success", Boolean.valueOf(opened != null));
        fire("connection", arguments);
    }

    public boolean isConnected() {
        GameSession s = session;
        return s != null && s.isOpen();
    }

    public void send(IRequest request) {
        GameSession s = session;
        if (s != null) {
            s.send(request);
        }
    }

    public void enableLagMonitor(boolean enabled) {
        enableLagMonitor(enabled, 4, 10);
    }

    public synchronized void enableLagMonitor(boolean enabled, int interval, final int queueSize) {
        if (lagTimer != null) {
            lagTimer.cancel();
            lagTimer = null;
        }
        if (!enabled) {
            return;
        }
        synchronized (lags) {
            lags.clear();
        }
        lagTimer = new Timer("SmartFox-lag", true);
        lagTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ping(queueSize);
            }
        }, 0, interval * 1000L);
    }

    private void ping(final int queueSize) {
        GameSession s = session;
        if (s == null) {
            return;
        }
        final long start = System.nanoTime();
        s.ping(new Runnable() {
            @Override
            public void run() {
                int lag = (int) ((System.nanoTime() - start) / 1000000L);
                int mean;
                synchronized (lags) {
                    lags.add(Integer.valueOf(lag));
                    while (lags.size() > Math.max(1, queueSize)) {
                        lags.removeFirst();
                    }
                    int sum = 0;
                    for (Integer v : lags) {
                        sum += v.intValue();
                    }
                    mean = sum / lags.size();
                }
                Map<String, Object> arguments = new HashMap<String, Object>();
                arguments.put("lagValue", Integer.valueOf(mean));
                fire("pingPong", arguments);
            }
        });
    }

    public void disconnect() {
        GameSession s = session;
        session = null;
        enableLagMonitor(false);
        if (s != null) {
            s.close();
            mySelf = null;
            Map<String, Object> arguments = new HashMap<String, Object>();
            arguments.put("reason", "manual");
            fire("connectionLost", arguments);
        }
    }

    public String getCurrentZone() {
        return currentZone;
    }

    public User getMySelf() {
        return mySelf;
    }

    /** The server's way back to this client; it speaks only for the session it was made for. */
    private final class Link implements ClientLink {
        private GameSession own;

        @Override
        public void deliver(String type, Map<String, Object> arguments) {
            if (own == null || own != session) {
                return;
            }
            if ("login".equals(type)) {
                mySelf = (User) arguments.get("user");
                currentZone = (String) arguments.get("zone");
            } else if ("connectionLost".equals(type)) {
                session = null;
                mySelf = null;
                enableLagMonitor(false);
            }
            fire(type, arguments);
        }
    }
}
