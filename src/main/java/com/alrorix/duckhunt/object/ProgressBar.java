/*
 * Draws a bar from two child rectangles: a back one the size of the entity, and a progress one
 * that grows from the left edge. setProgress sets the progress width to the total width times
 * progress over maximum, then centres the rectangle at half that width, so its left edge stays at
 * 0 under AndEngine's centre anchoring. For example, a width of 300 with a maximum of 25 and a
 * progress of 12 gives a width of 144 at x 72. The two colours are set separately.
 */
package com.alrorix.duckhunt.object;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A bar of the given size: the back in one colour, and from its left edge the progress, out of
 * the maximum, in the other.
 */
public class ProgressBar extends Entity {
    private final float maximum;
    private final Rectangle backRectangle;
    private final Rectangle progressRectangle;

    public ProgressBar(float pX, float pY, float pWidth, float pHeight, float pMaximum, float pProgress, VertexBufferObjectManager vbom) {
        super(pX, pY, pWidth, pHeight);
        maximum = pMaximum;
        backRectangle = new Rectangle(pWidth / 2, pHeight / 2, pWidth, pHeight, vbom);
        // Starts at zero width at the left edge; the setProgress call at the end of the
        // constructor gives it its real size.
        progressRectangle = new Rectangle(0, pHeight / 2, 0, pHeight, vbom);
        attachChild(backRectangle);
        // Attached second, so it draws over the back and is child index 1, which RoundTest reads
        // to check the bar's width.
        attachChild(progressRectangle);
        setProgress(pProgress);
    }

    public void setProgress(float pProgress) {
        float width = mWidth * pProgress / maximum;
        progressRectangle.setWidth(width);
        // Positioning by the centre at width/2 keeps the left edge fixed at the bar's x of 0.
        progressRectangle.setX(width / 2);
    }

    public void setBackColor(float pRed, float pGreen, float pBlue, float pAlpha) {
        backRectangle.setColor(pRed, pGreen, pBlue, pAlpha);
    }

    public void setProgressColor(float pRed, float pGreen, float pBlue, float pAlpha) {
        progressRectangle.setColor(pRed, pGreen, pBlue, pAlpha);
    }
}
