// Stand-in for the store library's connection to the review service (one per process): the pending
// task sources, a bind count and the handler thread the requests run on.
package reviewservice;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import platform.PlayLogger;
import tasks.ReviewTaskSource;

public final class ListenerRegistry {

    private static ListenerRegistry instance;

    public final Object lock = new Object();
    public final Set<ReviewTaskSource> pendingSources = new HashSet<>();
    public final AtomicInteger bindCount = new AtomicInteger();
    public final PlayLogger logger = new PlayLogger("ReviewService");
    private Handler handler;

    public static synchronized ListenerRegistry get() {
        if (instance == null) {
            instance = new ListenerRegistry();
        }
        return instance;
    }

    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("ReviewService");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
