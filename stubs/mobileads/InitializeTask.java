// Stand-in for the ad SDK's background initialization step (path 0 or 1: the executor it was sent to).
package mobileads;

import android.content.Context;

public final class InitializeTask implements Runnable {

    public final MobileAdsSettingsManager settingsManager;
    public final Context context;

    public InitializeTask(MobileAdsSettingsManager settingsManager, Context context, int path) {
        this.settingsManager = settingsManager;
        this.context = context;
    }

    @Override
    public void run() {
        settingsManager.startInitialization(context);
    }
}
