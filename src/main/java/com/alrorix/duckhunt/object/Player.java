/*
 * Player sprite driven by a dynamic Box2D circle body: a physics connector copies the body's
 * position, without rotation, onto the sprite and then updates the chasing camera. move() turns an
 * input direction into a velocity, cancelling any part that would push past a 75-pixel margin at
 * the camera's edges. onRestart puts the sprite and body back at the spawn point, and Side clears
 * velocity parts on contact. Subclasses must supply onDie.
 */
package com.alrorix.duckhunt.object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.alrorix.duckhunt.manager.ResourcesManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class Player extends Sprite {

	public Body body;
	private boolean canRun = false;
	private int footContacts = 0;
	private float dX = 0;
	private float dY = 0;
	private float level = 0;
	public int goalsScored = 0;
	private boolean bDoubleShoot = false;
	private boolean bSmall = false;
    public boolean CanJump()
    {
        // True when one or more foot contacts are counted.
        return footContacts >=1;
    }

	private float speed = 5f;
	float defaultSpeed = 5;

	// ---------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------

	public Player(float pX, float pY, VertexBufferObjectManager vbo,
			Camera camera, PhysicsWorld physicsWorld) {
		super(pX, pY, ResourcesManager.getInstance().player_region, vbo);
		createPhysics(camera, physicsWorld);
		camera.setChaseEntity(this);
		_camera = camera;
		// The spawn point is kept so that onRestart can return to it.
		dY = pY;
		dX = pX;
	}

	// ---------------------------------------------
	// CLASS LOGIC
	// ---------------------------------------------

	private Camera _camera;

	private void createPhysics(final Camera camera, PhysicsWorld physicsWorld) {

		// The body is built while the sprite is scaled to 0.7, and the sprite is then shown at
		// 0.9, so the physics circle comes from the smaller scale.
		this.setScale(0.7f);
		body = PhysicsFactory.createCircleBody(physicsWorld, this,
				BodyDef.BodyType.DynamicBody, PhysicsFactory
						.createFixtureDef(0, 0, 0));
		body.setUserData("player");
		this.setScale(0.9f);

		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body,
				true, false) {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);
				// Moves the chasing camera in the same step in which the sprite takes the body's
				// new position, so the view stays with the player.
				camera.onUpdate(0.1f);
			}
		});
	}

	public boolean getDoubleShoot() {
		return bDoubleShoot;
	}

	public boolean getSmall() {
		return bSmall;
	}
	public void move(float x, float y) {
        // Input is scaled by 10 into velocity. For example, (0.5, 0.5) far from any edge gives (5,
        // 5), while x = -1 at getX() 50 with y = 0 reaches the left-edge branch and gives (0, 0).
        // The branches are checked in order, and the first match wins.
        if(getX()<75 && x < 0 && getY()> _camera.getHeight() - 75 && y> 0)
        {
            body.setLinearVelocity(0, 0);
        }else if(getX()<75 && x < 0 && getY()<75 && y< 0)
        {
            body.setLinearVelocity(0, 0);
        }else if(getX()>_camera.getWidth() - 75 && x > 0 )
        {
            // At the right margin, sideways motion stops. Vertical motion also stops if the player
            // is at the top or bottom margin and pushing outward; otherwise it is y * 10.
            body.setLinearVelocity(0, (getY()> _camera.getHeight() - 75 && y> 0) || (getY()<75 && y< 0) ? 0 : y * 10);
        }
        else if(getX()<75 && x < 0 && getY()> _camera.getHeight() - 75 && y> 0)
        {
            body.setLinearVelocity(0, 0);
        }
        else if(getX()<75 && x < 0 && getY()<75 && y< 0)
        {
            body.setLinearVelocity(0, 0);
        }
        else if(getX()<75 && x < 0)
        {
            body.setLinearVelocity(0, y * 10);
        }else if(getX()>_camera.getWidth() - 75 && x > 0 )
        {
            body.setLinearVelocity(0,y * 10);
        }
        else if(getY()>_camera.getHeight() - 75 && y > 0)
        {
            body.setLinearVelocity(x * 10, 0);
        }
		else if(getY()<75 && y < 0)
        {
            body.setLinearVelocity(x * 10, 0);
        }
        else {
            body.setLinearVelocity(x * 10, y * 10);
        }
	}

	public abstract void onDie();

	/**
	 * This moves the sprite and its body back to the constructor coordinates.
	 */
	public void onRestart() {
		this.setPosition(dX, dY);
		// Box2D works in meters, so the pixel spawn point is divided by the pixel-to-meter ratio.
		// The body keeps its current angle.
		body.setTransform(dX / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, dY / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, body.getAngle());
	}

	public void setDoubleShoot(boolean b) {
		bDoubleShoot = b;
	}
	public void setRunning(boolean run) {
		canRun = run;
	}

	public void setSmall(boolean b) {
		if (b)
			this.setScale(0.5f);
		else
			this.setScale(0.9f);
		bSmall = b;
	}

	/**
	 * When topside is true, a positive y velocity is zeroed, and when false, a negative one.
	 * leftside does the same for x, reading the body's velocity again so that the y change is
	 * kept.
	 */
	public void Side(boolean topside, boolean leftside) {
		if (topside) {
			if (body.getLinearVelocity().y > 0)
				body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, 0));
		} else {
			if (body.getLinearVelocity().y < 0)
				body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, 0));
		}
		if (leftside) {
			if (body.getLinearVelocity().x > 0)
				body.setLinearVelocity(new Vector2(0, body.getLinearVelocity().y));
		} else {
			if (body.getLinearVelocity().x < 0)
				body.setLinearVelocity(new Vector2(0, body.getLinearVelocity().y));
		}
	}

	public void SpeedUp(float _level) {
		level = _level;
	}

    public void TempSpeed(boolean speedup)
    {

    }

}
