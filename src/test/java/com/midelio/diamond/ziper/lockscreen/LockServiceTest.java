/*
 * Checks the background lock service and its receivers under Robolectric: the service's foreground
 * start and running flag, launching the lock activity on screen-off only while the lock is
 * enabled, the call flag driven by phone-state broadcasts, and the package-update receiver
 * restarting the service for this app alone. Broadcasts go through the application and the main
 * looper is idled so registered receivers have run before the assertions. Lock enablement is set
 * through AppLockState first wherever a test depends on it.
 */
package com.midelio.diamond.ziper.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.midelio.diamond.ziper.lockscreen.midelio_lockservice.LockScreenService;
import com.midelio.diamond.ziper.lockscreen.midelio_lockservice.PhnNotificationListening;

import common.AppLockState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void serviceRunsInForegroundAndScreenOffStartsTheLockWhileEnabled() {
        AppLockState.setLockScreenEnabled(app, true);
        // Creating the service, without starting it, is enough to set the running flag and post a
        // foreground notification.
        ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create();
        assertTrue(Midelio_MyApplication.isServiceRunning);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());

        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Midelio_ZipperLockService.class.getName(), started.getComponent().getClassName());
        // The lock is started from outside an Activity, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK, as Android requires in that case.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        AppLockState.setLockScreenEnabled(app, false);
        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // With the lock disabled, the same broadcast starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        service.destroy();
        // Destroying the service clears the running flag.
        assertFalse(Midelio_MyApplication.isServiceRunning);
    }

    @Test
    public void phoneStateKeepsCallActive() {
        // A ringing phone sets the call flag; a return to idle clears it.
        broadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        assertTrue(PhnNotificationListening.isCallActive);
        broadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        assertFalse(PhnNotificationListening.isCallActive);
    }

    @Test
    public void updateReceiverRestartsServiceOnlyForItsOwnPackage() {
        AppLockState.setLockScreenEnabled(app, true);
        Midelio_AppUpdateReceiver receiver = new Midelio_AppUpdateReceiver();
        // A replaced package other than this app is ignored; only a URI naming this package starts
        // LockScreenService again.
        receiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.example.other")));
        assertNull(shadowOf(app).getNextStartedService());
        receiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app.getPackageName())));
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
