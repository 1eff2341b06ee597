/*
 * Screen where the user types and saves a four-digit PIN. A valid entry turns on both the PIN lock
 * and the lock screen, starts the lock service and closes the screen with RESULT_OK; invalid input
 * only shows a toast and keeps the screen open.
 */
package com.midelio.diamond.ziper.lockscreen.midelio_pattern;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.midelio.diamond.ziper.lockscreen.R;
import com.midelio.diamond.ziper.lockscreen.midelio_lockservice.LockScreenService;

import common.AppLockState;

/**
 * PIN setup: a 4-digit PIN is saved as "password" in "sharePreference" (the lock screen compares
 * the keypad with it), the PIN lock and the lock screen are turned on and the lock service started.
 */
public class SetPinNumberActivity extends AppCompatActivity {

    public EditText pinInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.midelio_set_pin);
        pinInput = findViewById(R.id.pinInput);
        findViewById(R.id.pinSave).setOnClickListener(v -> savePin());
    }

    public final void savePin() {
        String pin = pinInput.getText().toString();
        // matches needs the whole string to fit, so exactly four ASCII digits pass; "123", "12345"
        // or "12a4" are rejected and nothing is saved.
        if (!pin.matches("[0-9]{4}")) {
            Toast.makeText(this, "Enter 4 digits", Toast.LENGTH_SHORT).show();
            return;
        }
        getSharedPreferences("sharePreference", MODE_PRIVATE).edit().putString("password", pin).apply();
        // Same key that AppLockState.isPinLockEnabled reads.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("PinCodeLockScreen", true).apply();
        AppLockState.setLockScreenEnabled(this, true);
        Intent lockService = new Intent(this, LockScreenService.class);
        // On Android O and later the service must be started as a foreground service, and
        // LockScreenService calls startForeground in its onCreate as this requires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(this, lockService);
        } else {
            startService(lockService);
        }
        // Tells the calling screen a PIN was saved; leaving with back returns the default
        // cancelled result instead.
        setResult(RESULT_OK);
        finish();
    }
}
