// Stand-in for AndEngine's HUD: a camera scene drawn and touched before the scene.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {
    public HUD() {
        super(null);
        setBackgroundEnabled(false);
    }
}
