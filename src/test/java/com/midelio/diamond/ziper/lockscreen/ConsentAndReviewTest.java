/*
 * Runs the splash and settings activities under Robolectric to check two asynchronous flows,
 * counting ShadowLog lines to see which callbacks ran. Consent is requested on a loader executor
 * and answered on the main looper; ads start only after consent has been given, and they are
 * initialized once. The review flow is tried first with no store package installed, where no
 * connection is made, then with it installed, where the request runs on the connection's own
 * looper before its listener is reached.
 */
package com.midelio.diamond.ziper.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import mobileads.MobileAdsSettingsManager;
import review.ReviewManager;
import reviewservice.ListenerRegistry;

@RunWith(RobolectricTestRunner.class)
public class ConsentAndReviewTest {

    /**
     * Counts log lines under a tag whose message contains the text; lines logged earlier in the
     * same test are still counted, which is why the error count later reads 2.
     */
    private static long logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
    }

    // Waits for the consent request on the loader's executor, then delivers its answer on the main thread.
    private static void awaitConsent(Midelio_SplashActivity splash) throws Exception {
        splash.consentInfo.loader.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void consentIsRefusedByDefaultAndAdsStartOnceWhenGiven() throws Exception {
        MobileAdsSettingsManager ads = MobileAdsSettingsManager.getInstance();
        // The settings manager is a shared instance, so both flags are reset first; otherwise an
        // earlier start could make ads look initialized before any consent.
        ads.initialized = false;
        ads.initializing = false;

        Midelio_SplashActivity refused = Robolectric.buildActivity(Midelio_SplashActivity.class).setup().get();
        awaitConsent(refused);
        // The consent error (code: message) reached SplashAdLoadCallback; without consent no ads start.
        assertEquals(1, logged("Oscillator", "2: No consent server"));
        assertFalse(refused.adsInitialized.get());
        assertFalse(ads.initialized);

        // Consent given (by the test) is kept: the next splash starts ads in onCreate, and the
        // callback's second initializeAds returns at once.
        refused.consentInfo.giveConsent();
        Midelio_SplashActivity given = Robolectric.buildActivity(Midelio_SplashActivity.class).setup().get();
        awaitConsent(given);
        // The error count rises from 1 to 2 because the second splash also gets the consent error;
        // stored consent by itself is enough for ads to start.
        assertEquals(2, logged("Oscillator", "2: No consent server"));
        assertTrue(given.adsInitialized.get());
        assertTrue(ads.initialized);
        assertFalse(ads.initializing);
        assertEquals(1, logged("Ads", "Initializing on calling thread"));
    }

    @Test
    public void reviewRequestReachesItsListenerWithAndWithoutTheStore() {
        Robolectric.buildActivity(Midelio_SettingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Without the store package installed no connection is created, and the -1 review error
        // has been logged once.
        assertNull(new ReviewManager(RuntimeEnvironment.getApplication()).connection);
        assertEquals(1, logged("PlayCore", "Review Error(-1): The Play Store app"));

        PackageInfo store = new PackageInfo();
        store.packageName = ReviewManager.STORE_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        Robolectric.buildActivity(Midelio_SettingActivity.class).setup();
        ListenerRegistry connection = new ReviewManager(RuntimeEnvironment.getApplication()).connection;
        // Both loopers are idled, the connection's first, so the request and then its reply have
        // run before the -100 error and the empty pending list are checked.
        shadowOf(connection.getHandler().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, logged("PlayCore", "Review Error(-100): No review is available"));
        assertTrue(connection.pendingSources.isEmpty());
    }
}
