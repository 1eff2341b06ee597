/*
 * Shows a fullscreen splash, starts a consent information request and initializes mobile ads at
 * most once when consent allows it. After five seconds SplashNextStep runs from the handler,
 * unless onDestroy removes it first; the next button gets its own SplashClickListener.
 * initializeAds is guarded twice: by this activity's adsInitialized flag, and by the settings
 * manager's initializing and initialized flags, which are checked under its stateLock.
 */
package com.midelio.diamond.ziper.lockscreen;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.dg;
import com.google.android.gms.internal.ads.ef;
import com.google.android.gms.internal.ads.qs;
import com.google.android.gms.internal.ads.vs;
import com.google.android.gms.internal.ads.wl;

import runners.ConsentRequestTask;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.lockscreen.ui.SplashAdLoadCallback;
import app.lockscreen.ui.SplashClickListener;
import app.lockscreen.ui.SplashNextStep;

import mobileads.ClientConfig;
import mobileads.InitializeTask;
import mobileads.InitializationCallback;
import mobileads.MobileAdsSettingsManager;
import mobileads.RequestConfigurationParcel;

import forms.FormDismissedListener;

import platform.ConsentComponent;
import platform.ConsentInfo;

import pl.droidsonroids.gif.GifImageView;

import loading.ConsentLoader;

import consent.ConsentParams;

import app.lockscreen.ui.ApiHelper;

public class Midelio_SplashActivity extends AppCompatActivity {

    public static final int defaultValue = 0;

    /**
     * Flipped by the first initializeAds call, so every later call on this activity returns at
     * once.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    public SplashNextStep splashRunnable;
    public Handler handler;
    public SharedPreferences permissionPrefs;

    public GifImageView splashGif;
    public ImageView nextButton;
    public ConsentInfo consentInfo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.midelio_activity_splash);

        // Consent parameters: not tagged as under age, with no debug settings and no app id.
        ConsentParams consentDebugSettings = new ConsentParams();
        consentDebugSettings.underAgeTag = false;
        consentDebugSettings.debugSettings = null;
        consentDebugSettings.appId = null;

        consentInfo = (ConsentInfo) ConsentComponent.get(this).consentProvider.get();
        SplashAdLoadCallback onConsentGatheringCompleteListener = new SplashAdLoadCallback(this);
        FormDismissedListener onConsentFormDismissedListener = new FormDismissedListener();
        // The requested flag is set under consentInfo's lock before the request is queued.
        synchronized (consentInfo.lock) {
            consentInfo.requested = true;
        }

        // The request runs on the loader's executor and reports to the two listeners created
        // above, so onCreate does not wait for it.
        ConsentLoader consentLoader = consentInfo.loader;
        ((Executor) consentLoader.executor).execute(new ConsentRequestTask(consentLoader, this, consentDebugSettings,
                onConsentGatheringCompleteListener, onConsentFormDismissedListener, 3));

        // Checked straight after queuing, without waiting for the request; when it is false here,
        // this call does not initialize ads.
        if (consentInfo.canRequestAds())
            initializeAds();

        final int sdkVersion = Build.VERSION.SDK_INT;
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // From API 28 the window may extend past the screen limits and into the display cutout
        // area.
        if (sdkVersion >= Build.VERSION_CODES.P) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ApiHelper.enableDisplayCutoutLayout(getWindow().getAttributes());
        }
        permissionPrefs = getSharedPreferences("PermissionPreference", MODE_PRIVATE);

        // The no-argument Handler binds to this thread's looper, so the delayed step runs on the
        // main thread 5000 ms after creation.
        handler = new Handler();
        splashRunnable = new SplashNextStep(this);
        handler.postDelayed(splashRunnable, 5000);

        nextButton = findViewById(R.id.button_next);
        splashGif = findViewById(R.id.mainImageView);

        nextButton.setOnClickListener(new SplashClickListener(4, this));
    }


    public final void initializeAds() {

        // getAndSet returns the old value: false only on the first call, which goes on, and true
        // on every later one.
        if (adsInitialized.getAndSet(true)) {
            return;
        }

        MobileAdsSettingsManager mobileAdsSettingsManager = MobileAdsSettingsManager.getInstance();

        // Checking and setting initializing under stateLock lets only one caller start
        // initialization; a manager that is already starting or finished ends the call.
        synchronized (mobileAdsSettingsManager.stateLock) {
            if (mobileAdsSettingsManager.initializing || mobileAdsSettingsManager.initialized) {
                return;
            }
            mobileAdsSettingsManager.initializing = true;

        }

        synchronized (mobileAdsSettingsManager.managerLock) {


            try {
                mobileAdsSettingsManager.ensureManager(this);
                mobileAdsSettingsManager.manager.setInitListener(new InitializationCallback(mobileAdsSettingsManager));
                mobileAdsSettingsManager.manager.setAdapterCreator(new wl());

                // The request configuration is sent only when either tag is not -1; a
                // RemoteException there is logged and setup goes on.
                if (mobileAdsSettingsManager.requestConfiguration.childDirectedTag != -1
                        || mobileAdsSettingsManager.requestConfiguration.underAgeTag != -1) {
                    try {
                        mobileAdsSettingsManager.manager.setRequestConfiguration(
                                new RequestConfigurationParcel(mobileAdsSettingsManager.requestConfiguration));
                    } catch (RemoteException e) {
                        vs.e("Unable to set request configuration parcel.", e);
                    }
                }
            } catch (RemoteException e) {
                // A failure while setting up the manager is logged, and the initialization below
                // still proceeds.
                vs.h("MobileAdsSettingManager initialization failed", e);
            }
            ef.a(this);

            // Selects where initialization runs: when the first pair of checks passes,
            // InitializeTask with mode 0 goes to qs.a; otherwise, when the second pair passes,
            // mode 1 goes to qs.b; if neither passes, startInitialization runs on this thread.
            if (!((Boolean) dg.a.k()).booleanValue()
                    || !((Boolean) ClientConfig.INSTANCE.flags.a(ef.w9)).booleanValue()) {
                if (((Boolean) dg.b.k()).booleanValue()
                        && ((Boolean) ClientConfig.INSTANCE.flags.a(ef.w9)).booleanValue()) {
                    qs.b.execute(new InitializeTask(mobileAdsSettingsManager, this, 1));
                } else {
                    vs.b("Initializing on calling thread");
                    mobileAdsSettingsManager.startInitialization(this);
                }
            } else {
                vs.b("Initializing on bg thread");
                qs.a.execute(new InitializeTask(mobileAdsSettingsManager, this, 0));
            }
        }
    }


    @Override
    public final void onDestroy() {
        // Removing the pending step stops it from running after the activity is gone, for example
        // when the user leaves before five seconds.
        handler.removeCallbacks(splashRunnable);
        super.onDestroy();
    }
}
