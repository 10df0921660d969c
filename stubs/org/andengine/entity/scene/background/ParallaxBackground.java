// Stand-in for AndEngine's ParallaxBackground: draws each parallax entity with the current parallax value.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.opengl.util.GLState;

import java.util.ArrayList;

public class ParallaxBackground {
    private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();
    protected float mParallaxValue;

    public ParallaxBackground(float pRed, float pGreen, float pBlue) {
    }

    public void attachParallaxEntity(ParallaxEntity pParallaxEntity) {
        mParallaxEntities.add(pParallaxEntity);
    }

    public void onUpdate(float pSecondsElapsed) {
    }

    public void onDraw(GLState pGLState, Camera pCamera) {
        for (ParallaxEntity parallaxEntity : mParallaxEntities) {
            parallaxEntity.onDraw(pGLState, mParallaxValue, pCamera);
        }
    }

    public static class ParallaxEntity {
        private final IEntity mEntity;

        public ParallaxEntity(float pParallaxFactor, IEntity pEntity) {
            mEntity = pEntity;
        }

        /**
         * Value and factor are ignored; AndEngine shifts the entity by their product and repeats
         * it across the camera.
         */
        public void onDraw(GLState pGLState, float pParallaxValue, Camera pCamera) {
            mEntity.onDraw(pGLState, pCamera);
        }
    }
}
