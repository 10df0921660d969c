// Stand-in for AndEngine's AnalogOnScreenControl: values from -1 to 1 on each axis, within the unit circle.
package org.andengine.engine.camera.hud.controls;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnalogOnScreenControl extends BaseOnScreenControl {
    public interface IAnalogOnScreenControlListener extends IOnScreenControlListener {
        void onControlClick(AnalogOnScreenControl pAnalogOnScreenControl);
    }

    public AnalogOnScreenControl(float pX, float pY, Camera pCamera, ITextureRegion pControlBaseTextureRegion, ITextureRegion pControlKnobTextureRegion,
                                 float pTimeBetweenUpdates, VertexBufferObjectManager pVertexBufferObjectManager, IAnalogOnScreenControlListener pAnalogOnScreenControlListener) {
        // Nothing calls onControlClick here; the real control can report a knob tap through it.
        super(pX, pY, pCamera, pControlBaseTextureRegion, pControlKnobTextureRegion, pTimeBetweenUpdates, pVertexBufferObjectManager, pAnalogOnScreenControlListener);
    }
}
