package com.alrorix.duckhunt.object;

import org.andengine.engine.camera.BoundCamera;

/**
 * The game's camera: bound to the play area once GameScene sets its bounds.
 */
public class CustomCamera extends BoundCamera {
    public CustomCamera(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }
}
