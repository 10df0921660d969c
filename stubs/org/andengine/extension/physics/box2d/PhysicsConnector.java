// Stand-in for AndEngine's PhysicsConnector: puts the entity where its body is (32 pixels a metre).
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

public class PhysicsConnector implements IUpdateHandler {
    private final IEntity mEntity;
    private final Body mBody;
    private final boolean mUpdatePosition;

    /**
     * Unlike AndEngine's connector, this stub ignores pUpdateRotation, so rotation never follows
     * the body.
     */
    public PhysicsConnector(IEntity pEntity, Body pBody, boolean pUpdatePosition, boolean pUpdateRotation) {
        mEntity = pEntity;
        mBody = pBody;
        mUpdatePosition = pUpdatePosition;
    }

    public IEntity getEntity() {
        return mEntity;
    }

    public Body getBody() {
        return mBody;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (mUpdatePosition) {
            final Vector2 position = mBody.getPosition();
            mEntity.setPosition(position.x * PIXEL_TO_METER_RATIO_DEFAULT, position.y * PIXEL_TO_METER_RATIO_DEFAULT);
        }
    }
}
