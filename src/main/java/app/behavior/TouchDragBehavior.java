/*
 * Lets a user drag a coordinator child vertically. A down inside the child starts tracking, moves
 * shift the view's top through the inherited viewHelper, and up or cancel ends the drag.
 * onInterceptTouchEvent and onTouchEvent share isDragging, activePointerId, lastTouchY and the
 * velocity tracker, so the down is recorded by the first before the second acts on moves.
 * viewHelper is created in onLayoutChild, so a layout pass must come before any move.
 */
package app.behavior;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class TouchDragBehavior extends ViewOffsetBehavior {

    public boolean isDragging;
    /**
     * touchSlop starts at -1 as a "not yet read" marker and is filled from ViewConfiguration on
     * the first intercepted event.
     */
    public int activePointerId, lastTouchY, touchSlop = -1;
    public VelocityTracker velocityTracker;

    public TouchDragBehavior() { }
    public TouchDragBehavior(int unused) {
        super(unused);
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        if (touchSlop < 0)
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();

        // Once dragging, a move farther than touchSlop from lastTouchY claims the gesture; with
        // slop 8, a last Y of 100 and a move to 109, yDiff is 9 and true is returned.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && isDragging) {
            if (activePointerId == MotionEvent.INVALID_POINTER_ID)
                return false;

            int pointerIndex = event.findPointerIndex(activePointerId);
            if (pointerIndex == -1)
                return false;

            int y = (int) event.getY(pointerIndex);
            int yDiff = Math.abs(y - lastTouchY);
            if (yDiff > touchSlop) {
                lastTouchY = y;
                return true;
            }
        }

        // Apart from the slop case above, every non-down event only feeds the tracker here and is
        // never intercepted by this method.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            if (velocityTracker != null)
                velocityTracker.addMovement(event);

            return false;
        }

        // Reset first so a down outside the child leaves no stale pointer from an earlier gesture.
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        int x = (int) event.getX();
        int y = (int) event.getY();
        // A down on the child starts a drag: its pointer and Y are tracked, and the gesture is
        // claimed later, by onTouchEvent or by a move beyond the slop.
        isDragging = parent.isPointInChildBounds(child, x, y);
        if (isDragging) {
            activePointerId = event.getPointerId(0);
            lastTouchY = y;
            if (velocityTracker == null)
                velocityTracker = VelocityTracker.obtain();
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(View child, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                    // 1000 makes the computed velocity pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    velocityTracker.getYVelocity(activePointerId);
                }
                // falls through
            case MotionEvent.ACTION_CANCEL:
                // Reached on cancel and on up. It clears drag state and recycles the tracker so it
                // is not used again.
                isDragging = false;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // When the lifted pointer is index 0, tracking moves to index 1, otherwise to
                // index 0; the new Y is rounded by adding 0.5 before truncation.
                int pointerIndex = event.getActionIndex() == 0 ? 1 : 0;
                activePointerId = event.getPointerId(pointerIndex);
                lastTouchY = (int) (event.getY(pointerIndex) + 0.5f);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                int pointerIndex = event.findPointerIndex(activePointerId);
                // The tracked pointer is no longer in this event, so the move is ignored and false
                // is returned.
                if (pointerIndex == -1)
                    return false;

                // The view follows the pointer by the Y moved since the last event.
                viewHelper.targetTop += (int) event.getY(pointerIndex) - lastTouchY;
                viewHelper.applyOffsets();
                // Storing the Y after applying keeps each next move a delta from this event, not
                // from the down.
                lastTouchY = (int) event.getY(pointerIndex);
                break;
        }

        // After up or cancel the tracker is already null, so those events are not fed to it.
        if (velocityTracker != null)
            velocityTracker.addMovement(event);

        // This stays true through a drag and turns false after up or cancel.
        return isDragging;
    }
}
