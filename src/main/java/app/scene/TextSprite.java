/*
 * Draws one line of text centered on the node, using the shared font when one is loaded, rotated
 * about the node's center and faded by inherited alpha. Children are drawn afterwards, without the
 * rotation.
 */
package app.scene;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import assets.Dimens;

public final class TextSprite extends SceneNode {

    public String text;
    public TextSprite(double x, double y, double height, double width,String text){
        super(x, y, height, width);
        this.text = text;
        Typeface face = Dimens.font;
        if (face != null) {
            this.paint.setTypeface(face);
        }
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void draw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.skew(0, 0);
        int centerX = (int)getCenterX();
        int centerY = (int)getCenterY();
        int rotationAngle = (int)rotation;
        canvas.rotate(rotationAngle, centerX, centerY);

        Paint textPaint = this.paint;
        int alphaValue = (int) getAlpha();
        textPaint.setAlpha(alphaValue);

        String displayText = this.text;
        float xPosition = (float) getCenterX();
        // The baseline sits a fifth of the vertical extent below the center: an extent of 100 and
        // a center at 300 put it at 320.
        float yPosition = (float)(width / 5.0 + getCenterY());
        canvas.drawText(displayText, xPosition, yPosition, textPaint);
        canvas.restoreToCount(saveCount);
        this.drawChildren(canvas);

    }

}
