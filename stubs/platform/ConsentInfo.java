// Stand-in for the consent SDK's consent information: no consent server or form here, so consent is
// refused unless it was given (kept in the app's preferences, as consent from an earlier run is).
package platform;

import android.content.Context;
import android.content.SharedPreferences;

import loading.ConsentLoader;

public final class ConsentInfo {

    public final Object lock = new Object();
    public boolean requested;
    public final ConsentLoader loader = new ConsentLoader();

    private final SharedPreferences store;

    public ConsentInfo(Context context) {
        store = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public boolean canRequestAds() {
        return store.getBoolean("consentGiven", false);
    }

    // Only tests call this: with no consent form here, the app itself can never give consent.
    public void giveConsent() {
        store.edit().putBoolean("consentGiven", true).apply();
    }
}
