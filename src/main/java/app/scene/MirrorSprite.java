package app.scene;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws the part of the bitmap covered by source's bounds, so source is positioned in bitmap
 * pixels, not screen pixels.
 */
public final class MirrorSprite extends BitmapSprite {
    public boolean recycledSeen = false;
    public final SceneNode source;

    public MirrorSprite(double x, double y, double height, double width, SceneNode entity, Bitmap bitmap) {
        super(x, y, height, width, bitmap);
        this.source = entity;
    }

    @Override
    public final void draw(Canvas canvas) {

        int count = canvas.save();
        int centerX = (int) getCenterX();
        int centerY = (int) getCenterY();
        int rotationAngle = (int) rotation;
        canvas.rotate(rotationAngle, centerX, centerY);
        Bitmap image = this.bitmap;
        Paint paint = this.paint;

        int alphaValue = (int) this.getAlpha();
        paint.setAlpha(alphaValue);

        canvas.skew(0, 0);

        // The first frame that finds the bitmap recycled skips the draw and sets recycledSeen;
        // once that is set, no later frame draws it. Children are drawn either way.
        if (!image.isRecycled() && !recycledSeen) canvas.drawBitmap(image, source.getBounds(), getBounds(), paint);
        else {
            recycledSeen = true;
        }
        canvas.restoreToCount(count);
        this.drawChildren(canvas);
    }
}
