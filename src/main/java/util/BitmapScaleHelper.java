package util;

/**
 * Maps a BitmapSprite scaleMode to the drawing case: mode 1 crops from the top (case 0), mode 2
 * stretches the whole bitmap into the bounds (case 1); any other mode gives -1 and draws nothing.
 */
public final class BitmapScaleHelper {

    public static int ordinal(int scaleMode) {
        switch (scaleMode) {
            case 1:
                return 0;
            case 2:
                return 1;
            default:
                return -1;
        }
    }
}
