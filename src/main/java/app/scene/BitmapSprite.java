/*
 * Draws a bitmap into the node's bounds, rotated about its center and faded by the alpha inherited
 * through the parent chain. The scale mode chooses between stretching the whole bitmap and
 * cropping it from the top. Children are drawn afterwards, without the rotation.
 */
package app.scene;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import util.BitmapScaleHelper;

public class BitmapSprite extends SceneNode {
    public final int scaleMode;
    public final Bitmap bitmap;

    public BitmapSprite(double x, double y, double height, double width, Bitmap bitmap) {
        super(x, y, height, width);
        this.scaleMode = 2;
        this.paint.setColor(0);
        this.bitmap = bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        int saveCount = canvas.save();
        int centerX = (int) getCenterX();
        int centerY = (int) getCenterY();
        int rotationAngle = (int) this.rotation;
        canvas.rotate(rotationAngle, centerX, centerY);

        Paint paint = this.paint;
        int alphaValue = (int) getAlpha();
        paint.setAlpha(alphaValue);

        canvas.skew(0, 0);

        Bitmap image = this.bitmap;
        // A recycled bitmap cannot be drawn, so the canvas is restored and the method returns
        // early; children are skipped in that case too.
        if (image.isRecycled()) {
            canvas.restoreToCount(saveCount);
            return;
        }
        switch (BitmapScaleHelper.ordinal(this.scaleMode)) {
            case 0: {
                Rect originalSource = new Rect(0, 0, image.getWidth(), image.getHeight());
                Rect destRect = this.getBounds();

                // Keeps the full bitmap width and takes only as many rows from the top as match
                // the destination's height-to-width ratio: a destination 200 wide and 100 high
                // over a 400-pixel-tall bitmap takes 0.5 × 400 = 200 rows.
                double cutoffHeight = (double) destRect.height() / destRect.width() * originalSource.height();
                Rect cutoffSource = new Rect(0, 0, originalSource.width(), (int) cutoffHeight);

                canvas.drawBitmap(image, cutoffSource, this.getBounds(), paint);
                break;
            }
            case 1: {
                canvas.drawBitmap(image, new Rect(0, 0, image.getWidth(), image.getHeight()), this.getBounds(), paint);
                break;
            }
        }

        canvas.restoreToCount(saveCount);
        this.drawChildren(canvas);
    }
}
