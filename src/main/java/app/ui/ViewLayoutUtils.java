/*
 * Reports whether a view is laid out right to left, using ViewCompat's layout direction.
 */
package app.ui;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewLayoutUtils {
    public static boolean isLayoutRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }
}
