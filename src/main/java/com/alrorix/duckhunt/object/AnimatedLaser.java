/*
 * Moves an animated laser sprite in a straight line from its start point towards a target, a fixed
 * number of pixels per update, and animates it as it goes. The constructor turns the start and
 * target into a unit direction once; after that each managed update calls move() while the active
 * flag is set. Once the sprite falls far enough below the camera's visible area, it hides itself,
 * turns off further updates and clears the flag. Start and target must differ, or the direction
 * cannot be computed.
 */
package com.alrorix.duckhunt.object;

import com.alrorix.duckhunt.manager.ResourcesManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedLaser extends AnimatedSprite {
    public boolean isActive = true;
    protected boolean active = true;
    /**
     * Pixels moved along the direction on each update, not per second; setSpeed can change it.
     */
    private int speed = 10;
    private float newX, newY;
    private double accelerationX, accelerationY;
    private Camera camera;
    private ResourcesManager resourceManager;
    private VertexBufferObjectManager vbo;
    private PhysicsWorld physicsWorld;

    public AnimatedLaser(float FromX, float FromY, float ToX, float ToY,
                         ITiledTextureRegion laser_region, VertexBufferObjectManager vbom, Camera c, PhysicsWorld p , ResourcesManager rs) {
        super(FromX, FromY, laser_region, vbom);

        newX = ToX;
        newY = ToY;
        // unit direction vector from the start point towards the target
        double legX = newX - this.mX;
        double legY = newY - this.mY;
        double hypotenuse = Math.sqrt(legX * legX + legY * legY);
        // From (0,0) to (30,40), the hypotenuse is 50, so the direction is (0.6, 0.8); at speed 10
        // each move adds (6, 8).
        accelerationX = (legX / hypotenuse);
        accelerationY = (legY / hypotenuse);
        camera = c;
        physicsWorld = p;
        resourceManager = rs;
        vbo = vbom;
    }

    public void activate() {
        active = true;
    }

    public void deactivate() {
        active = false;
    }

    protected void move() {
        // The += writes the new position into mX/mY before setPosition applies it, and the step
        // does not use elapsed time, so the speed depends on the frame rate.
        this.setPosition((mX += (accelerationX * speed)),
                (mY += (accelerationY * speed)));
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        {
            // stop once the laser has left the bottom of the visible area
            if (this.getY() - 50 > (camera.getCenterY() + camera.getHeight()
                    / 2)) {
                this.setVisible(false);
                // Ignoring updates stops onManagedUpdate from running again, so the laser stays
                // parked off-screen until something re-enables it.
                this.setIgnoreUpdate(true);
                active = false;
            }

            if (active) {
                move();
            }

            // Called whether or not the laser moved, so the tiled animation keeps advancing.
            super.onManagedUpdate(pSecondsElapsed);
        }
    }

    public void setSpeed(int s) {
        speed = s;
    }
}
