/*
 * Measures the width of a string with its own anti-aliased TextPaint and caches the result,
 * holding the owning view only through a weak reference.
 */
package app.ui;

import android.text.TextPaint;

import appearance.TextLock;

import callback.OwnerCallback;

import java.lang.ref.WeakReference;

public final class TextMeasurer {

    public final TextPaint paint = new TextPaint(1);
    public float width;
    public final OwnerCallback lock = new OwnerCallback(1, this);
    public boolean dirty = true;
    public TextLock listener;
    public WeakReference owner = new WeakReference(null);

    public TextMeasurer(TextOwner view) {
        this.owner = new WeakReference(view);
    }

    public final float measure(String text) {
        // While dirty is false, the cached width is returned whatever text is passed; null text
        // measures as 0.
        if (!this.dirty) {
            return this.width;
        } else {
            TextPaint p = this.paint;
            this.width = text == null ? 0.0F : p.measureText((CharSequence) text, 0, text.length());
            if (text != null) {
                Math.abs(p.getFontMetrics().ascent);
            }

            this.dirty = false;
            return this.width;
        }
    }
}
