// Stand-in for AndEngine's PhysicsFactory: Box2D bodies and fixtures for entities.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.IEntity;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

public class PhysicsFactory {
    public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction) {
        final FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = pDensity;
        fixtureDef.restitution = pElasticity;
        fixtureDef.friction = pFriction;
        return fixtureDef;
    }

    public static Body createCircleBody(PhysicsWorld pPhysicsWorld, IEntity pEntity, BodyDef.BodyType pBodyType, FixtureDef pFixtureDef) {
        final BodyDef bodyDef = new BodyDef();
        bodyDef.type = pBodyType;
        // Places the body at the entity's own x and y with no angle; AndEngine uses its scene
        // centre and rotation.
        bodyDef.position.set(pEntity.getX() / PIXEL_TO_METER_RATIO_DEFAULT, pEntity.getY() / PIXEL_TO_METER_RATIO_DEFAULT);
        final Body body = pPhysicsWorld.createBody(bodyDef);
        final CircleShape circle = new CircleShape();
        circle.setRadius(pEntity.getWidthScaled() / 2 / PIXEL_TO_METER_RATIO_DEFAULT);
        pFixtureDef.shape = circle;
        body.createFixture(pFixtureDef);
        circle.dispose();
        return body;
    }
}
