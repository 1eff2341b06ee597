/*
 * Checks the second settings screen: the PIN row's tick and what tapping it does in each state,
 * plus the policy, share and system-lock rows. open writes the PIN and LockScreen1 preferences and
 * enables the lock before the activity is built; pinImage reads which drawable resource the PIN
 * checkbox was created from. Turning the PIN off also disables the lock and stops
 * LockScreenService only when LockScreen1 is false, and in that case Dimens.loaded and
 * ConstantData.context are cleared as well.
 */
package com.midelio.diamond.ziper.lockscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.midelio.diamond.ziper.lockscreen.midelio_lockservice.LockScreenService;
import com.midelio.diamond.ziper.lockscreen.midelio_pattern.SetPinNumberActivity;
import com.midelio.diamond.ziper.lockscreen.midelio_utils.ConstantData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import assets.Dimens;
import common.AppLockState;

@RunWith(RobolectricTestRunner.class)
public class Setting2ScreenTest {

    /**
     * apply updates the in-memory preferences at once, so the activity built right after sees the
     * values even before the disk write.
     */
    static Midelio_SettingActivity2 open(boolean pin, boolean lockScreen1) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("PinCodeLockScreen", pin).putBoolean("LockScreen1", lockScreen1).apply();
        AppLockState.setLockScreenEnabled(RuntimeEnvironment.getApplication(), true);
        return Robolectric.buildActivity(Midelio_SettingActivity2.class).setup().get();
    }

    static int pinImage(Midelio_SettingActivity2 a) {
        return shadowOf(a.pinCheckBox.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pinRowOffOpensSetupAndTicksOnReturn() {
        // PIN off: tapping the row only starts SetPinNumberActivity; the tick changes once the
        // preference is true and an OK result comes back.
        Midelio_SettingActivity2 a = open(false, true);
        assertEquals(R.drawable.uncheck, pinImage(a));
        a.findViewById(R.id.pinScreenLockBar).performClick();
        Intent setup = shadowOf(a).getNextStartedActivity();
        assertEquals(SetPinNumberActivity.class.getName(), setup.getComponent().getClassName());
        PreferenceManager.getDefaultSharedPreferences(a).edit().putBoolean("PinCodeLockScreen", true).apply();
        shadowOf(a).receiveResult(setup, Activity.RESULT_OK, null);
        assertEquals(R.drawable.check, pinImage(a));
    }

    @Test
    public void pinRowOnTurnsPinOffAndTheLockOnlyWithoutLockScreen1() {
        // PIN on with LockScreen1 true: the tap turns the PIN off but keeps the lock on and stops
        // no service.
        Midelio_SettingActivity2 a = open(true, true);
        assertEquals(R.drawable.check, pinImage(a));
        a.findViewById(R.id.pinScreenLockBar).performClick();
        assertFalse(AppLockState.isPinLockEnabled(a));
        assertEquals(R.drawable.uncheck, pinImage(a));
        assertTrue(AppLockState.isLockScreenEnabled(a));
        assertNull(shadowOf(a).getNextStoppedService());

        // With LockScreen1 false the same tap also disables the lock, stops the service and clears
        // the two statics that were set just before.
        a = open(true, false);
        Dimens.loaded = true;
        ConstantData.context = a;
        a.findViewById(R.id.pinScreenLockBar).performClick();
        assertFalse(AppLockState.isPinLockEnabled(a));
        assertFalse(AppLockState.isLockScreenEnabled(a));
        assertEquals(LockScreenService.class.getName(), shadowOf(a).getNextStoppedService().getComponent().getClassName());
        assertFalse(Dimens.loaded);
        assertNull(ConstantData.context);
    }

    @Test
    public void policyShareAndHiddenSystemLockRow() {
        // With both preferences false the system-lock row is hidden; the policy row opens a VIEW
        // link to the privacy policy, and the share row wraps a SEND intent in a chooser whose
        // text carries this package's id.
        Midelio_SettingActivity2 a = open(false, false);
        assertEquals(View.GONE, a.findViewById(R.id.defaultLockBar).getVisibility());
        a.findViewById(R.id.setPolicyBar).performClick();
        Intent policy = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertTrue(policy.getDataString().contains("privacypolicy"));
        a.findViewById(R.id.shareAppBar).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + a.getPackageName()));
    }
}
