package app.ui.handlers;

import app.net.ConnectionPoolCore;
import app.pool.PoolEntry;
import app.pool.PooledRequest;
import app.scheduler.TaskScheduler;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

/**
 * ActionCallback's kinds 9 and 11, moved here unchanged: the HTTP library's connection pool and
 * its pool of reusable requests, library internals that don't compile against the served OkHttp.
 * Left out of the build.
 */
final class ActionCallbackLeftOut {
    public int kind;
    public Object target;

    /**
     * Builds a kind 9 pool on the default scheduler with the given time unit.
     */
    public ActionCallbackLeftOut(TimeUnit unit) {
        this(new ConnectionPoolCore(TaskScheduler.DEFAULT, unit));
    }

    public ActionCallbackLeftOut(ConnectionPoolCore backoff) {
        this.kind = 9;
        this.target = backoff;
    }

    // kind 11 holds a queue of reusable entries; any other kind becomes kind 9 with a connection pool
    public ActionCallbackLeftOut(int kind) {
        this.kind = kind;
        if (kind == 11) {
            // 20 is only the initial capacity; the deque grows as entries are added.
            this.target = new ArrayDeque(20);
        } else {
            this.kind = 9;
            this.target = new ConnectionPoolCore(TaskScheduler.DEFAULT, TimeUnit.MINUTES);
        }
    }

    // 优先复用队列中的对象
    public PooledRequest obtain(Class type, int requestId) {
        // Needs a Queue target, i.e. kind 11. Every polled entry must be a PooledRequest, or the
        // cast below fails.
        PoolEntry recycled = (PoolEntry) ((Queue) target).poll();
        if (recycled == null) {
            recycled = new PooledRequest(this);
        }
        PooledRequest obj = (PooledRequest) recycled;
        // Only requestId and type are reset, on both reused and new objects; other fields keep
        // whatever a reused entry held.
        obj.requestId = requestId;
        obj.type = type;
        return obj;
    }

}
