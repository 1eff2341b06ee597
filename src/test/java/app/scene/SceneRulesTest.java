/*
 * Checks the scene-graph rules under Robolectric: an easing curve's endpoints and midpoint, child
 * bounds and alpha built from the parent, a mirror sprite skipping a recycled bitmap across
 * repeated draws, and touch hit-testing that visits children before their parent. The hit-test
 * case sets the static drag flag and a pending score source through GameConfig and ScoreSource's
 * active list, then checks that hitting the hook clears them, so it relies on that shared static
 * state.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import actions.GameConfig;
import actions.TouchAction;
import easing.Easing;
import score.ScoreSource;
import util.BitmapScaleHelper;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SceneRulesTest {

    @Test
    public void easingRunsFromStartToTheEndValue() {
        // The asserted values show the second argument is elapsed time and the fifth the duration:
        // at time 0 of 500 the result is the start value 255, and at 500 it is the end value 0.
        assertEquals(255.0, Easing.ease(25, 0, 255.0, 0, 500), 0);
        assertEquals(0.0, Easing.ease(25, 500, 255.0, 0, 500), 0);
        // Halfway through, a linear blend from 10 to 50 would give 30; this curve must already be
        // past that, yet still short of 50.
        double mid = Easing.ease(25, 250, 10, 50, 500);
        assertTrue(mid > 30 && mid < 50);
        // BitmapSprite's scaleMode 2 is drawn stretched.
        assertEquals(1, BitmapScaleHelper.ordinal(2));
    }

    @Test
    public void boundsAndAlphaFollowTheParent() {
        SceneNode parent = new SceneNode(5, 7, 300, 300);
        SceneNode child = new SceneNode(10, 20, 100, 40);
        parent.addChild(child);
        // Child bounds are the child's offset added to the parent's origin: left 5 + 10 = 15, top
        // 7 + 20 = 27, and the 100 by 40 size gives right 115 and bottom 67.
        assertEquals(new Rect(15, 27, 115, 67), child.getBounds());
        parent.alpha = 128;
        child.alpha = 128;
        // Alphas multiply on the 0 to 255 scale: 128 * 128 / 255 = 16384 / 255, about 64.25.
        assertEquals(64.25, child.getAlpha(), 0.01);
    }

    @Test
    public void aRecycledBitmapIsSkippedOnEveryFrame() {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        MirrorSprite mirror = new MirrorSprite(0, 0, 10, 10, new SceneNode(0, 0, 10, 10), bitmap);
        bitmap.recycle();
        Canvas canvas = new Canvas();
        mirror.draw(canvas);
        // Drawing a second time checks that the skip holds on later frames as well, not just the
        // first one after recycling.
        mirror.draw(canvas);
        // The canvas records each bitmap drawn on it; a recycled one must not be drawn at all.
        assertEquals("", shadowOf(canvas).getDescription());
    }

    @Test
    public void hitTestTriesChildrenFirstAndTheHookCancelsItsReturn() {
        SceneNode scene = new SceneNode(0, 0, 100, 100);
        scene.touchActions = new ArrayList();
        scene.touchActions.add(new TouchAction(1));
        SceneNode hook = new SceneNode(10, 10, 20, 20);
        hook.touchActions = new ArrayList();
        hook.touchActions.add(new TouchAction(0));
        scene.addChild(hook);
        GameConfig.dragEnabled = false;
        GameConfig.pendingSource = new ScoreSource(hook, 0);
        ScoreSource.active.add(GameConfig.pendingSource);

        // (20, 30) lies inside the hook's 10..30 square, so the hook child takes the hit before
        // the scene does; that same hit turns drag back on, marks the pending source cancelled and
        // empties the active list.
        assertTrue(scene.hitTest(20, 30));
        assertTrue(hook.touched);
        assertFalse(scene.touched);
        assertTrue(GameConfig.dragEnabled);
        assertTrue(GameConfig.pendingSource.cancelled);
        assertTrue(ScoreSource.active.isEmpty());

        // Outside the hook the scene itself is hit; a node without touch actions never is.
        assertTrue(scene.hitTest(90, 90));
        assertTrue(scene.touched);
        assertFalse(new SceneNode(0, 0, 100, 100).hitTest(50, 50));
    }
}
