// Stand-in for the ad SDK's process-wide settings manager: guards one initialization and hands it to
// the ads client, which has no ad network to start here.
package mobileads;

import android.content.Context;

public final class MobileAdsSettingsManager {

    private static MobileAdsSettingsManager instance;

    public final Object stateLock = new Object();
    public final Object managerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public AdsClient manager;
    public final RequestConfiguration requestConfiguration = new RequestConfiguration();

    public static synchronized MobileAdsSettingsManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingsManager();
        }
        return instance;
    }

    // Callers hold managerLock.
    public void ensureManager(Context context) {
        if (manager == null) {
            manager = new AdsClient();
        }
    }

    public void startInitialization(Context context) {
        synchronized (managerLock) {
            ensureManager(context);
            manager.initialize();
        }
    }
}
