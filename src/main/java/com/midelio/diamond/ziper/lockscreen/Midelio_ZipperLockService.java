/*
 * Shows a zipper-style lock screen as a translucent overlay window on top of this activity.
 * onCreate builds a scene of mirrored background strips, zipper teeth, a time bar and a hook,
 * keeping it in the shared GameState, GameConfig and Dimens statics, and when PIN lock is enabled
 * it also wires a digit keypad. onResume starts the scene through GameState.startScene, and
 * onPause brings the task back to the front unless a call is active. Unlocking goes through
 * dismissOverlay, which stops the drawer and runner, detaches the scene, releases Dimens, removes
 * the overlay and finishes; handleKeyPress calls it once the four PIN fields match the stored
 * password.
 */
package com.midelio.diamond.ziper.lockscreen;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import actions.ActionTrigger;
import actions.GameConfig;
import actions.HoverAction;
import actions.TickAction;
import actions.TouchAction;

import app.lockscreen.ui.ZipperLockClickListener;
import app.scene.BitmapSprite;
import app.scene.MirrorSprite;
import app.scene.SceneNode;
import app.scene.TextSprite;
import common.AppLockState;

import assets.Dimens;

import androidx.appcompat.app.AppCompatActivity;

import com.midelio.diamond.ziper.lockscreen.midelio_lockservice.PhnNotificationListening;
import com.midelio.diamond.ziper.lockscreen.midelio_utils.ConstantData;
import com.midelio.diamond.ziper.lockscreen.midelio_zipperview.GameAdapters.Drawer;

import engine.ParticleState;
import engine.SceneClickListener;
import engine.SceneRunner;
import engine.SceneTouchListener;

import game.GameState;

import java.util.ArrayList;

public class Midelio_ZipperLockService extends AppCompatActivity {


    /**
     * Application-context WindowManager that adds the overlay in onCreate; dismissOverlay and
     * onDestroy remove it through this same instance.
     */
    public WindowManager windowManager;
    /**
     * Root view of the overlay window; it is static, so a later instance's onCreate replaces it.
     */
    public static RelativeLayout overlay;
    public EditText pinDigit1, pinDigit2, pinDigit3, pinDigit4;
    /**
     * Slot number 1..4 that handleKeyPress writes the next digit into; it is reset to 0 after a
     * clear or a wrong PIN.
     */
    public int pinIndex = 0;
    public TextView passcodeText;
    public String password;
    public LinearLayout numberLayout;
    /**
     * Counts correct PIN entries in this instance; onDestroy reads it to set
     * Midelio_MyApplication.isLockEnabled.
     */
    public int unlockCount = 0;
    public Integer blurImage;
    /**
     * Static, so it outlives the activity: the first onResume sets it and dismissOverlay clears
     * it.
     */
    public static boolean sceneStarted = false;
    public static boolean overlayVisible = false;

    @Override
    public final void onStart() {
        super.onStart();


    }

    @SuppressLint({"MissingInflatedId", "UseCompatLoadingForDrawables", "SdCardPath"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ConstantData.context = this;
        LayoutParams wmlp;

        // Picks the window type and flags by SDK level. 23 and 24 get a toast window that
        // dismisses the keyguard, 26 gets an application overlay shown when locked, and 27 and up
        // get an application overlay with only the layout-in-screen flag. Every other level,
        // including 25 and levels below 23, takes the TYPE_SYSTEM_ERROR branch. TRANSLUCENT lets
        // transparent parts of the scene show what lies below.
        if (Build.VERSION.SDK_INT <= 24 && Build.VERSION.SDK_INT >= 23) {
            wmlp = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_TOAST,
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);

        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {

            wmlp = new LayoutParams(LayoutParams.TYPE_APPLICATION_OVERLAY,
                    LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {

            wmlp = new LayoutParams(LayoutParams.TYPE_APPLICATION_OVERLAY,
                    LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);

        } else {
            wmlp = new LayoutParams(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    LayoutParams.FLAG_DISMISS_KEYGUARD
                            | LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
        }


        // From Pie on, the overlay may extend into a short-edge display cutout, so the top strips
        // reach the screen edge.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.P) {
            wmlp.layoutInDisplayCutoutMode |= LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        Window window = getWindow();
        windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);

        overlay = new RelativeLayout(getBaseContext());
        overlay.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // The activity's own window gets the same parameters before the overlay is added with
        // them.
        window.setAttributes(wmlp);
        View.inflate(this, R.layout.midelio_activity_lock_simple, overlay);

        // The overlay is its own window, separate from the activity content. dismissOverlay
        // removes it, and onDestroy does if it is still attached.
        windowManager.addView(overlay, wmlp);


        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        GameState.sceneActive = true;
        GameState.sceneFinished = false;

        // Get Real Device Dimension

        DisplayMetrics metrics = new DisplayMetrics();
        // ConstantData.context was set to this activity above, so this is the activity's
        // WindowManager rather than the application one in the field.
        WindowManager windowmanager = (WindowManager) ConstantData.context.getSystemService(Context.WINDOW_SERVICE);

        windowmanager.getDefaultDisplay().getMetrics(metrics);
        Dimens.screenHeight = metrics.heightPixels;
        Dimens.screenWidth = metrics.widthPixels;

        // includes window decorations (statusbar bar/menu bar)
        Point realSize = new Point();
        // getRealSize overwrites the metrics values with the full panel size, bars included, so
        // the strips cover the whole screen, for example 1080 by 2340.
        windowmanager.getDefaultDisplay().getRealSize(realSize);
        Dimens.screenHeight = realSize.y;
        Dimens.screenWidth = realSize.x;
        // Calculate all Dimenstions and Load Assets
        // Load Fonts and Drawable Items
        if (!Dimens.loaded) {
            Dimens.loaded = true;

            Dimens.font = Typeface.createFromAsset(ConstantData.context.getAssets(), "fonts/midelio_font.ttf");
            // Creating The Zipper Style by Putting All Zipper_style_* in array
            int style = ConstantData.context.getSharedPreferences("sharePreference2", 0).getInt("zipper_style", 0);
            int leftzip[] = {
                    R.drawable.zip_left_0,
                    R.drawable.zip_left_1,
                    R.drawable.zip_left_2,
                    R.drawable.zip_left_3,
                    R.drawable.zip_left_4,
                    R.drawable.zip_left_5,
                    R.drawable.zip_left_6,
                    R.drawable.zip_left_7,
                    R.drawable.zip_left_8,
                    R.drawable.zip_left_9,
                    R.drawable.zip_left_10,
                    R.drawable.zip_left_11,
                    R.drawable.zip_left_12,
                    R.drawable.zip_left_13,
                    R.drawable.zip_left_14
            };
            int rightzip[] = {
                    R.drawable.zip_right_0,
                    R.drawable.zip_right_1,
                    R.drawable.zip_right_2,
                    R.drawable.zip_right_3,
                    R.drawable.zip_right_4,
                    R.drawable.zip_right_5,
                    R.drawable.zip_right_6,
                    R.drawable.zip_right_7,
                    R.drawable.zip_right_8,
                    R.drawable.zip_right_9,
                    R.drawable.zip_right_10,
                    R.drawable.zip_right_11,
                    R.drawable.zip_right_12,
                    R.drawable.zip_right_13,
                    R.drawable.zip_right_14
            };

            Dimens.leftZip = BitmapFactory.decodeResource(ConstantData.context.getResources(), leftzip[style]);
            Dimens.rightZip = BitmapFactory.decodeResource(ConstantData.context.getResources(), rightzip[style]);

            // Creating The hook Style by Putting All Hook_style_* in Array
            style = ConstantData.context.getSharedPreferences("sharePreference2", 0).getInt("hook_style", 1);
            int hook[] = {
                    R.drawable.hook_1,
                    R.drawable.hook_2,
                    R.drawable.hook_3,
                    R.drawable.hook_4,
                    R.drawable.hook_5,
                    R.drawable.hook_6,
                    R.drawable.hook_7,
                    R.drawable.hook_8,
                    R.drawable.hook_9,
                    R.drawable.hook_10,
                    R.drawable.hook_11,
                    R.drawable.hook_12,
                    R.drawable.hook_13,
                    R.drawable.hook_14,
                    R.drawable.hook_15,
                    R.drawable.hook_16
            };
            Dimens.hook = BitmapFactory.decodeResource(ConstantData.context.getResources(), hook[style]);
            // Setting The Background LockScreen Image to the Selected
            if (ConstantData.context.getSharedPreferences("sharePreference2", 0).getString("bg_image", null) == null)
                Dimens.background = BitmapFactory.decodeResource(ConstantData.context.getResources(), R.drawable.goldwallpaper1);
            else
                Dimens.background = BitmapFactory.decodeResource(ConstantData.context.getResources(), Integer.parseInt(ConstantData.context.getSharedPreferences("sharePreference2", 0).getString("bg_image", null)));

            Dimens.timeBar = BitmapFactory.decodeResource(ConstantData.context.getResources(), R.drawable.time_bar2);

        }

        // A new scene and root pair is built on every onCreate, and all panels, the time bar and
        // the hook are added under scene.
        GameState.scene = new SceneNode(Dimens.screenWidth, Dimens.screenHeight);
        GameState.root = new SceneNode(Dimens.screenWidth, Dimens.screenHeight);
        GameState.root.addChild(GameState.scene);
        GameState.root.paint.setColor(Color.TRANSPARENT);
        GameState.root.color = Color.TRANSPARENT;
        GameState.root.alpha = 255;

        // Creating The Game TextSprite
        GameState.counterSprite = new TextSprite(0, 0, Dimens.screenWidth, Dimens.screenHeight, "0");

        // Text size is a tenth of the screen width, for example 108 px on a 1080 px screen.
        GameState.counterSprite.paint.setTextSize((float) (Dimens.screenWidth / 10.0));
        GameState.counterSprite.paint.setColor(Color.RED);
        GameState.counterSprite.color = Color.RED;
        GameState.counterSprite.addAction(new ActionTrigger(2));

        // Creating The Virtual Scene
        if (GameState.drawer == null) {

            GameState.drawer = new Drawer(ConstantData.context);
            GameState.drawer.stopped = false;
            // Virtual Scene Actions Array
            GameState.drawer.actions = new ArrayList<>();
            GameState.drawer.surfaceHolder = GameState.drawer.getHolder();
            // A TRANSPARENT surface format keeps areas the scene leaves unpainted see-through.
            GameState.drawer.surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
            GameState.drawer.setDrawingCacheEnabled(true);
            GameState.drawer.setSoundEffectsEnabled(false);
            GameState.runner = new SceneRunner();
            RelativeLayout frame = overlay.findViewById(R.id.mainLayout);
            frame.addView(GameState.drawer);

        }

        // Horizontal inset for the teeth, a thirtieth of the width, for example 36 on 1080; left
        // teeth add it and right teeth subtract it.
        GameState.offset = Dimens.screenWidth / 30.0;

        GameState.leftPanels = new ArrayList<SceneNode>();
        GameState.rightPanels = new ArrayList<SceneNode>();

        // Both divisions are integer before widening to double: each strip samples half the
        // background's width and a thirtieth of its height, so a 1080 by 1920 bitmap gives w=540
        // and h=64.
        double w = Dimens.background.getWidth() / 2, h = Dimens.background.getHeight() / 30;
        SceneNode leftSource;
        SceneNode leftStrip;
        MirrorSprite rightStrip;
        BitmapSprite leftTeeth;
        SceneNode rightSource;
        // Stacks 30 left strips, each screenHeight/30 tall (78 on 2340) at x = -width/90 (-12 on
        // 1080), each drawing its slice of the left half of the background.
        for (int i = 0; i < 30; i++) {

            leftSource = new SceneNode(0, i * h, w, h);
            leftStrip = new MirrorSprite(-(Dimens.screenWidth / 90.0), i * (Dimens.screenHeight / 30.0), Dimens.screenWidth / 2.0, (Dimens.screenHeight / 30.0), leftSource, Dimens.background);

            GameState.leftPanels.add(leftStrip);
            GameState.scene.addChild(leftStrip);
            leftTeeth = new BitmapSprite(0, 0, ((Dimens.screenHeight / 30.0) * 2), (Dimens.screenHeight / 30.0), Dimens.leftZip);
            // Teeth x is relative to the strip. leftZip.getWidth()/100*18 is integer math, so a
            // 250 px bitmap gives 2*18=36, not 45.
            leftTeeth.x = leftStrip.height - leftTeeth.height + Dimens.screenWidth / 90.0 + GameState.offset + (Dimens.leftZip.getWidth() / 100 * 18);
            leftTeeth.y = 5;
            leftStrip.addChild(leftTeeth);
        }

        // 31 right strips are shifted up by half a strip, so their teeth fall between the left
        // ones. The extra strip fills the half strip left at the bottom. Each source slice comes
        // from the right half (x from w) with the same half-slice shift.
        for (int i = 0; i < 31; i++) {
            rightSource = new SceneNode(w, i * h - h / 2, w, h);
            rightStrip = new MirrorSprite(Dimens.screenWidth / 2.0 + (Dimens.screenWidth / 90.0 / 9.0), i * (Dimens.screenHeight / 30.0) - (Dimens.screenHeight / 30.0) / 2.0, Dimens.screenWidth / 2.0, (Dimens.screenHeight / 30.0), rightSource, Dimens.background);
            GameState.rightPanels.add(rightStrip);
            GameState.scene.addChild(rightStrip);
            BitmapSprite rightTeeth = new BitmapSprite(0, 0, ((Dimens.screenHeight / 30.0) * 2), (Dimens.screenHeight / 30.0), Dimens.rightZip);
            // Right teeth sit left of their strip by the same three terms as the left teeth, also
            // measured with leftZip's width.
            rightTeeth.x = -(Dimens.screenWidth / 90.0) - GameState.offset - (Dimens.leftZip.getWidth() / 100 * 18);
            rightTeeth.y = 5;
            rightStrip.addChild(rightTeeth);
        }

        // Creating the time bar node with its two text sprites and bar image
        GameState.timeBarNode = new SceneNode(Dimens.screenWidth / 100.0, Dimens.screenHeight - Dimens.screenWidth / 3.0, 0, 0);
        GameState.timeLabel = new TextSprite(Dimens.screenWidth / 50.0, 0, 0, Dimens.screenWidth / 5.0, "");
        GameState.dateLabel = new TextSprite(Dimens.screenWidth / 36.0, Dimens.screenWidth / 10.0, 0, Dimens.screenWidth / 5.0, "");
        GameState.timeBarWidth = Dimens.screenWidth / 3.0;
        // Bar image is width/3 wide and 10 + width/4 tall, 360 by 280 on a 1080 px screen.
        GameState.secondaryTime = new BitmapSprite(0, 0, GameState.timeBarWidth, 10 + (Dimens.screenWidth / 4.0), Dimens.timeBar);
        GameState.timeBarNode.addChild(GameState.secondaryTime);
        // Time text is width/7 (about 154 px on 1080) and date text width/18 (60 px); both use
        // ConstantData.textColor.
        GameState.timeLabel.paint.setTextSize((float) (Dimens.screenWidth / 7.0));
        GameState.timeLabel.paint.setColor(ConstantData.textColor);
        GameState.timeLabel.color = ConstantData.textColor;
        GameState.timeLabel.paint.setTextAlign(Paint.Align.LEFT);
        // The custom font is applied only when Dimens.font is not null; otherwise the paint keeps
        // its default typeface.
        if (Dimens.font != null)
            GameState.timeLabel.paint.setTypeface(Dimens.font);
        GameState.dateLabel.paint.setTextSize((float) (Dimens.screenWidth / 18.0));
        GameState.dateLabel.paint.setColor(ConstantData.textColor);
        GameState.dateLabel.color = ConstantData.textColor;
        GameState.dateLabel.paint.setTextAlign(Paint.Align.LEFT);
        if (Dimens.font != null)
            GameState.dateLabel.paint.setTypeface(Dimens.font);

        GameState.timeBarNode.addChild(GameState.timeLabel);

        GameState.timeBarNode.addChild(GameState.dateLabel);
        GameState.scene.addChild(GameState.timeBarNode);

        GameState.timeLabel.addAction(new ActionTrigger(1));



        // Virutal Scene Actions
        // Creating The Hook
        GameConfig.hookSprite = new BitmapSprite(0, 0, Dimens.hook.getWidth(), Dimens.hook.getHeight(), Dimens.hook);
        GameState.scene.addChild(GameConfig.hookSprite);
        // Centres the hook horizontally from the screen width, the hook's height and
        // GameConfig.hookOffset; y stays 0, at the top of the scene.
        GameConfig.hookSprite.x = (Dimens.screenWidth / 2.0) - (GameConfig.hookSprite.height / 2.0) - (GameConfig.hookOffset / 2.0);

        // The action lists are created only when null; each list then receives one new action.
        if (GameConfig.hookSprite.touchActions == null) {
            GameConfig.hookSprite.touchActions = new ArrayList<>();
        }
        GameConfig.hookSprite.touchActions.add(new TouchAction(0));
        if (GameConfig.hookSprite.hoverActions == null) {
            GameConfig.hookSprite.hoverActions = new ArrayList<>();
        }
        GameConfig.hookSprite.hoverActions.add(new HoverAction());
        if (GameConfig.hookSprite.tickActions == null) {
            GameConfig.hookSprite.tickActions = new ArrayList<>();
        }
        GameConfig.hookSprite.tickActions.add(new TickAction(0));
        GameConfig.hookSprite.addAction(new ActionTrigger(0));

        // drawer.actions is reset only when the drawer is created, so each onCreate that reuses an
        // existing drawer appends another HoverAction.
        GameState.drawer.actions.add(new HoverAction());
        if (GameState.scene.tickActions == null) {
            GameState.scene.tickActions = new ArrayList<>();
        }
        GameState.scene.tickActions.add(new TickAction(1));
        GameState.drawer.setOnClickListener(new SceneClickListener());
        GameState.drawer.setOnTouchListener(new SceneTouchListener());
        if (GameState.scene.touchActions == null) {
            GameState.scene.touchActions = new ArrayList<>();
        }
        GameState.scene.touchActions.add(new TouchAction(1));

        // Without PIN lock the keypad is not wired, and password and blurImage stay null.
        if (!AppLockState.isPinLockEnabled(this)) {
            return;
        }

        // The default is the empty string, which never equals four concatenated digit texts,
        // because each digit text written by handleKeyPress is non-empty.
        password = getSharedPreferences("sharePreference", Context.MODE_PRIVATE).getString("password", "");
        // Blur_OpensCount stores a drawable resource id as a string; when it is absent
        // blur_goldwallpaper1 is used.
        if (ConstantData.context.getSharedPreferences("sharePreference2", 0).getString("Blur_OpensCount", null) != null) {
            blurImage = Integer.parseInt(getSharedPreferences("sharePreference2", Context.MODE_PRIVATE).getString("Blur_OpensCount", null));
        } else {
            blurImage = R.drawable.blur_goldwallpaper1;
        }

        numberLayout = overlay.findViewById(R.id.numberLayout1);
        passcodeText = overlay.findViewById(R.id.tv_passcode);
        pinDigit1 = overlay.findViewById(R.id.password01);
        pinDigit2 = overlay.findViewById(R.id.password02);
        pinDigit3 = overlay.findViewById(R.id.password03);
        pinDigit4 = overlay.findViewById(R.id.password04);
        TextView couter_One = overlay.findViewById(R.id.one);
        TextView couter_Two = overlay.findViewById(R.id.two);
        TextView couter_Three = overlay.findViewById(R.id.three);
        TextView couter_Four = overlay.findViewById(R.id.four);
        TextView couter_Five = overlay.findViewById(R.id.five);
        TextView couter_Six = overlay.findViewById(R.id.six);
        TextView couter_Seven = overlay.findViewById(R.id.seven);
        TextView couter_eight = overlay.findViewById(R.id.eight);
        TextView couter_nine = overlay.findViewById(R.id.nine);
        TextView couter_zero = overlay.findViewById(R.id.zero);
        TextView couter_cancel = overlay.findViewById(R.id.cancel);
        // keypad font
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/midelio_HelveticaNeue-Thin.otf");

        couter_One.setTextSize(35);
        couter_One.setTypeface(face);
        couter_Two.setTypeface(face);
        couter_Two.setTextSize(35);
        couter_Three.setTypeface(face);
        couter_Three.setTextSize(35);
        couter_Four.setTypeface(face);
        couter_Four.setTextSize(35);
        couter_Five.setTypeface(face);
        couter_Five.setTextSize(35);
        couter_Six.setTypeface(face);
        couter_Six.setTextSize(35);
        couter_Seven.setTypeface(face);
        couter_Seven.setTextSize(35);
        couter_eight.setTypeface(face);
        couter_eight.setTextSize(35);
        couter_nine.setTypeface(face);
        couter_nine.setTextSize(35);
        couter_zero.setTypeface(face);
        couter_zero.setTextSize(35);
        couter_cancel.setTypeface(face);
        couter_cancel.setTextSize(20);
        // keypad listeners
        couter_One.setOnClickListener(new ZipperLockClickListener(this, 0));
        couter_Two.setOnClickListener(new ZipperLockClickListener(this, 2));
        couter_Three.setOnClickListener(new ZipperLockClickListener(this, 3));
        couter_Four.setOnClickListener(new ZipperLockClickListener(this, 4));
        couter_Five.setOnClickListener(new ZipperLockClickListener(this, 5));
        couter_Six.setOnClickListener(new ZipperLockClickListener(this, 6));
        couter_Seven.setOnClickListener(new ZipperLockClickListener(this, 7));
        couter_eight.setOnClickListener(new ZipperLockClickListener(this, 8));
        couter_nine.setOnClickListener(new ZipperLockClickListener(this, 9));
        couter_zero.setOnClickListener(new ZipperLockClickListener(this, 10));
        couter_cancel.setOnClickListener(new ZipperLockClickListener(this, 1));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // An overlay that dismissOverlay did not remove goes with the activity.
        if (overlay.isAttachedToWindow()) windowManager.removeView(overlay);
        // In this file only a correct PIN increments unlockCount, so a destroy without one leaves
        // the lock enabled.
        if (unlockCount == 0) {
            Midelio_MyApplication.isLockEnabled = true;
        } else {
            Midelio_MyApplication.isLockEnabled = false;
        }


    }

    @SuppressLint("WrongConstant")
    @Override
    public final void onPause() {
        super.onPause();
        // Every pause marks the lock as enabled again before deciding whether to return to the
        // front.
        Midelio_MyApplication.isLockEnabled = true;

        // Unless PhnNotificationListening reports an active call, moveTaskToFront with flags 0
        // brings this task back to the foreground after any pause, such as one caused by Home or
        // Recents. The string "activity" is the Context.ACTIVITY_SERVICE name.
        if (!PhnNotificationListening.isCallActive) {
            @SuppressLint("WrongConstant") ActivityManager activityManager = (ActivityManager) getSystemService("activity");
            activityManager.moveTaskToFront(getTaskId(), 0);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // startScene runs on every resume; the static flag only records that the first resume has
        // happened.
        if (!sceneStarted) {
            GameState.startScene();

            sceneStarted = true;
        }
        Midelio_MyApplication.isLockEnabled = true;
        GameState.startScene();

    }

    // close and deletes the android screen which type is overlay
    public final void dismissOverlay() {

        // The drawer and runner flags are cleared before the scene is detached and Dimens
        // released; setting the drawer to null makes the next onCreate build a fresh one.
        if (GameState.runner != null) {
            GameState.drawer.running = false;
            GameState.drawer.stopped = true;
            GameState.drawer = null;
        }
        if (GameState.runner != null) {
            GameState.runner.running = false;
        }

        for (int i = 0; i < GameState.scene.children.size(); i++)
            ((SceneNode) GameState.scene.children.get(i)).detach();

        // Each particle state's active and pending lists are emptied before the shared registry
        // itself is cleared.
        if (ParticleState.instances != null) {

            for (int i = 0; i < ParticleState.instances.size(); i++) {
                ParticleState p = (ParticleState) ParticleState.instances.get(i);
                p.activeItems.clear();
                p.pendingItems.clear();
            }

            ParticleState.instances.clear();
        }

        GameState.scene.detach();
        Dimens.release();

        // removeView throws if the overlay is not attached; the exception is logged so that the
        // flag reset and finish still run.
        try {
            windowManager.removeView(overlay);
        } catch (Exception e) {

            Log.i("cant delete mOverlay", "cant delete mOverlay");
        }

        sceneStarted = false;
        // finish leads to onDestroy, whose attached check then finds the overlay already removed.
        finish();

    }

    /**
     * Keys are -2 to clear all, -1 to erase, or a digit. This method never increases pinIndex: a
     * digit goes into the slot pinIndex already names, and is ignored when pinIndex is outside
     * 1..4.
     */
    public final void handleKeyPress(int key) {

        // Clears the texts but not the backgrounds. Execution then reaches the else branch with
        // pinIndex 0, which matches no slot.
        if (key == -2) {// clear all digits
            pinDigit1.setText("");
            pinDigit2.setText("");
            pinDigit3.setText("");
            pinDigit4.setText("");

            pinIndex = 0;
        }

        // The index is decremented twice around the clear. Starting at 3, it drops to 2, slot 2 is
        // cleared, and it ends at 1. If the first decrement falls outside 1..4, as 1 going to 0
        // does, the method returns after that single decrement.
        if (key == -1) {// remove the last digit
            pinIndex = pinIndex - 1;
            if (pinIndex == 1) {
                pinDigit1.setText("");
                pinDigit1.setBackgroundResource(R.drawable.pin_step_off);

            } else if (pinIndex == 2) {
                pinDigit2.setText("");
                pinDigit2.setBackgroundResource(R.drawable.pin_step_off);

            } else if (pinIndex == 3) {
                pinDigit3.setText("");
                pinDigit3.setBackgroundResource(R.drawable.pin_step_off);

            } else if (pinIndex == 4) {
                pinDigit4.setText("");
                pinDigit4.setBackgroundResource(R.drawable.pin_step_off);

            } else {
                return;
            }
            pinIndex = pinIndex - 1;
        } else {
            // The digit is written as text, so key 7 becomes "7" with the on background.
            if (pinIndex == 1) {
                pinDigit1.setText("" + key);
                pinDigit1.setBackgroundResource(R.drawable.pin_step_on);
            } else if (pinIndex == 2) {
                pinDigit2.setText("" + key);
                pinDigit2.setBackgroundResource(R.drawable.pin_step_on);
            } else if (pinIndex == 3) {
                pinDigit3.setText("" + key);
                pinDigit3.setBackgroundResource(R.drawable.pin_step_on);
            } else if (pinIndex == 4) {
                pinDigit4.setText("" + key);
                pinDigit4.setBackgroundResource(R.drawable.pin_step_on);

                // The four texts are joined and compared with the stored string; for example,
                // fields 1, 2, 3 and 4 give "1234".
                if ((pinDigit1.getText().toString() + pinDigit2.getText().toString() + pinDigit3.getText().toString() + pinDigit4.getText().toString()).equals(password)) {
                    numberLayout.setVisibility(View.GONE);
                    unlockCount = unlockCount + 1;
                    dismissOverlay();

                } else {
                    // On a wrong PIN every slot is emptied and switched off and pinIndex returns
                    // to 0; the "Try Again" text is not reset here.
                    passcodeText.setText("Try Again");

                    pinDigit1.setText("");
                    pinDigit1.setBackgroundResource(R.drawable.pin_step_off);
                    pinDigit2.setText("");
                    pinDigit2.setBackgroundResource(R.drawable.pin_step_off);
                    pinDigit3.setText("");
                    pinDigit3.setBackgroundResource(R.drawable.pin_step_off);
                    pinDigit4.setText("");
                    pinDigit4.setBackgroundResource(R.drawable.pin_step_off);

                    pinIndex = 0;
                }
                return;
            }
        }
    }


}
