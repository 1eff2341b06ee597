// Stand-in for the support library's insets implementation: reads insets by type mask
// (WindowInsetsCompat.Type bits) from androidx WindowInsetsCompat.
package viewcompat;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import insets.InsetsPadding;

public final class InsetsBuilder {
    public final WindowInsetsCompat insets;

    public InsetsBuilder(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public InsetsPadding getInsets(int typeMask) {
        Insets value = insets.getInsets(typeMask);
        return new InsetsPadding(value.left, value.top, value.right, value.bottom);
    }
}
