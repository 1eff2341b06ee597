package common;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The lock settings the screens share: lock screen on/off and PIN on/off live in the default
 * preferences; the first-launch flag lives in "PermissionPreference" and is cleared by the splash.
 */
public final class AppLockState {

    public static boolean isLockScreenEnabled(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c).getBoolean("isLockScreenEnabled", false);
    }

    public static void setLockScreenEnabled(Context c, boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(c).edit().putBoolean("isLockScreenEnabled", enabled).apply();
    }

    public static boolean isPinLockEnabled(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c).getBoolean("PinCodeLockScreen", false);
    }

    public static boolean isFirstLaunch(Context c) {
        return c.getSharedPreferences("PermissionPreference", Context.MODE_PRIVATE).getBoolean("isFirstLaunch", true);
    }
}
