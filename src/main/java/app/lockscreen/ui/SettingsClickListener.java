/*
 * Handles taps on the settings screen, choosing its work by an action index fixed at construction.
 * Action 0 toggles the lock screen: it flips the AppLockState flag, swaps two icons, writes the
 * "LockScreen1" preference and starts or stops LockScreenService. Action 1 opens the second
 * settings screen, action 2 opens the background collection, and action 3 and any other value open
 * the style collection with "ZipperStyle" or "HookStyle" as CategoryType.
 */
package app.lockscreen.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;

import com.midelio.diamond.ziper.lockscreen.Midelio_SettingActivity;
import com.midelio.diamond.ziper.lockscreen.Midelio_SettingActivity2;
import com.midelio.diamond.ziper.lockscreen.R;
import com.midelio.diamond.ziper.lockscreen.midelio_bg.BgCollection;
import com.midelio.diamond.ziper.lockscreen.midelio_lockservice.LockScreenService;
import com.midelio.diamond.ziper.lockscreen.midelio_utils.ConstantData;
import com.midelio.diamond.ziper.lockscreen.midelio_zipperstyle.ZipperStyleCollection;

import androidx.core.content.ContextCompat;
import common.AppLockState;
import assets.Dimens;

public final class SettingsClickListener implements View.OnClickListener {

    /**
     * The values 0 to 3 select a case, and every other value, negative ones included, goes to the
     * default branch.
     */
    public final int action;
    public final Midelio_SettingActivity activity;

    public SettingsClickListener(Midelio_SettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        Intent intent;
        switch (action) {
            case 0:

                // The toggle follows the AppLockState flag, not the image shown, so both are
                // updated together in each branch.
                if (!AppLockState.isLockScreenEnabled(activity)) {
                    // On first launch, enabling the lock skips writing "LockScreen1", although
                    // disabling always writes false.
                    if (!AppLockState.isFirstLaunch(activity)) {
                        SharedPreferences.Editor Editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                        Editor.putBoolean("LockScreen1", true);
                        Editor.apply();
                    }
                    activity.lockerCheckBox.setImageResource(R.drawable.check);
                    activity.lockerTickImage.setImageResource(R.drawable.ic_baseline_check_24);
                    AppLockState.setLockScreenEnabled(activity, Boolean.TRUE);
                    // The service is started after the flag is set to true.
                    Intent intent2 = new Intent(activity, LockScreenService.class);
                    // check whether oreo or later
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(activity, intent2);
                    } else {
                        activity.startService(intent2);
                    }
                } else {
                    SharedPreferences.Editor Editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                    Editor.putBoolean("LockScreen1", false);
                    Editor.apply();
                    activity.lockerCheckBox.setImageResource(R.drawable.uncheck);
                    activity.lockerTickImage.setImageResource(R.drawable.ic_baseline_close_24);
                    AppLockState.setLockScreenEnabled(activity, Boolean.FALSE);
                    activity.stopService(new Intent(activity, LockScreenService.class));
                    // Disabling also releases Dimens and drops the cached ConstantData instance,
                    // so nothing cached while the lock ran is kept here.
                    Dimens.release();
                    // The null check only skips the write when nothing is cached.
                    if (ConstantData.context != null) {
                        ConstantData.context = null;
                    }
                }
                break;
            case 1:
                intent = new Intent(activity, Midelio_SettingActivity2.class);
                // Each navigation branch sets the same slide animations before starting its
                // screen.
                activity.overridePendingTransition(R.anim.screen_slide_in, R.anim.screen_slide_out);

                // This screen opens through permissionLauncher, so its result goes to the callback
                // registered by the settings activity; the other screens use startActivity and
                // return no result here.
                activity.permissionLauncher.launch(intent);
                break;
            case 2:
                intent = new Intent(activity, BgCollection.class);
                activity.overridePendingTransition(R.anim.screen_slide_in, R.anim.screen_slide_out);

                activity.startActivity(intent);
                break;
            case 3:
                intent = new Intent(activity, ZipperStyleCollection.class);

                // CategoryType tells the shared collection screen which style set to show; the
                // default branch passes "HookStyle" instead.
                intent.putExtra("CategoryType", "ZipperStyle");
                activity.overridePendingTransition(R.anim.screen_slide_in, R.anim.screen_slide_out);

                activity.startActivity(intent);
                break;
            // Reached for action 4 and for any other unmatched value.
            default:
                intent = new Intent(activity, ZipperStyleCollection.class);

                intent.putExtra("CategoryType", "HookStyle");
                activity.overridePendingTransition(R.anim.screen_slide_in, R.anim.screen_slide_out);

                activity.startActivity(intent);
                break;
        }
    }
}
