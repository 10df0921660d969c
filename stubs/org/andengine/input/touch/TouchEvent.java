// Stand-in for AndEngine's TouchEvent: an action at a point in scene coordinates.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;
    private final int mAction;
    private float mX, mY;

    public TouchEvent(int pAction, float pX, float pY) {
        mAction = pAction;
        mX = pX;
        mY = pY;
    }

    public int getAction() {
        return mAction;
    }

    public boolean isActionDown() {
        return mAction == ACTION_DOWN;
    }

    public boolean isActionUp() {
        return mAction == ACTION_UP;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void offset(float pDeltaX, float pDeltaY) {
        mX += pDeltaX;
        mY += pDeltaY;
    }
}
