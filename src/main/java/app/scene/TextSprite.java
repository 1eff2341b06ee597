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
        // Center alignment makes the x given to drawText the horizontal center.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void draw(Canvas canvas) {
        int searchCount = canvas.save();
        int floorX = (int)0;
        canvas.skew((float)floorX,(float)floorX);
        int centerX = (int)getCenterX();
        int centerY = (int)getCenterY();
        int rotationAngle = (int)rotation;
        canvas.rotate((float)rotationAngle,(float)centerX,(float)centerY);

        Paint textPaint = this.paint;
        int alphaDouble = (int) getAlpha();
        textPaint.setAlpha(alphaDouble);

        String displayText = this.text;
        float xPosition = (float) getCenterX();
        // drawText takes a baseline, which is placed a fifth of the vertical extent below center:
        // centerY 300 and width 100 give 320.
        float yPosition = (float)(width / 5.0 + getCenterY());
        canvas.drawText(displayText, xPosition, yPosition, textPaint);
        // Restoring before drawChildren keeps children out of this node's rotation.
        canvas.restoreToCount(searchCount);
        this.drawChildren(canvas);

    }

}
