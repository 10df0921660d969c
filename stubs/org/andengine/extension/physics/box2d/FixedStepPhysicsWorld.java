// Stand-in for AndEngine's FixedStepPhysicsWorld: steps the Box2D world in fixed steps of 1/stepsPerSecond.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
    private final float mTimeStep;
    private float mSecondsElapsedAccumulator;

    public FixedStepPhysicsWorld(int pStepsPerSecond, Vector2 pGravity, boolean pAllowSleep) {
        super(pGravity, pAllowSleep);
        mTimeStep = 1f / pStepsPerSecond;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        mSecondsElapsedAccumulator += pSecondsElapsed;
        while (mSecondsElapsedAccumulator >= mTimeStep) {
            mWorld.step(mTimeStep, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
            mSecondsElapsedAccumulator -= mTimeStep;
        }
        mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
    }
}
