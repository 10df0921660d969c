// Stand-in for AndEngine's BoundCamera: a camera whose centre stays inside its bounds when they are enabled.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
    private boolean mBoundsEnabled;
    private float mBoundsXMin, mBoundsYMin, mBoundsXMax, mBoundsYMax;

    public BoundCamera(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    public void setBounds(float pBoundsXMin, float pBoundsYMin, float pBoundsXMax, float pBoundsYMax) {
        mBoundsXMin = pBoundsXMin;
        mBoundsYMin = pBoundsYMin;
        mBoundsXMax = pBoundsXMax;
        mBoundsYMax = pBoundsYMax;
    }

    public void setBoundsEnabled(boolean pBoundsEnabled) {
        mBoundsEnabled = pBoundsEnabled;
    }

    public float getBoundsXMax() {
        return mBoundsXMax;
    }

    public float getBoundsYMax() {
        return mBoundsYMax;
    }

    @Override
    public void setCenter(float pCenterX, float pCenterY) {
        if (mBoundsEnabled) {
            // With bounds narrower than the camera, this yields the minimum plus half the width;
            // the real BoundCamera centres on the bounds instead.
            pCenterX = Math.max(mBoundsXMin + getWidth() / 2, Math.min(pCenterX, mBoundsXMax - getWidth() / 2));
            pCenterY = Math.max(mBoundsYMin + getHeight() / 2, Math.min(pCenterY, mBoundsYMax - getHeight() / 2));
        }
        super.setCenter(pCenterX, pCenterY);
    }
}
