package assets;

import android.graphics.Bitmap;
import android.graphics.Typeface;

/**
 * Screen size and the lock scene's decoded assets. The lock screen decodes the bitmaps and the font
 * once (setting loaded); release() drops them so the next lock scene decodes the current choices
 * of zipper, hook and background again.
 */
public final class Dimens {

    public static int screenWidth;
    public static int screenHeight;
    public static boolean loaded = false;
    public static Typeface font;
    public static Bitmap leftZip;
    public static Bitmap rightZip;
    public static Bitmap hook;
    public static Bitmap background;
    public static Bitmap timeBar;

    public static void release() {
        font = null;
        leftZip = null;
        rightZip = null;
        hook = null;
        background = null;
        timeBar = null;
        loaded = false;
    }
}
