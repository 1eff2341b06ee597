// Stand-in for the support library's insets controller lookup, handed on to androidx ViewCompat.
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class WindowInsetsHelper {
    // null when the view is not attached to a window.
    public static InsetsController getInsetsController(View view) {
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
        return controller != null ? new InsetsController(controller) : null;
    }
}
