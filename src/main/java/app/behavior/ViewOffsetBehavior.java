/*
 * Lays out a coordinator child normally, then reapplies a stored vertical offset to the laid-out
 * position through a ViewOffsetHelper that is created on the first layout. pendingOffset lets a
 * top offset be requested before layout; onLayoutChild applies it once and then clears it.
 */
package app.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import coordinator.LayoutBehavior;

public abstract class ViewOffsetBehavior extends LayoutBehavior {

    public ViewOffsetHelper viewHelper;
    /**
     * Zero means nothing is pending, so an offset of exactly 0 cannot be queued this way.
     */
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {}
    public ViewOffsetBehavior(int unused) {
        super(0);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);

        if (viewHelper == null) viewHelper = new ViewOffsetHelper(child);
        // Remember where the layout placed the view before applying offsets
        viewHelper.layoutTop = viewHelper.view.getTop();
        viewHelper.layoutLeft = viewHelper.view.getLeft();
        viewHelper.applyOffsets();

        // The offset is applied only when it differs from the current target, and it is cleared so
        // later layouts keep whatever targetTop has become.
        if (pendingOffset != 0) {
            if (viewHelper.targetTop != pendingOffset) {
                viewHelper.targetTop = pendingOffset;
                viewHelper.applyOffsets();
            }
            pendingOffset = 0;
        }

        // True tells CoordinatorLayout this behavior has laid out the child itself.
        return true;
    }

    /**
     * Subclasses can override this to change placement before onLayoutChild records the layout
     * position and reapplies offsets.
     */
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Now let the CoordinatorLayout lay out the child as normal
        parent.onLayoutChild(child, layoutDirection);
    }
}
