/*
 * Application subclass that adds nothing to startup and exposes two process-wide static flags,
 * both false when the process starts.
 */
package com.midelio.diamond.ziper.lockscreen;

import android.app.Application;

public class Midelio_MyApplication extends Application {

    public static boolean isLockEnabled = false;
    public static boolean isServiceRunning = false;

    @Override
    public final void onCreate() {
        super.onCreate();
    }
}
