// Stand-in for AndEngine's BaseOnScreenControl: a base and knob; a touch that starts on the base moves the knob, and the listener gets the value every update period.
package org.andengine.engine.camera.hud.controls;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseOnScreenControl extends HUD implements IOnSceneTouchListener {
    public interface IOnScreenControlListener {
        void onControlChange(BaseOnScreenControl pBaseOnScreenControl, float pValueX, float pValueY);
    }

    private final Sprite mControlBase;
    private final Sprite mControlKnob;
    private float mControlValueX, mControlValueY;
    private boolean mTouched;

    public BaseOnScreenControl(float pX, float pY, Camera pCamera, ITextureRegion pControlBaseTextureRegion, ITextureRegion pControlKnobTextureRegion,
                               float pTimeBetweenUpdates, VertexBufferObjectManager pVertexBufferObjectManager, final IOnScreenControlListener pOnScreenControlListener) {
        setCamera(pCamera);
        mControlBase = new Sprite(pX, pY, pControlBaseTextureRegion, pVertexBufferObjectManager);
        mControlKnob = new Sprite(pX, pY, pControlKnobTextureRegion, pVertexBufferObjectManager);
        attachChild(mControlBase);
        attachChild(mControlKnob);
        setOnSceneTouchListener(this);
        registerUpdateHandler(new TimerHandler(pTimeBetweenUpdates, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                pOnScreenControlListener.onControlChange(BaseOnScreenControl.this, mControlValueX, mControlValueY);
            }
        }));
    }

    public Sprite getControlBase() {
        return mControlBase;
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // Tracks no pointer ID, so once the control is held, any finger's moves steer the knob.
        // The real control follows only the pointer that went down on the base.
        if (pSceneTouchEvent.isActionDown() && mControlBase.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
            mTouched = true;
        }
        if (!mTouched) {
            return false;
        }
        float valueX = 0, valueY = 0;
        if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.getAction() == TouchEvent.ACTION_CANCEL) {
            mTouched = false;
        } else {
            final float radius = mControlBase.getWidth() / 2;
            valueX = (pSceneTouchEvent.getX() - mControlBase.getX()) / radius;
            valueY = (pSceneTouchEvent.getY() - mControlBase.getY()) / radius;
            final float length = (float) Math.hypot(valueX, valueY);
            if (length > 1) {
                valueX /= length;
                valueY /= length;
            }
        }
        mControlValueX = valueX;
        mControlValueY = valueY;
        mControlKnob.setPosition(mControlBase.getX() + valueX * mControlBase.getWidth() / 2, mControlBase.getY() + valueY * mControlBase.getHeight() / 2);
        return true;
    }
}
