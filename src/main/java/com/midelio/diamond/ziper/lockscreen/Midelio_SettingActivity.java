/*
 * Builds the main settings screen. On creation it loads a banner ad, requests the in-app review
 * flow, shows whether the lock screen is on, starts the lock screen service when it is, and routes
 * five rows to SettingsClickListener. The overlay-permission launcher and onCreate share
 * lockerCheckBox, so the launcher's callback relies on onCreate having found that view first.
 * Pressing back never leaves directly; it opens a non-cancelable dialog whose two buttons decide
 * what happens.
 */
package com.midelio.diamond.ziper.lockscreen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.Status;
import com.midelio.diamond.ziper.lockscreen.midelio_lockservice.LockScreenService;

import ads.AdView;
import ads.AdSize;
import ads.AdEventListener;

import builders.AdEventCallback;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import platform.PlayLogger;

import review.ReviewManager;

import reviewcodes.ReviewErrorCodes;

import tasks.ReviewTask;
import tasks.ReviewTaskSource;

import reviewservice.ListenerRegistry;
import reviewservice.ReviewRequestTask;

import reviewflow.ReviewCompleteListener;

import errors.ReviewException;

import common.AppLockState;
import common.ReviewClient;

import app.lockscreen.ui.SettingsClickListener;
import app.lockscreen.ui.ThemeDialogClickListener;
import app.ui.InsetsListener;

public class Midelio_SettingActivity extends AppCompatActivity {

    public static final int defaultValue = 0;

    public ImageView lockerCheckBox;

    public AdView adView;

    /**
     * Registered as a field so registration happens before the activity starts, as the result API
     * requires. The callback ignores the returned result and reads the overlay permission again
     * itself; below API 23 it changes nothing.
     */
    public final ActivityResultLauncher<Intent> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    (result) -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!Settings.canDrawOverlays(this)) {
                                lockerCheckBox.setImageResource(R.drawable.uncheck);
                                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                            } else {
                                lockerCheckBox.setImageResource(R.drawable.check);
                                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });


    /**
     * Tick icon beside the lock screen row; onCreate sets it to match lockerCheckBox's on or off
     * state.
     */
    public ImageView lockerTickImage;

    @Override
    public final void onBackPressed() {

        // super is not called, so back alone never finishes the activity; only the dialog's
        // buttons act, through ThemeDialogClickListener with code 0 for the yes button and 1 for
        // the no button.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.midelio_back_popup);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Together with setCanceledOnTouchOutside(false), this leaves the two buttons as the only
        // way to close the dialog.
        dialog.setCancelable(false);

        dialog.findViewById(R.id.unSaveYes).setOnClickListener(new ThemeDialogClickListener(this, dialog, 0));
        dialog.findViewById(R.id.unSaveNo).setOnClickListener(new ThemeDialogClickListener(this, dialog, 1));

        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.midelio_setting);

        // The banner is built in code, sized, given its unit id and added to the adView container
        // before loadAd starts the request.
        LinearLayout adContainer = findViewById(R.id.adView);
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.addView(adView);
        adView.loadAd(new AdEventListener(new AdEventCallback(10)));

        // In-app review: request the review flow, reporting an error task when the store is unavailable
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself if the application context is null, so the manager
        // always gets a context.
        Context context = applicationContext == null ? this : applicationContext;
        ReviewManager manager = new ReviewManager(context);
        ReviewClient reviewClient = new ReviewClient();
        Looper mainLooper = Looper.getMainLooper();
        // The client gets a handler on the main looper plus the manager; ReviewCompleteListener
        // receives this client at the end.
        reviewClient.handler = new Handler(mainLooper);
        reviewClient.manager = manager;
        PlayLogger logger = ReviewManager.LOGGER;
        logger.log("requestInAppReview (%s)", manager.packageName);
        ReviewTask reviewTask;
        // A null connection means the store service can't be reached, so instead of sending a
        // request the code builds a task that has already failed with error code -1.
        if (manager.connection == null) {
            Object[] noArgs = new Object[0];
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore",
                        PlayLogger.format(logger.prefix, "Play Store app is either not installed or not the official version", noArgs));
            }
            Locale locale = Locale.getDefault();
            Object[] formatArgs = new Object[2];
            formatArgs[0] = -1;
            HashMap messages = ReviewErrorCodes.MESSAGES;
            Integer errorCode = -1;
            // The message part is the text stored for -1 plus its reference suffix from NAMES when
            // MESSAGES has that key, and empty otherwise; for a missing key the result is "Review
            // Error(-1): ".
            formatArgs[1] = !messages.containsKey(errorCode) ? ""
                    : (String) messages.get(errorCode)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) ReviewErrorCodes.NAMES.get(errorCode) + ")";
            String message = String.format(locale, "Review Error(%d): %s", formatArgs);
            Status status = new Status(-1, message);
            ReviewException reviewException = new ReviewException(status);
            reviewTask = new ReviewTask();
            reviewTask.setException(reviewException);
        } else {
            ReviewTaskSource taskSource = new ReviewTaskSource();
            ListenerRegistry connection = manager.connection;
            ReviewRequestTask requestTask = new ReviewRequestTask(manager, taskSource, taskSource, 2);
            // Registering the source and its completion listener under connection.lock keeps
            // pendingSources consistent with other threads that use the same lock.
            synchronized (connection.lock) {
                connection.pendingSources.add(taskSource);
                taskSource.task.addOnCompleteListener(new InsetsListener(connection, taskSource));
            }
            synchronized (connection.lock) {
                // getAndIncrement counts this request even when a binding already exists; a prior
                // count above zero only logs that the service is already connected.
                if (connection.bindCount.getAndIncrement() > 0) {
                    PlayLogger connectionLogger = connection.logger;
                    Object[] noArgs = new Object[0];
                    if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                        Log.d("PlayCore", PlayLogger.format(connectionLogger.prefix, "Already connected to the service.", noArgs));
                    }
                }
            }
            // The connect task wraps requestTask and is posted to the connection's handler, so the
            // request runs there rather than on this thread; reviewTask is the source's task,
            // which completes through that source.
            ReviewRequestTask connectTask = new ReviewRequestTask(connection, taskSource, requestTask, 0);
            connection.getHandler().post(connectTask);
            reviewTask = taskSource.task;
        }
        // Both branches leave reviewTask set, so this listener, holding the activity and client,
        // is attached whether the request was queued or failed up front.
        reviewTask.addOnCompleteListener(new ReviewCompleteListener(this, reviewClient));

        final int sdkVersion = Build.VERSION.SDK_INT;
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        RelativeLayout normal_Lbar = findViewById(R.id.normalScreenLockBar);

        lockerCheckBox = findViewById(R.id.lockerCheckBox);
        lockerTickImage = findViewById(R.id.lockerTickImage);

        // Icons follow the stored lock-screen state each time the screen is created, and while it
        // is enabled the service is started again here, as a foreground service from API 26.
        if (AppLockState.isLockScreenEnabled(this)) {
            lockerCheckBox.setImageResource(R.drawable.check);
            lockerTickImage.setImageResource(R.drawable.ic_baseline_check_24);
            Intent lockServIntent = new Intent(this, LockScreenService.class);
            if (sdkVersion >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, lockServIntent);
            } else {
                this.startService(lockServIntent);
            }            
        } else {
            lockerCheckBox.setImageResource(R.drawable.uncheck);
            lockerTickImage.setImageResource(R.drawable.ic_baseline_close_24);
        }

        // Every row gets the same listener class; the second argument, 0 to 4, is the only thing
        // that differs between the five rows.
        normal_Lbar.setOnClickListener(new SettingsClickListener(this, 0));

        LinearLayout pin_Lbar = findViewById(R.id.settLockBar);
        pin_Lbar.setOnClickListener(new SettingsClickListener(this, 1));

        LinearLayout bgImage_bar = findViewById(R.id.zipperBGView);
        bgImage_bar.setOnClickListener(new SettingsClickListener(this, 2));

        LinearLayout selectBarView = findViewById(R.id.zipperStyleView);
        selectBarView.setOnClickListener(new SettingsClickListener(this, 3));

        LinearLayout hookSelectBarView = findViewById(R.id.zipperHookView);
        hookSelectBarView.setOnClickListener(new SettingsClickListener(this, 4));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
