/*
 * Drives three pieces directly, with no activity or engine: a laser's flight and stop, a parallax
 * layer's translate and draw calls, and the text returned for an unknown message key.
 */
package com.alrorix.duckhunt;

import com.alrorix.duckhunt.base.ParallaxLayer;
import com.alrorix.duckhunt.object.AnimatedLaser;
import com.alrorix.duckhunt.scene.Messages;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.shape.Shape;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class UncalledPiecesTest {
    private final Camera camera = new Camera(0, 0, 800, 480);

    @Test
    public void theLaserFliesTowardsItsTargetAndStopsPastTheView() {
        AnimatedLaser laser = new AnimatedLaser(0, 0, 30, 40, new TiledTextureRegion(null, 8, 8, 1), null, camera, null, null);
        // Aimed from (0,0) at (30,40), one update moves the laser a step of length 10 along the
        // 3-4-5 direction, which brings it to (6,8).
        laser.onUpdate(0.016f);
        assertEquals(6, laser.getX(), 0.001);
        assertEquals(8, laser.getY(), 0.001);
        // Placed at y 531, beyond the 480-high camera, the laser is hidden by the next updates and
        // does not move.
        laser.setPosition(0, 531);
        laser.onUpdate(0.016f);
        laser.onUpdate(0.016f);
        assertFalse(laser.isVisible());
        assertEquals(531, laser.getY(), 0.001);
    }

    @Test
    public void theLayerTilesItsShapeAlongYFromTheWorkedOutOffset() {
        final List<String> calls = new ArrayList<String>();
        Shape tile = new Shape(0, 0, 50, 101) {
            @Override
            public void onDraw(GLState pGLState, Camera pCamera) {
                calls.add("draw");
            }
        };
        GLState gl = new GLState() {
            @Override
            public void translateModelViewGLMatrixf(float pX, float pY, float pZ) {
                calls.add(pX + "," + pY);
            }
        };
        // The expected calls are one translate to y -50, then six draws, each followed by a step
        // of 100. Six tiles starting from -50 reach 550, which covers the 480-high view.
        new ParallaxLayer(1, tile).onDraw(gl, 250, camera);
        List<String> expected = new ArrayList<String>(List.of("0.0,-50.0"));
        for (int i = 0; i < 6; i++) {
            expected.addAll(List.of("draw", "0.0,100.0"));
        }
        assertEquals(expected, calls);
    }

    @Test
    public void aMissingMessageKeyComesBackMarked() {
        assertEquals("!missing.key!", Messages.getString("missing.key"));
    }
}
