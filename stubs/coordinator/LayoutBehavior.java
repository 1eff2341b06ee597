// Stand-in for the coordinator library's behaviour base: a CoordinatorLayout.Behavior that hands
// touch events on to onTouchEvent(View, MotionEvent).
package coordinator;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class LayoutBehavior extends CoordinatorLayout.Behavior<View> {
    public LayoutBehavior() {}

    public LayoutBehavior(int unused) {}

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        return onTouchEvent(child, event);
    }

    public boolean onTouchEvent(View child, MotionEvent event) {
        return false;
    }
}
