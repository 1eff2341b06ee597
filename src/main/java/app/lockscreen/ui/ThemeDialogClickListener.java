/*
 * Handles dialog button taps. Action 0 finishes the settings activity and closes the dialog,
 * action 1 closes the dialog and opens a store page, and any other value saves the ViewPager's
 * current background as the lock screen theme and closes the collection screen.
 */
package app.lockscreen.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.midelio.diamond.ziper.lockscreen.Midelio_SettingActivity;
import com.midelio.diamond.ziper.lockscreen.midelio_bg.BgCollection;
import assets.Dimens;

/**
 * Fields are cast according to the action. Actions 0 and 1 need a Midelio_SettingActivity with a
 * Dialog, and any other action needs a BgCollection with a ViewPager. A mismatched pair throws
 * ClassCastException.
 */
public final class ThemeDialogClickListener implements View.OnClickListener {

    public final int action;
    public final AppCompatActivity context;
    public final KeyEvent.Callback dialog;

    public ThemeDialogClickListener(AppCompatActivity context, KeyEvent.Callback dialog, int action) {
        this.action = action;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: // quit
                Midelio_SettingActivity quitContext = (Midelio_SettingActivity) context;
                Dialog quitDialog = (Dialog) dialog;

                // The activity is finished before the dialog is dismissed, and both happen in the
                // same tap.
                quitContext.finish();
                quitDialog.dismiss();
                break;
            case 1: // open the developer page in the store
                Midelio_SettingActivity rateContext = (Midelio_SettingActivity) context;

                Dialog rateDialog = (Dialog) dialog;
                rateDialog.dismiss();
                try {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
                    rateContext.startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            default: // On Click picture ok button
                BgCollection fileContext = (BgCollection) context;

                ViewPager viewPager = (ViewPager) dialog;
                // The current page index selects from both backgrounds and blurCounts, so each
                // array needs an entry for every page or the lookup throws.
                int i = viewPager.getCurrentItem();
                String background = String.valueOf(fileContext.backgrounds[i]);
                String blurImage = String.valueOf(fileContext.blurCounts[i]);
                // Both values are stored as strings in the private "sharePreference2" file, each
                // through its own editor and its own apply.
                SharedPreferences.Editor edit = fileContext.getSharedPreferences("sharePreference2", 0).edit();
                edit.putString("bg_image", background);
                edit.apply();
                SharedPreferences.Editor edit2 = fileContext.getSharedPreferences("sharePreference2", 0).edit();
                edit2.putString("Blur_OpensCount", blurImage);
                edit2.apply();
                // As when the lock is disabled in SettingsClickListener, Dimens is released once a
                // new background is saved.
                Dimens.release();
                // RESULT_OK with an empty intent tells the caller a theme was picked, and the
                // screen then closes.
                fileContext.setResult(Activity.RESULT_OK, new Intent());
                fileContext.finish();
                // The toast uses the application context, so it can still show after this activity
                // finishes.
                Toast.makeText(fileContext.getApplicationContext(), "Screen Lock Theme Changed.", Toast.LENGTH_LONG).show();
                break;
        }
    }
}
