// Stand-in for AndEngine's CameraScene: takes touches in the camera's own coordinates.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

/**
 * Drawing is not overridden, so this stub draws like any scene, while AndEngine's CameraScene
 * draws with its own camera's projection.
 */
public class CameraScene extends Scene {
    protected Camera mCamera;

    public CameraScene(Camera pCamera) {
        mCamera = pCamera;
    }

    public void setCamera(Camera pCamera) {
        mCamera = pCamera;
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        if (mCamera == null) {
            return super.onSceneTouchEvent(pSceneTouchEvent);
        }
        final float dX = mCamera.getXMin(), dY = mCamera.getYMin();
        pSceneTouchEvent.offset(-dX, -dY);
        try {
            return super.onSceneTouchEvent(pSceneTouchEvent);
        } finally {
            pSceneTouchEvent.offset(dX, dY);
        }
    }
}
