/*
 * Drives the zipper lock activity through touches on its game drawer and clicks on its overlay
 * keypad, checking the scene, the hook's drag and return animation, and how the lock is dismissed
 * with and without a PIN. The scene lives in static fields of GameState, GameConfig, Dimens and
 * ScoreSource, so reset clears them before each test, and open writes the preferences the activity
 * reads before building it. Touches go through the drawer's own dispatchTouchEvent at the hook's
 * centre column, and time advances only when the main looper is idled, which is how the tests step
 * the animation.
 */
package com.midelio.diamond.ziper.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import actions.GameConfig;
import app.scene.MirrorSprite;
import assets.Dimens;
import game.GameState;
import score.ScoreSource;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<Midelio_ZipperLockService> controller;
    private Midelio_ZipperLockService lock;

    /**
     * The previous runner is told to stop before its reference is dropped; the other statics go
     * back to their defaults so each test starts with no scene, no pending source and drag off.
     */
    @Before
    public void reset() {
        if (GameState.runner != null) GameState.runner.running = false;
        GameState.drawer = null;
        GameState.runner = null;
        Dimens.release();
        ScoreSource.active.clear();
        GameConfig.dragEnabled = false;
        GameConfig.pendingSource = null;
        Midelio_ZipperLockService.sceneStarted = false;
    }

    /**
     * Enables the lock, sets whether a PIN is needed and stores PIN 1234, using commit so the
     * values are written before the activity is built, then runs the activity's queued main-thread
     * work.
     */
    private void open(boolean pin) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("isLockScreenEnabled", true).putBoolean("PinCodeLockScreen", pin).commit();
        app.getSharedPreferences("sharePreference", 0).edit().putString("password", "1234").commit();
        controller = Robolectric.buildActivity(Midelio_ZipperLockService.class).setup();
        lock = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A touch on the drawer at the hook's centre column, through the drawer's own listener.
    private void touch(int action, double y) {
        GameState.drawer.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                (float) GameConfig.hookSprite.getCenterX(), (float) y, 0));
    }

    /**
     * A full gesture: press on the hook where it rests, move straight to toY, release there.
     */
    private void drag(double toY) {
        touch(MotionEvent.ACTION_DOWN, GameConfig.hookSprite.getCenterY());
        touch(MotionEvent.ACTION_MOVE, toY);
        touch(MotionEvent.ACTION_UP, toY);
    }

    private void click(int... ids) {
        for (int id : ids) Midelio_ZipperLockService.overlay.findViewById(id).performClick();
    }

    /**
     * Renders the four PIN boxes in order, for example "[1][2][][]" after two digits.
     */
    private String boxes() {
        String s = "";
        for (int id : new int[]{R.id.password01, R.id.password02, R.id.password03, R.id.password04})
            s += "[" + ((EditText) Midelio_ZipperLockService.overlay.findViewById(id)).getText() + "]";
        return s;
    }

    @Test
    public void sceneShowsClockAndLongDragWithoutPinDismisses() {
        open(false);
        assertTrue(Midelio_ZipperLockService.overlay.isAttachedToWindow());
        assertSame(Midelio_ZipperLockService.overlay.findViewById(R.id.mainLayout), GameState.drawer.getParent());
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date()), GameState.timeLabel.text);
        assertEquals(new SimpleDateFormat("d MMM yyyy").format(new Date()), GameState.dateLabel.text);
        assertTrue(GameState.scene.children.contains(GameConfig.hookSprite));
        // The hook starts in the scene at y 0, its resting place at the top.
        assertEquals(0, GameConfig.hookSprite.y, 0);

        // Pulled down, the hook follows the finger and the top panel opens on the next frame.
        touch(MotionEvent.ACTION_DOWN, GameConfig.hookSprite.getCenterY());
        touch(MotionEvent.ACTION_MOVE, Dimens.screenHeight * 0.8);
        // Within 1 px the hook's centre sits at 80% of the screen height, where the move put it.
        assertEquals(Dimens.screenHeight * 0.8, GameConfig.hookSprite.getCenterY(), 1);
        GameState.root.update();
        // The first left panel being shorter than half the screen width is the sign that it has
        // started to open.
        assertTrue(((MirrorSprite) GameState.leftPanels.get(0)).height < Dimens.screenWidth / 2.0);
        touch(MotionEvent.ACTION_UP, Dimens.screenHeight * 0.8);
        shadowOf(Looper.getMainLooper()).idle();

        // Releasing that far down without a PIN ends the lock: the activity finishes, its overlay
        // leaves the window, screen dimensions are unloaded and the runner stops.
        assertTrue(lock.isFinishing());
        assertFalse(Midelio_ZipperLockService.overlay.isAttachedToWindow());
        assertFalse(Dimens.loaded);
        assertFalse(GameState.runner.running);
    }

    @Test
    public void shortDragReturnsHookAndTouchingItCancelsTheReturn() {
        open(false);
        // A drag to 30% of the height is too short to unlock, so after release the hook is still
        // below 0 and one score source is active while it returns.
        drag(Dimens.screenHeight * 0.3);
        assertFalse(lock.isFinishing());
        double released = GameConfig.hookSprite.y;
        assertTrue(released > 0);
        assertEquals(1, ScoreSource.active.size());

        // After 100 ms of main-looper time the hook is partway home, strictly between 0 and where
        // it was released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        double midway = GameConfig.hookSprite.y;
        assertTrue(midway > 0 && midway < released);
        // Pressing the hook mid-return cancels the pending source and empties the active list, and
        // another 100 ms leaves y exactly where it stopped.
        touch(MotionEvent.ACTION_DOWN, GameConfig.hookSprite.getCenterY());
        assertTrue(GameConfig.pendingSource.cancelled);
        assertTrue(ScoreSource.active.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(midway, GameConfig.hookSprite.y, 0);

        touch(MotionEvent.ACTION_UP, GameConfig.hookSprite.getCenterY());
        // Releasing on the hook lets it go back again; within 500 ms it is at 0 with no source
        // active.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, GameConfig.hookSprite.y, 0);
        assertTrue(ScoreSource.active.isEmpty());

        // Destroyed without being dismissed, the lock takes its overlay window with it.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Midelio_ZipperLockService.overlay.isAttachedToWindow());
    }

    @Test
    public void withPinTheOpenZipperShowsTheKeypadAndOnlyTheRightPinUnlocks() {
        open(true);
        View keypad = Midelio_ZipperLockService.overlay.findViewById(R.id.numberLayout1);
        assertEquals(View.GONE, keypad.getVisibility());
        // With a PIN set, the same long drag that unlocks in the first test only reveals the
        // keypad, now with a background, and the lock keeps running.
        drag(Dimens.screenHeight * 0.8);
        assertFalse(lock.isFinishing());
        assertEquals(View.VISIBLE, keypad.getVisibility());
        assertTrue(keypad.getBackground() != null);

        // Digits fill the boxes in order; cancel removes the last one.
        click(R.id.one);
        assertEquals("[1][][][]", boxes());
        click(R.id.two, R.id.three);
        assertEquals("[1][2][3][]", boxes());
        click(R.id.cancel);
        assertEquals("[1][2][][]", boxes());
        // The fourth digit completes 1209, which differs from the stored 1234, so the prompt reads
        // Try Again and all four boxes are cleared.
        click(R.id.zero, R.id.nine);
        assertEquals("Try Again", ((android.widget.TextView) Midelio_ZipperLockService.overlay.findViewById(R.id.tv_passcode)).getText().toString());
        assertEquals("[][][][]", boxes());
        assertFalse(lock.isFinishing());

        // The stored PIN 1234 unlocks: the activity finishes and its overlay is removed from the
        // window.
        click(R.id.one, R.id.two, R.id.three, R.id.four);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lock.isFinishing());
        assertFalse(Midelio_ZipperLockService.overlay.isAttachedToWindow());
        controller.pause().stop().destroy();
        // Once the activity is destroyed, the application-wide lock flag reads false.
        assertFalse(Midelio_MyApplication.isLockEnabled);
    }
}
