package app.lockscreen.ui;

import android.util.Log;

import com.google.android.gms.internal.ads.ko0;
import com.midelio.diamond.ziper.lockscreen.Midelio_SplashActivity;

public final class SplashAdLoadCallback {

    public final Midelio_SplashActivity activity;

    public SplashAdLoadCallback(Midelio_SplashActivity midelio_splashActivity) {
        this.activity = midelio_splashActivity;
    }

    /**
     * A null argument means loading finished without error. Either way, ads are initialized only
     * when consentInfo allows requests.
     */
    public final void onAdLoadFinished(ko0 loadAdError) {
        if (loadAdError != null) {
            Log.w("Oscillator", String.format("%s: %s", loadAdError.i, (String) loadAdError.j));
        }
        if (activity.consentInfo.canRequestAds()) {
            activity.initializeAds();
        }
    }
}
