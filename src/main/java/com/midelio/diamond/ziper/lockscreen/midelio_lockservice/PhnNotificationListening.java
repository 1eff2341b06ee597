package com.midelio.diamond.ziper.lockscreen.midelio_lockservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * Follows the phone state so the lock screen does not pull itself over a call: isCallActive is
 * true while a call rings or is off the hook, false once the phone is idle again.
 */
public class PhnNotificationListening extends BroadcastReceiver {

    public static boolean isCallActive = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)
                || TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            isCallActive = true;
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            isCallActive = false;
        }
    }
}
