// Stand-in for the support library's window insets value: wraps androidx WindowInsetsCompat.
package viewcompat;

import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsValue {
    public final WindowInsetsCompat insets;
    public final InsetsBuilder impl;

    public WindowInsetsValue(WindowInsetsCompat insets) {
        this.insets = insets;
        this.impl = new InsetsBuilder(insets);
    }

    public int getSystemWindowInsetBottom() {
        return insets.getSystemWindowInsetBottom();
    }
}
