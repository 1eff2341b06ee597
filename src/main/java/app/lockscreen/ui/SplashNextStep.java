package app.lockscreen.ui;

import android.content.Intent;

import com.midelio.diamond.ziper.lockscreen.Midelio_SettingActivity;
import com.midelio.diamond.ziper.lockscreen.Midelio_SplashActivity;

/**
 * The splash's step to the settings screen, run by the 5 s timer or the next button. A finishing
 * splash has already taken it, so it is taken once only.
 */
public final class SplashNextStep implements Runnable {

    public final Midelio_SplashActivity splash;

    public SplashNextStep(Midelio_SplashActivity splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        if (splash.isFinishing()) {
            return;
        }
        splash.permissionPrefs.edit().putBoolean("isFirstLaunch", false).apply();
        splash.startActivity(new Intent(splash, Midelio_SettingActivity.class));
        splash.finish();
    }
}
