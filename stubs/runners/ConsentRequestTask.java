// Stand-in for the consent SDK's request: there is no consent server here, so the request fails and
// the error reaches the callback on the main thread; no form is shown (nothing is dismissed).
package runners;

import android.app.Activity;

import app.lockscreen.ui.SplashAdLoadCallback;
import com.google.android.gms.internal.ads.ko0;
import consent.ConsentParams;
import forms.FormDismissedListener;
import loading.ConsentLoader;

public final class ConsentRequestTask implements Runnable {

    // Form error code of a request that could not reach the server.
    public static final int NETWORK_ERROR = 2;

    public final ConsentLoader loader;
    public final SplashAdLoadCallback callback;

    public ConsentRequestTask(ConsentLoader loader, Activity activity, ConsentParams params,
                              SplashAdLoadCallback callback, FormDismissedListener dismissedListener, int kind) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void run() {
        ko0 error = new ko0(NETWORK_ERROR, "No consent server is reachable: consent was not gathered.");
        loader.mainHandler.post(() -> callback.onAdLoadFinished(error));
    }
}
