/*
 * Starts the lock screen service again when a broadcast arrives whose data URI is exactly this
 * app's own package URI, but only if the stored lock-screen state is enabled. From API 26 it
 * starts the service as a foreground service, otherwise with a plain start.
 */
package com.midelio.diamond.ziper.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.midelio.diamond.ziper.lockscreen.midelio_lockservice.LockScreenService;

import common.AppLockState;

public class Midelio_AppUpdateReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        if (intent.getData().toString().equals("package:com.midelio.diamond.ziper.lockscreen")) {
            if (AppLockState.isLockScreenEnabled(context)) {
                try {

                    if (Build.VERSION.SDK_INT >= 26) {
                        ContextCompat.startForegroundService(context, new Intent(context, LockScreenService.class));
                    } else {
                        context.startService(new Intent(context, LockScreenService.class));
                    }
                } catch (IllegalStateException i) {
                    // A refused start is only printed, so the receiver returns with the service
                    // not started.
                    i.printStackTrace();
                }
            }
        }
    }
}
