// Stand-in for AndEngine's Shape: a rectangle around its centre that can be touched; blending and culling are not drawn.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public class Shape extends Entity implements ITouchArea {
    public Shape(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    public void setWidth(float pWidth) {
        mWidth = pWidth;
    }

    public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
    }

    public void setCullingEnabled(boolean pCullingEnabled) {
    }

    @Override
    public boolean contains(float pX, float pY) {
        return Math.abs(pX - mX) <= getWidthScaled() / 2 && Math.abs(pY - mY) <= getHeightScaled() / 2;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }
}
