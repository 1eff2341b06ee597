/*
 * Builds the second settings screen: a PIN lock toggle, a change-PIN row, a row into the system
 * lock settings, a privacy policy link and a share action, all dispatched by view id through one
 * onClick. PIN state is read through AppLockState and cleared directly in default
 * SharedPreferences. The result launcher refreshes the PIN icon after SetPinNumberActivity
 * returns. The system lock row is shown and clickable only when the device already has a secure
 * lock, and is hidden otherwise.
 */
package com.midelio.diamond.ziper.lockscreen;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import assets.Dimens;

import com.midelio.diamond.ziper.lockscreen.midelio_lockservice.LockScreenService;
import com.midelio.diamond.ziper.lockscreen.midelio_pattern.SetPinNumberActivity;
import com.midelio.diamond.ziper.lockscreen.midelio_utils.ConstantData;

import common.AppLockState;

public class Midelio_SettingActivity2 extends AppCompatActivity implements View.OnClickListener {

    public ImageView pinCheckBox;

    /**
     * Runs after SetPinNumberActivity closes, whatever its result code. It finds the checkbox
     * again and only sets the checked icon, testing the PIN flag alone rather than the pair
     * onCreate uses; if PIN stayed off, the icon is left as it was.
     */
    public final ActivityResultLauncher<Intent> activityLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    (result) -> {
                        pinCheckBox = findViewById(R.id.pinLockerCheckBox);

                        if (AppLockState.isPinLockEnabled(this)) {
                            pinCheckBox.setImageResource(R.drawable.check);                           
                        }
                    });


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pinScreenLockBar) {
            // As the row shows, PIN counts as on only with the lock screen on. With PIN off,
            // tapping opens PIN setup. With PIN on, it disables PIN at once without asking for it.
            if (!(AppLockState.isLockScreenEnabled(this) && AppLockState.isPinLockEnabled(this))) {
                activityLauncher.launch(new Intent(this, SetPinNumberActivity.class));
            } else {
                // apply writes the PIN flag asynchronously, and the icon switches to unchecked at
                // once without waiting for it.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                editor.putBoolean("PinCodeLockScreen", false);
                editor.apply();
                pinCheckBox.setImageResource(R.drawable.uncheck);

                // If "LockScreen1" is false or missing, turning PIN off also turns the whole lock
                // screen off: the flag is cleared, the service stopped, Dimens released and
                // ConstantData.context cleared. With "LockScreen1" true, only the PIN flag
                // changes.
                if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("LockScreen1", false)) {
                    AppLockState.setLockScreenEnabled(this, false);
                    Intent stopLockScreen = new Intent(this, LockScreenService.class);
                    this.stopService(stopLockScreen);
                    Dimens.release();

                    if (ConstantData.context != null) {
                        ConstantData.context = null;
                    }
                }
            }

        } else if (v.getId() == R.id.changePinKeyBar) {
            // Changing the PIN reuses the same setup activity and launcher, so the icon is
            // refreshed the same way.
            activityLauncher.launch(new Intent(this, SetPinNumberActivity.class));

        } else if (v.getId() == R.id.defaultLockBar) {
            // Opens the system screen for setting a device password through its action string.
            Intent i = new Intent("android.app.action.SET_NEW_PASSWORD");
            startActivity(i);

        } else if (v.getId() == R.id.setPolicyBar) {
            // With no app to view the link, the exception is only printed and nothing is shown to
            // the user.
            try {
                Intent privacyPolicy = new Intent(Intent.ACTION_VIEW);
                privacyPolicy.setData(Uri.parse("http://policy.example/privacypolicy"));
                this.startActivity(privacyPolicy);
            } catch (ActivityNotFoundException a) {
                a.printStackTrace();
            }
        } else if (v.getId() == R.id.shareAppBar) {

            String pName = getPackageName();
            // The share text is the app name, a line break and a store listing link built from
            // this package name; if no app can open the chooser, a toast is shown instead.
            String shareText = getResources().getString(R.string.app_name) + " \nPlay store link : " + Uri.parse("https://play.google.com/store/apps/details?id=" + pName);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            try {
                this.startActivity(Intent.createChooser(shareIntent, "Share via"));
            } catch (android.content.ActivityNotFoundException a) {
                Toast.makeText(this, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.midelio_activity_setting2);
        final int sdkVersion = Build.VERSION.SDK_INT;
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));

        RelativeLayout pin_Lbar = findViewById(R.id.pinScreenLockBar);
        pinCheckBox = findViewById(R.id.pinLockerCheckBox);

        // Checked only when both the lock screen and PIN flags are on, matching the toggle test in
        // onClick.
        if (AppLockState.isLockScreenEnabled(this) && AppLockState.isPinLockEnabled(this)) {
            pinCheckBox.setImageResource(R.drawable.check);
        } else {
            pinCheckBox.setImageResource(R.drawable.uncheck);
        }
        pin_Lbar.setOnClickListener(this);
        ImageView defaultLockCheckBox = findViewById(R.id.defaultLockCheckBox);

        // From API 23 isDeviceSecure decides: a secure device shows a checked box and a clickable
        // row, and any other device hides the row.
        if (sdkVersion >= Build.VERSION_CODES.M) {
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            if (keyguardManager.isDeviceSecure()) {
                defaultLockCheckBox.setImageResource(R.drawable.check_box);
                RelativeLayout lockBar = findViewById(R.id.defaultLockBar);
                lockBar.setOnClickListener(this);
            } else {
                RelativeLayout lockBar = findViewById(R.id.defaultLockBar);
                lockBar.setVisibility(View.GONE);
            }
        } else {
            // Before API 23 the pattern setting is tried first; if it is absent or not 1,
            // isKeyguardSecure decides instead. For example, a stored value of 0 falls through to
            // the keyguard check, which still shows the row when it reports the device as secure.
            ContentResolver cr = this.getContentResolver();
            boolean patternLockEnabled = false;
            try {
                int mode = Settings.Secure.getInt(cr, Settings.Secure.LOCK_PATTERN_ENABLED);
                patternLockEnabled = mode == 1;
            } catch (Settings.SettingNotFoundException e) {
                // setting missing: fall back to the keyguard state below
            }
            if (patternLockEnabled) {
                defaultLockCheckBox.setImageResource(R.drawable.check_box);
                RelativeLayout lockBar = findViewById(R.id.defaultLockBar);
                lockBar.setOnClickListener(this);
            } else {
                KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                if (keyguardManager.isKeyguardSecure()) {
                    defaultLockCheckBox.setImageResource(R.drawable.check_box);
                    RelativeLayout lockBar = findViewById(R.id.defaultLockBar);
                    lockBar.setOnClickListener(this);
                } else {
                    RelativeLayout lockBar = findViewById(R.id.defaultLockBar);
                    lockBar.setVisibility(View.GONE);
                }
            }
        }

        // The remaining rows all share this activity's onClick.
        LinearLayout changePinBar = findViewById(R.id.changePinKeyBar);
        LinearLayout setpolicyBar = findViewById(R.id.setPolicyBar);
        LinearLayout shareappBar = findViewById(R.id.shareAppBar);

        changePinBar.setOnClickListener(this);
        setpolicyBar.setOnClickListener(this);
        shareappBar.setOnClickListener(this);

    }
}
