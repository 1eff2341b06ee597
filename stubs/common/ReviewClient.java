// Stand-in for the store library's review client: the manager and the main-thread handler of a flow.
package common;

import android.os.Handler;

import review.ReviewManager;

public final class ReviewClient {

    public Handler handler;
    public ReviewManager manager;
}
