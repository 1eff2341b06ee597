/*
 * Checks the PIN setup screen's save button: a PIN shorter than four digits is refused with a
 * toast and leaves the password, the PIN flag and the screen as they were, while four digits save
 * the password, turn on both the PIN and the lock, start LockScreenService and finish with
 * RESULT_OK.
 */
package com.midelio.diamond.ziper.lockscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.midelio.diamond.ziper.lockscreen.midelio_lockservice.LockScreenService;
import com.midelio.diamond.ziper.lockscreen.midelio_pattern.SetPinNumberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import common.AppLockState;

@RunWith(RobolectricTestRunner.class)
public class PinSetupTest {

    @Test
    public void shortPinSavesNothingFourDigitsTurnLockOn() {
        SetPinNumberActivity a = Robolectric.buildActivity(SetPinNumberActivity.class).setup().get();
        EditText pin = a.findViewById(R.id.pinInput);
        // Three digits: the toast appears, the screen stays open and no password key is written.
        pin.setText("123");
        a.findViewById(R.id.pinSave).performClick();
        assertEquals("Enter 4 digits", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertNull(a.getSharedPreferences("sharePreference", 0).getString("password", null));
        assertFalse(AppLockState.isPinLockEnabled(a));

        // The same field is reused, so the second save happens on the screen that refused the
        // first.
        pin.setText("4321");
        a.findViewById(R.id.pinSave).performClick();
        assertEquals("4321", a.getSharedPreferences("sharePreference", 0).getString("password", null));
        assertTrue(AppLockState.isPinLockEnabled(a));
        assertTrue(AppLockState.isLockScreenEnabled(a));
        assertEquals(LockScreenService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }
}
