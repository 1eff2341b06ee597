/*
 * Robolectric tests for the coordinator behaviours and their saved state. Each test adds a 100 by
 * 100 child with a behaviour to a CoordinatorLayout laid out at 400 by 800, then checks the
 * child's top after set offsets or simulated drags and across a new layout pass. The last test
 * round-trips a BehaviorSavedState through two parcels.
 */
package app.behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BehaviorTest {
    /**
     * One parent per test instance; JUnit creates a new instance for each test.
     */
    private final CoordinatorLayout parent = new CoordinatorLayout(RuntimeEnvironment.getApplication());

    private View childWith(ViewOffsetBehavior behavior) {
        View child = new View(parent.getContext());
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(100, 100);
        params.setBehavior(behavior);
        parent.addView(child, params);
        // Laying out once here lets the behaviour place the child before the test looks at it.
        layout();
        return child;
    }

    private void layout() {
        // requestLayout makes the following measure and layout actually run again instead of being
        // skipped as unchanged.
        parent.requestLayout();
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 800);
    }

    private void touch(int action, float y) {
        // Arguments are down time, event time, action, x, y and meta state; x = 50 falls inside
        // the 100-wide child.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 50, y, 0);
        parent.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void viewOffsetBehaviorKeepsOffsetAcrossLayouts() {
        ViewOffsetBehavior behavior = new ViewOffsetBehavior() {};
        // Set before the first layout, so the child's top is expected to land at 30.
        behavior.pendingOffset = 30;
        View child = childWith(behavior);
        assertEquals(30, child.getTop());
        // A second layout must not reset the offset back to 0.
        layout();
        assertEquals(30, child.getTop());
    }

    @Test
    public void touchDragBehaviorDragsChildVertically() {
        TouchDragBehavior behavior = new TouchDragBehavior() {};
        View child = childWith(behavior);
        // y = 50 is inside the child, which spans 0 to 100, so the press starts a drag.
        touch(MotionEvent.ACTION_DOWN, 50);
        assertTrue(behavior.isDragging);
        touch(MotionEvent.ACTION_MOVE, 70);
        touch(MotionEvent.ACTION_MOVE, 90);
        // The finger moved from 50 to 90, so the child's top moves down by 40.
        assertEquals(40, child.getTop());
        touch(MotionEvent.ACTION_UP, 90);
        assertFalse(behavior.isDragging);
        // The dragged position must survive a relayout after release.
        layout();
        assertEquals(40, child.getTop());
    }

    @Test
    public void behaviorSavedStateSurvivesParcel() {
        Parcel in = Parcel.obtain();
        // Writes the values field by field; the assertions expect them back as isShown true,
        // isExpanded false, position 3, scale 0.5 and isLocked true.
        in.writeParcelable(null, 0);
        in.writeByte((byte) 1);
        in.writeByte((byte) 0);
        in.writeInt(3);
        in.writeFloat(0.5f);
        in.writeByte((byte) 1);
        in.setDataPosition(0);
        Parcel out = Parcel.obtain();
        // Reads, writes and reads again, so writeToParcel must emit fields in the same order the
        // creator reads them.
        BehaviorSavedState.CREATOR.createFromParcel(in).writeToParcel(out, 0);
        out.setDataPosition(0);
        BehaviorSavedState state = BehaviorSavedState.CREATOR.createFromParcel(out);
        assertTrue(state.isShown && !state.isExpanded && state.isLocked);
        assertEquals(3, state.position);
        // A delta of 0 is fine since 0.5 is exact in float.
        assertEquals(0.5f, state.scale, 0f);
        in.recycle();
        out.recycle();
    }
}
