// Stand-in for AndEngine's PhysicsConnectorManager.
package org.andengine.extension.physics.box2d;

import org.andengine.entity.IEntity;

import java.util.ArrayList;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
    public void onUpdate(float pSecondsElapsed) {
        for (PhysicsConnector physicsConnector : new ArrayList<PhysicsConnector>(this)) {
            physicsConnector.onUpdate(pSecondsElapsed);
        }
    }

    public PhysicsConnector findPhysicsConnectorByShape(IEntity pEntity) {
        for (PhysicsConnector physicsConnector : this) {
            if (physicsConnector.getEntity() == pEntity) {
                return physicsConnector;
            }
        }
        return null;
    }
}
