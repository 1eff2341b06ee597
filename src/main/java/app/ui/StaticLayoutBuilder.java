/*
 * Collects StaticLayout settings in mutable fields, with defaults set by the constructor, and
 * build turns them into a layout. On API 23 and later it goes through StaticLayout.Builder. Older
 * releases construct StaticLayout by reflection, with the constructor and text direction cached in
 * static fields shared by all instances. Reflection failures surface as LayoutBuildException.
 */
package app.ui;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import java.lang.reflect.Constructor;

public final class StaticLayoutBuilder {
    /**
     * Set to 1 from API 23 on and 0 otherwise; it is copied into hyphenation, which is only passed
     * for multi-line layouts.
     */
    public static final int defaultHyphenation;
    public static Constructor layoutConstructor;
    public static boolean reflectionReady;
    public static TextDirectionHeuristic direction;
    public Layout.Alignment alignment;
    public boolean includePad;

    public float spacingMult;
    public int maxLines;
    public int end;
    public int hyphenation;
    public boolean rtl;
    public TextUtils.TruncateAt ellipsize;
    public float spacingAdd;
    public final TextPaint paint;
    public CharSequence text;
    public final int width;

    static {
        int sdk = Build.VERSION.SDK_INT;
        int value;
        if (sdk >= 23) {
            value = 1;
        } else {
            value = 0;
        }

        defaultHyphenation = value;
    }

    public StaticLayoutBuilder(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        // end defaults to the full text length; build later clamps it to the possibly ellipsized
        // text.
        this.end = text.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        // Lines are effectively unlimited until a caller lowers this.
        this.maxLines = Integer.MAX_VALUE;
        this.spacingAdd = 0.0F;
        this.spacingMult = 1.0F;
        this.hyphenation = defaultHyphenation;
        this.includePad = true;
        this.ellipsize = null;
    }

    public final StaticLayout build() throws LayoutBuildException {
        if (this.text == null) {
            this.text = "";
        }

        // A negative width is treated as 0.
        int textWidth = Math.max(0, this.width);
        CharSequence textToUse = this.text;

        // A single-line layout is ellipsized up front to the available width, which can shorten
        // the text, so end is clamped afterwards: end 50 over text ellipsized to 20 characters
        // becomes 20.
        if (this.maxLines == 1) {
            textToUse = TextUtils.ellipsize(this.text, this.paint, (float) textWidth, this.ellipsize);
        }

        this.end = Math.min(textToUse.length(), this.end);

        if (Build.VERSION.SDK_INT >= 23) {
            // This overwrites the alignment field, so the instance keeps ALIGN_OPPOSITE for any
            // later build.
            if (this.rtl && this.maxLines == 1) {
                this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
            }
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(textToUse, 0, this.end, this.paint, textWidth);
            builder.setAlignment(this.alignment);
            builder.setIncludePad(this.includePad);
            builder.setTextDirection(this.rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
            if (this.ellipsize != null) {
                builder.setEllipsize(this.ellipsize);
            }
            builder.setMaxLines(this.maxLines);

            // Line spacing is only set when it differs from the defaults of 0 extra and a
            // multiplier of 1.
            if (this.spacingAdd != 0.0F || this.spacingMult != 1.0F) {
                builder.setLineSpacing(this.spacingAdd, this.spacingMult);
            }

            if (this.maxLines > 1) {
                builder.setHyphenationFrequency(this.hyphenation);
            }
            return builder.build();
        } else {
            // Older platforms: StaticLayout's hidden constructor is called through reflection.
            if (!reflectionReady) {
                // The lookup runs until it first succeeds, and the direction chosen at that time
                // is reused by every later build on any instance.
                try {
                    int useRtl;
                    if (this.rtl && Build.VERSION.SDK_INT >= 23) {
                        useRtl = 1;
                    } else {
                        useRtl = 0;
                    }

                    TextDirectionHeuristic heuristic;
                    if (useRtl != 0) {
                        heuristic = TextDirectionHeuristics.RTL;
                    } else {
                        heuristic = TextDirectionHeuristics.LTR;
                    }

                    direction = heuristic;
                    Class clazz = StaticLayout.class;
                    // The argument array below must list values in exactly this type order, or
                    // newInstance fails.
                    Class[] layoutConstructorArgs = {CharSequence.class, int.class, int.class, TextPaint.class, int.class, Layout.Alignment.class, TextDirectionHeuristic.class, float.class, float.class, boolean.class, TextUtils.TruncateAt.class, int.class, int.class};
                    layoutConstructor = clazz.getDeclaredConstructor(layoutConstructorArgs);
                    layoutConstructor.setAccessible(true);
                    reflectionReady = true;
                } catch (Exception e) {
                    throw new LayoutBuildException(e);
                }
            }

            try {
                // On this path spacing is fixed at multiplier 1 and extra 0, no ellipsize mode is
                // passed, and the ellipsized width equals the layout width.
                Object[] args = {textToUse, 0, this.end, this.paint, textWidth, this.alignment, direction, 1.0F, 0.0F, this.includePad, null, textWidth, this.maxLines};
                return (StaticLayout) layoutConstructor.newInstance(args);
            } catch (Exception e) {
                throw new LayoutBuildException(e);
            }
        }
    }
}
