// Stand-in for the support library's window-insets listener interface.
package viewcompat;

import android.view.View;

public interface InsetsApplier {
    WindowInsetsValue onApplyWindowInsets(View view, WindowInsetsValue insets);
}
