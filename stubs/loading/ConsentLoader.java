// Stand-in for the consent SDK's loader: a background executor for requests and a main-thread handler
// for their answers.
package loading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConsentLoader {

    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ConsentLoader");
        thread.setDaemon(true);
        return thread;
    });

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
}
