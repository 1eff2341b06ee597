/*
 * Keeps a view at targetTop pixels below its laid-out top and at its laid-out left.
 */
package app.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {

    public final View view;
    public int layoutTop, layoutLeft, targetTop;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        // With layoutTop 100, current top 130 and targetTop 50, the view moves by 50 - 30 = 20, so
        // its top becomes 150.
        ViewCompat.offsetTopAndBottom(view, targetTop - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, 0 - (view.getLeft() - layoutLeft));
    }
}
