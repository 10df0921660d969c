// Stand-in for AndEngine's PhysicsConstants: 32 pixels a metre between entities and Box2D bodies.
package org.andengine.extension.physics.box2d.util.constants;

public interface PhysicsConstants {
    float PIXEL_TO_METER_RATIO_DEFAULT = 32;
}
