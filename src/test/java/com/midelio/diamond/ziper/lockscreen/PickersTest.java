/*
 * Opens each picker the way the settings screen does, by clicking its row and reusing the intent
 * it started, then checks what a choice writes to the sharePreference2 file and that the picker
 * finishes. The background picker saves the shown page's wallpaper together with its blurred pair;
 * the zipper and hook pickers are one activity whose row decides which style key is written.
 * Dimens.loaded is set true just before each choice to prove the choice clears it.
 */
package com.midelio.diamond.ziper.lockscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import com.midelio.diamond.ziper.lockscreen.midelio_bg.BgCollection;
import com.midelio.diamond.ziper.lockscreen.midelio_zipperstyle.ZipperStyleCollection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import assets.Dimens;

/** Each picker opened from its settings row, as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /**
     * Builds the settings screen, clicks the row and returns the activity intent it started, so
     * the picker receives the same intent the app would send it.
     */
    static Intent openFromSettings(int row) {
        Midelio_SettingActivity s = Robolectric.buildActivity(Midelio_SettingActivity.class).setup().get();
        s.findViewById(row).performClick();
        return shadowOf(s).getNextStartedActivity();
    }

    @Test
    public void backgroundOkSavesShownPageAndBlurPair() {
        BgCollection bg = Robolectric.buildActivity(BgCollection.class, openFromSettings(R.id.zipperBGView)).setup().get();
        // Page 1 is showing, so OK must save the second wallpaper and its blurred version, both as
        // resource ids written as strings.
        bg.viewPager.setCurrentItem(1);
        Dimens.loaded = true;
        bg.findViewById(R.id.bgOk).performClick();
        SharedPreferences p = bg.getSharedPreferences("sharePreference2", 0);
        assertEquals(String.valueOf(R.drawable.goldwallpaper2), p.getString("bg_image", null));
        assertEquals(String.valueOf(R.drawable.blur_goldwallpaper2), p.getString("Blur_OpensCount", null));
        assertEquals("Screen Lock Theme Changed.", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(bg).getResultCode());
        assertTrue(bg.isFinishing());
        assertFalse(Dimens.loaded);
    }

    /**
     * Checks the list holds count styles, taps the one at index, and expects that tap alone to
     * clear Dimens.loaded and finish the picker.
     */
    static ZipperStyleCollection pick(int row, int count, int index) {
        ZipperStyleCollection z = Robolectric.buildActivity(ZipperStyleCollection.class, openFromSettings(row)).setup().get();
        LinearLayout list = z.findViewById(R.id.styleList);
        assertEquals(count, list.getChildCount());
        Dimens.loaded = true;
        list.getChildAt(index).performClick();
        assertFalse(Dimens.loaded);
        assertTrue(z.isFinishing());
        return z;
    }

    @Test
    public void zipperAndHookTapsSaveTheirIndex() {
        // Zipper row: 15 styles, index 3 saved under zipper_style.
        SharedPreferences p = pick(R.id.zipperStyleView, 15, 3).getSharedPreferences("sharePreference2", 0);
        assertEquals(3, p.getInt("zipper_style", 0));
        // Hook row: 16 styles; saving index 5 under hook_style must leave zipper_style at 3, and
        // the fallback defaults 0 and 1 differ from the expected values, so a missing key would
        // fail.
        pick(R.id.zipperHookView, 16, 5);
        assertEquals(5, p.getInt("hook_style", 1));
        assertEquals(3, p.getInt("zipper_style", 0));
    }
}
