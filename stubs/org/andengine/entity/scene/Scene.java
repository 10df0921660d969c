// Stand-in for AndEngine's Scene: a background, a child scene that is updated and touched first, touch areas and a touch listener.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

import java.util.ArrayList;

public class Scene extends Entity {
    private Scene mChildScene;
    private ParallaxBackground mBackground;
    private boolean mBackgroundEnabled = true;
    private IOnSceneTouchListener mOnSceneTouchListener;
    private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();

    public Scene getChildScene() {
        return mChildScene;
    }

    public void setChildScene(Scene pChildScene) {
        mChildScene = pChildScene;
    }

    public void setBackground(ParallaxBackground pBackground) {
        mBackground = pBackground;
    }

    public void setBackgroundEnabled(boolean pEnabled) {
        mBackgroundEnabled = pEnabled;
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
        mOnSceneTouchListener = pOnSceneTouchListener;
    }

    public void registerTouchArea(ITouchArea pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if (mBackground != null) {
            mBackground.onUpdate(pSecondsElapsed);
        }
        super.onManagedUpdate(pSecondsElapsed);
        if (mChildScene != null) {
            mChildScene.onUpdate(pSecondsElapsed);
        }
    }

    @Override
    protected void onManagedDraw(GLState pGLState, Camera pCamera) {
        if (mBackground != null && mBackgroundEnabled) {
            mBackground.onDraw(pGLState, pCamera);
        }
        super.onManagedDraw(pGLState, pCamera);
        if (mChildScene != null) {
            mChildScene.onDraw(pGLState, pCamera);
        }
    }

    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        if (mChildScene != null && mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
            return true;
        }
        for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
            final ITouchArea touchArea = mTouchAreas.get(i);
            if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && onAreaTouched(pSceneTouchEvent, touchArea)) {
                return true;
            }
        }
        return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
    }

    protected boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea) {
        // Passes scene coordinates as the local ones, while AndEngine first converts the point
        // into the touch area's own coordinates.
        return pTouchArea.onAreaTouched(pSceneTouchEvent, pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
    }
}
