// Stand-in for the support library's view-compat holder: its shared view map and the offset calls,
// handed on to androidx ViewCompat.
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ViewCompatStore {
    public static WeakHashMap viewMap = new WeakHashMap();

    public static void offsetTopAndBottom(View view, int offset) {
        ViewCompat.offsetTopAndBottom(view, offset);
    }

    public static void offsetLeftAndRight(View view, int offset) {
        ViewCompat.offsetLeftAndRight(view, offset);
    }
}
