/*
 * Checks under Robolectric that the splash screen's timer opens the settings screen once, finishes
 * the splash and clears the first-launch flag.
 */
package com.midelio.diamond.ziper.lockscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import common.AppLockState;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void timerReachesSettingsOnce() {
        Midelio_SplashActivity splash = Robolectric.buildActivity(Midelio_SplashActivity.class).setup().get();
        assertTrue(AppLockState.isFirstLaunch(splash));
        // Runs main-looper tasks due within five simulated seconds, which must include the timer
        // that starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Midelio_SettingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(AppLockState.isFirstLaunch(splash));
        // A click after the timer has fired must start nothing, so the button cannot open settings
        // a second time.
        splash.findViewById(R.id.button_next).performClick();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
