/*
 * Draws one parallax layer by stacking copies of a shape vertically, offset by the parallax value
 * times this layer's factor. The copies are drawn until they cover the camera height.
 */
package com.alrorix.duckhunt.base;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.shape.Shape;
import org.andengine.opengl.util.GLState;

public class ParallaxLayer extends ParallaxBackground.ParallaxEntity {
    protected float mParallaxFactor;
    protected Shape mShape;

    public ParallaxLayer(final float pParallaxFactor, final Shape pShape) {
        super(pParallaxFactor, pShape);
        this.mParallaxFactor = pParallaxFactor;
        this.mShape = pShape;
    }

    public void onDraw(final GLState pGL, final float pParallaxValue, final Camera pCamera) {
        pGL.pushModelViewGLMatrix();
        {
            final float cameraHeight = pCamera.getHeight();
            // Each copy is placed one unit less than the shape's scaled height, so neighbouring
            // copies overlap by one unit.
            final float shapeHeightScaled = this.mShape.getHeightScaled() - 1;

            // Java's % keeps the sign of the dividend, so only a positive remainder needs shifting
            // down. For example, height 99, value 250 and factor 1 give 52, which the loop turns
            // into -47; a negative remainder is already in place.
            float baseOffset = (pParallaxValue * this.mParallaxFactor) % shapeHeightScaled;
            while (baseOffset > 0) {
                baseOffset -= shapeHeightScaled;
            }

            pGL.translateModelViewGLMatrixf(0, baseOffset, 0);
            float currentMaxY = baseOffset;

            // The do-while draws at least one copy. With offset -47 and step 99, copies start at
            // -47, 52, 151 and so on until the running top reaches the camera height.
            do {
                this.mShape.onDraw(pGL, pCamera);
                pGL.translateModelViewGLMatrixf(0, shapeHeightScaled, 0);
                currentMaxY += shapeHeightScaled;
            } while(currentMaxY < cameraHeight);
        }
        pGL.popModelViewGLMatrix();
    }
}
