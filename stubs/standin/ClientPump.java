/*
 * Stand-in game server helper (see GameServer): the background thread on which a stand-in
 * SmartFox client delivers its events, one after another in arrival order. Threads come from one
 * shared pool of daemon threads; GameServer.awaitIdle waits until no pump has work left.
 */
package standin;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ClientPump {
    private static final AtomicInteger PENDING = new AtomicInteger();
    private static final ExecutorService POOL = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "SmartFox-events-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    });

    private final Queue<Runnable> queue = new ArrayDeque<Runnable>();
    private boolean running;

    public void post(Runnable task) {
        PENDING.incrementAndGet();
        synchronized (this) {
            queue.add(task);
            if (running) {
                return;
            }
            running = true;
        }
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                drain();
            }
        });
    }

    private void drain() {
        while (true) {
            Runnable task;
            synchronized (this) {
                task = queue.poll();
                if (task == null) {
                    running = false;
                    return;
                }
            }
            try {
                task.run();
            } catch (Throwable t) {
                t.printStackTrace();
            } finally {
                PENDING.decrementAndGet();
            }
        }
    }

    static boolean allIdle() {
        return PENDING.get() == 0;
    }
}
