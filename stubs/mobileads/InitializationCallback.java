// Stand-in for the ad SDK's initialization listener: marks the settings manager initialized.
package mobileads;

public final class InitializationCallback {

    public final MobileAdsSettingsManager settingsManager;

    public InitializationCallback(MobileAdsSettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    public void onInitializationComplete() {
        synchronized (settingsManager.stateLock) {
            settingsManager.initializing = false;
            settingsManager.initialized = true;
        }
    }
}
