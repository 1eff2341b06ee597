// Stand-in for the store library's review task: completes once, then calls each complete-listener on
// the main thread (listeners added later are called too).
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class ReviewTask extends InsetsEvent {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<InsetsCallback> listeners = new ArrayList<>();
    private boolean complete;
    private Exception exception;

    public ReviewTask addOnCompleteListener(InsetsCallback listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        notifyListener(listener);
        return this;
    }

    public void setException(Exception exception) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            // A null exception is stored as is in this stub, unlike the library's task, which
            // rejects a null exception by throwing.
            this.exception = exception;
            complete = true;
        }
        for (InsetsCallback listener : listeners) {
            notifyListener(listener);
        }
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    private void notifyListener(InsetsCallback listener) {
        mainHandler.post(() -> listener.unregister(this));
    }
}
