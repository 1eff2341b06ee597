/*
 * Checks the main settings screen: the lock row switching the lock state, LockScreen1, both row
 * images and LockScreenService on and off, and the back-button popup. image returns the drawable
 * resource an ImageView was created from, which is how the tests read each row's state. Turning
 * the lock off also clears Dimens.loaded and ConstantData.context, which are set just before so
 * the change can be seen.
 */
package com.midelio.diamond.ziper.lockscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.midelio.diamond.ziper.lockscreen.midelio_lockservice.LockScreenService;
import com.midelio.diamond.ziper.lockscreen.midelio_utils.ConstantData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import assets.Dimens;
import common.AppLockState;

@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {

    static int image(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void lockRowTogglesLockAndService() {
        RuntimeEnvironment.getApplication().getSharedPreferences("PermissionPreference", 0).edit().putBoolean("isFirstLaunch", false).apply();
        Midelio_SettingActivity a = Robolectric.buildActivity(Midelio_SettingActivity.class).setup().get();
        assertEquals(R.drawable.uncheck, image(a.lockerCheckBox));

        // The first tap turns everything on: lock state, LockScreen1, the check and tick images,
        // and a start of LockScreenService.
        a.findViewById(R.id.normalScreenLockBar).performClick();
        assertTrue(AppLockState.isLockScreenEnabled(a));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(a).getBoolean("LockScreen1", false));
        assertEquals(R.drawable.check, image(a.lockerCheckBox));
        assertEquals(R.drawable.ic_baseline_check_24, image(a.lockerTickImage));
        assertEquals(LockScreenService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());

        Dimens.loaded = true;
        ConstantData.context = a;
        // The second tap reverses each of these, stops the service and clears the two statics.
        a.findViewById(R.id.normalScreenLockBar).performClick();
        assertFalse(AppLockState.isLockScreenEnabled(a));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(a).getBoolean("LockScreen1", true));
        assertEquals(R.drawable.uncheck, image(a.lockerCheckBox));
        assertEquals(R.drawable.ic_baseline_close_24, image(a.lockerTickImage));
        assertEquals(LockScreenService.class.getName(), shadowOf(a).getNextStoppedService().getComponent().getClassName());
        assertFalse(Dimens.loaded);
        assertNull(ConstantData.context);
    }

    @Test
    public void backPopupYesQuitsNoOpensDeveloperPage() {
        Midelio_SettingActivity a = Robolectric.buildActivity(Midelio_SettingActivity.class).setup().get();
        a.onBackPressed();
        Dialog popup = ShadowDialog.getLatestDialog();
        // No closes the popup without finishing the screen and opens the developer's store page
        // instead.
        popup.findViewById(R.id.unSaveNo).performClick();
        assertFalse(popup.isShowing());
        assertFalse(a.isFinishing());
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().contains("/store/apps/dev"));

        a.onBackPressed();
        // Yes, on a fresh popup from a second back press, finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.unSaveYes).performClick();
        assertTrue(a.isFinishing());
    }
}
