// Stand-in for the store library's service steps. Kind 0 connects (the stand-in service is bound at
// once) and runs the request it was given; kind 2 is the request itself, which the stand-in service
// answers: no review is available here.
package reviewservice;

import com.google.android.gms.common.api.Status;

import java.util.Locale;

import errors.ReviewException;
import review.ReviewManager;
import tasks.ReviewTaskSource;

public final class ReviewRequestTask implements Runnable {

    public static final int NO_REVIEW = -100;

    public final Object owner;
    public final ReviewTaskSource source;
    public final Object next;
    public final int kind;

    public ReviewRequestTask(Object owner, ReviewTaskSource source, Object next, int kind) {
        this.owner = owner;
        this.source = source;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((Runnable) next).run();
            return;
        }
        ReviewManager manager = (ReviewManager) owner;
        String message = String.format(Locale.US, "Review Error(%d): No review is available for %s",
                NO_REVIEW, manager.packageName);
        source.task.setException(new ReviewException(new Status(NO_REVIEW, message)));
    }
}
