/*
 * Long-lived service that shows the lock screen each time the screen turns off. On creation it
 * posts an ongoing notification to run in the foreground, registers a screen-off receiver at
 * runtime and sets the application's isServiceRunning flag, which onDestroy clears again. The
 * receiver reads the lock-screen preference on every broadcast, so turning the lock screen off
 * takes effect without stopping the service.
 */
package com.midelio.diamond.ziper.lockscreen.midelio_lockservice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.midelio.diamond.ziper.lockscreen.Midelio_MyApplication;
import com.midelio.diamond.ziper.lockscreen.Midelio_ZipperLockService;
import com.midelio.diamond.ziper.lockscreen.R;

import common.AppLockState;

/**
 * Foreground service that keeps the lock screen armed: each time the screen goes off it starts the
 * lock screen activity in a new task, while the lock screen is enabled.
 */
public class LockScreenService extends Service {

    public static final String CHANNEL_ID = "lock_screen";
    public static final int NOTIFICATION_ID = 1;

    /**
     * Receives each ACTION_SCREEN_OFF; when the lock screen is disabled the broadcast is ignored,
     * but the service keeps running.
     */
    public final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AppLockState.isLockScreenEnabled(LockScreenService.this)) {
                Intent lock = new Intent(LockScreenService.this, Midelio_ZipperLockService.class);
                // Starting an activity from a service, which has no task of its own, needs
                // FLAG_ACTIVITY_NEW_TASK.
                lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(lock);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // A service started with startForegroundService must call startForeground at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from Android O on; creating a channel that already
            // exists does nothing, so running this on every onCreate is harmless.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.lock_channel_name), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.check)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.lock_notification_text))
                .setOngoing(true)
                .build());
        // Screen-off broadcasts reach only receivers registered at runtime, which is why the
        // receiver lives in this long-running service.
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        Midelio_MyApplication.isServiceRunning = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent, which is harmless because the intent is never read.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; the receiver must not outlive the service.
        unregisterReceiver(screenOffReceiver);
        Midelio_MyApplication.isServiceRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }
}
