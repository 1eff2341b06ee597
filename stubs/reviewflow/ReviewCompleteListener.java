// Stand-in for the review flow's complete-listener: the stand-in store never offers a review, so the
// task always ends in an error, which is logged; no review flow is shown.
package reviewflow;

import android.app.Activity;
import android.util.Log;

import common.ReviewClient;
import tasks.InsetsCallback;
import tasks.InsetsEvent;

public final class ReviewCompleteListener implements InsetsCallback {

    public final Activity activity;
    public final ReviewClient client;

    public ReviewCompleteListener(Activity activity, ReviewClient client) {
        this.activity = activity;
        this.client = client;
    }

    @Override
    public void unregister(InsetsEvent task) {
        Log.w("PlayCore", "In-app review not shown: " + task.getException().getMessage());
    }
}
