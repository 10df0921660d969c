/*
 * Runs one round of a shooting-gallery game in which ducks glide in from the left and targets from
 * the right, each on a stick, while stars appear that give back a shot. createScene builds the
 * background, HUD, physics world, player and curtains, and a 0.1 s repeating timer then spawns
 * waves and checks for escapes once firstStart has run. Shoot hit-tests the scene's children by
 * their user-data tags, then updates the score, the kill lists, the level and the heart tile that
 * counts shots fired; removeHeart starts a reload when the shots run out. An escaped duck or
 * target, or an enemy body touching the player, leads to onDies, which shows the level-complete
 * window whose buttons onSceneTouchEvent then hit-tests. The flags firstTouch, gameOverDisplayed
 * and isReloading gate each of these paths.
 */
package com.alrorix.duckhunt.scene;

import android.content.Intent;
import android.view.View;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.alrorix.duckhunt.R;
import com.alrorix.duckhunt.base.BaseScene;
import com.alrorix.duckhunt.extras.LevelCompleteWindow;
import com.alrorix.duckhunt.manager.SceneManager;
import com.alrorix.duckhunt.object.Player;
import com.alrorix.duckhunt.object.ProgressBar;
import com.alrorix.duckhunt.object.User;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.engine.camera.hud.controls.BaseOnScreenControl;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.debugdraw.DebugRenderer;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.align.HorizontalAlign;

/**
 * Acts as its own scene touch listener; every decision about spawning, hits and game over keys off
 * the user-data strings ("duck", "target", "bullet", "stick", "impact", "killed") that each child
 * sprite carries.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener {
	private HUD gameHUD;
	private Text scoreText;
	private TiledSprite heartObject;
	/**
	 * Grows only through addToScore, and is passed to the level-complete window and the share
	 * text.
	 */
	private int score = 0;
	private double multiplier = 0;
	private boolean gameOverDisplayed = false;
	/**
	 * Stays false until firstStart runs; the spawn timer does nothing before then, and
	 * onSceneTouchEvent uses it to tell the starting tap from shooting taps.
	 */
	private boolean firstTouch = false;
	/**
	 * Together with killTarget, this is compared against levelRate in Shoot to decide level-ups
	 * and to fill the progress bar.
	 */
	private int killDuck = 0;
	private int killTarget = 0;

	/**
	 * Starts at 1 and only rises; it shortens the spawn interval, adds a star and a target per
	 * wave every three levels, and widens the duck texture choice up to six.
	 */
	private int level = 1;
	/**
	 * Spawn threshold in 0.1 s timer ticks; the timer spawns once rateCounter exceeds
	 * addRateSeconden - level, so level 1 gives a wave every 20 ticks (2 s), and from level 20 on
	 * a wave comes on every tick.
	 */
	private int addRateSeconden = 20;
	private int rateCounter = 0;
	private boolean oneShot = false;
	private boolean stopShot = false;
	private Text againstText;
	private boolean oneGoal = false;
	/**
	 * These lists only grow; their sizes become the duck, target and star tallies shown at game
	 * over, and the contains checks in Shoot stop an item being counted twice.
	 */
	private ArrayList<IEntity> killDucks = new ArrayList<IEntity>();
	private ArrayList<IEntity> killTargets = new ArrayList<IEntity>();
	private ArrayList<IEntity> killStar = new ArrayList<IEntity>();
	private ArrayList<IEntity> killSticks = new ArrayList<IEntity>();
	/**
	 * Raised by every CreateDuck or CreateTarget call at call time, not when the sprite appears;
	 * addLevelObjects adds stars once it exceeds 1 and then sets it back to zero.
	 */
	private int enemiesCreated = 0;
	private static final int MENU_SHOOT = 888;
	private static final int MENU_FORWARD = 999;
	/**
	 * Baseline for the non-forced path of addToScore, which updates it on every add.
	 */
	private float previousPlayerY = 0;

	/**
	 * While true Shoot does nothing; removeHeart sets it and its reload timer clears it.
	 */
	private boolean isReloading = false;

	private IMenuItem shootButton;

	private Player player;
	private LevelCompleteWindow levelCompleteWindow;

	private Sprite water;
	private LoopEntityModifier moveWater;
	private Sprite green;
	private LoopEntityModifier moveGreen;
	/**
	 * Added to levelRate on every level-up, together with a term that grows with the level.
	 */
	private int defaultlevelRate = 10;

	private ProgressBar progressLevel;

	private Text multiplierText;
	private Text multiplayerText;
	/**
	 * Only created when the control_analog resource is true, which is why onDies touches it only
	 * under the same check.
	 */
	private AnalogOnScreenControl velocityOnScreenControl;

	private Sprite leftCurtain;
	private Sprite rightCurtain;
	/**
	 * The In modifiers slide the curtains from off-screen to 50 px inside each edge in 1 s, and
	 * the Out ones reverse that; they are built once and reused.
	 */
	private MoveXModifier moveLeftCurtainIn;
	private MoveXModifier moveRightCurtainIn;
	private MoveXModifier moveLeftCurtainOut;
	private MoveXModifier moveRightCurtainOut;

	/**
	 * Zero-gravity world that is stepped as a scene update handler and disposed in disposeScene.
	 */
	private PhysicsWorld physicsWorld;

	@Override
	public void createScene() {
		resourcesManager.menuSound.stop();
		if (resourcesManager.ads!=null) {
			activity.runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	        	resourcesManager.ads.setVisibility(View.VISIBLE);
	        }
			});
		}
		// Spawn and star positions read getBoundsXMax and getBoundsYMax, so these 800 x 480 bounds
		// also set where enemies enter and leave.
		camera.setBounds(0, 0, 800, 480);
		camera.setBoundsEnabled(true);
		if (resourcesManager.defaultsharedpreferences.getBoolean("sound",true)==true){
		resourcesManager.gameSound.play();
		}
		userMap = new HashMap<String, User>();
		
		createBackground(0,0,0);
		createHUD();
		createPhysics();
		CreatePlayer();

		moveLeftCurtainIn= new MoveXModifier(1f, -100 ,50 );
		moveRightCurtainIn=  new MoveXModifier(1f, 900 ,800-50 );

		moveLeftCurtainOut= new MoveXModifier(1f,  50 ,-100);
		moveRightCurtainOut= new MoveXModifier(1f,  800-50 ,900 );
		// Built now but only set moving by startAnimate after the first touch.
		green = new Sprite(camera.getCenterX()-100, resourcesManager.panelGreen_region.getHeight()/2+camera.getCenterX()/3.5f, resourcesManager.panelGreen_region, vbom);
		green.setZIndex(20);
		this.attachChild(green);
		
		moveGreen = new LoopEntityModifier(new SequenceEntityModifier(
					new MoveXModifier(25, camera.getCenterX()-100, camera.getCenterX()+100), new MoveXModifier(25,camera.getCenterX()+100, camera.getCenterX()-100)));

		water = new Sprite(camera.getCenterX()-100, 100, resourcesManager.sideRight_region, vbom);
		water.setZIndex(50);
		this.attachChild(water);
		
		// Both curtains start off-screen at x -100 and 900 and close over the edges with the In
		// modifiers registered below; firstStart opens them and onDies closes them again.
		leftCurtain = new Sprite(-100, camera.getCenterY()+100, resourcesManager.leftCurtain_region, vbom);
		leftCurtain.setZIndex(500);
		this.attachChild(leftCurtain);
		rightCurtain = new Sprite(900, camera.getCenterY()+100, resourcesManager.rightCurtain_region, vbom);
		rightCurtain.setZIndex(500);
		this.attachChild(rightCurtain);
		
		leftCurtain.registerEntityModifier(moveLeftCurtainIn);
		rightCurtain.registerEntityModifier(moveRightCurtainIn);

		moveWater = new LoopEntityModifier(new SequenceEntityModifier(
				new MoveXModifier(15, camera.getCenterX()-100, camera.getCenterX()+100), new MoveXModifier(15,camera.getCenterX()+100, camera.getCenterX()-100)));
		
		// The spawning, counter and escape checks run only after the first touch and stop once the
		// game-over window is up, although the handler stays registered.
		registerUpdateHandler(new TimerHandler(0.1f, true,
			new ITimerCallback() {
				public void onTimePassed(final TimerHandler pTimerHandler) {
					if (!gameOverDisplayed) {
						if (firstTouch==true) {
							// The check runs before the increment and addLevelObjects resets the
							// counter to 0; at level 1 a spawn on counter 20 leaves it at 1, and
							// 19 more ticks bring it past 19 again.
							if (rateCounter>(addRateSeconden-level)) {
								addLevelObjects();
							}
							rateCounter++;
							// Escaped ducks and targets end the game through player.onDie.
							CheckIfDucksCrossed();
							CheckIfTargetsCrossed();
						}
					}
				}
			}));
		createGameOverText();

		// The window is created here but stays empty until displayGameOverText calls display; its
		// high z-index keeps it above every sprite.
		levelCompleteWindow = new LevelCompleteWindow(this.vbom, resourcesManager, camera, activity);
		levelCompleteWindow.setZIndex(99999);
		
		setOnSceneTouchListener(this);
		killDuck=0;
		killTarget=0;
		sortChildren();
	}

	@Override
	public void onBackKeyPressed() {
		resourcesManager.gameSound.stop();
		resourcesManager.menuSound.stop();
		SceneManager.getInstance().loadMenuScene(engine);
		sortChildren();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME;
	}

	@Override
	public void disposeScene() {
		camera.setHUD(null);
		camera.setChaseEntity(null);
		camera.setCenter(400, 240);
		physicsWorld.dispose();
	}

	/**
	 * Only speedWater is used, as the parallax factor of the main background layer; the orange
	 * panel layer has factor 0 and never scrolls, and every current caller passes 0, so the whole
	 * background stands still.
	 */
	private void createBackground(float speedWater, float speedWaterSide, float speedSideGreen) {
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		ParallaxBackground.ParallaxEntity parallaxBackground = new ParallaxBackground.ParallaxEntity(speedWater, new Sprite(resourcesManager.game_background_region.getWidth()/2,
				resourcesManager.game_background_region.getHeight()/2,
								resourcesManager.game_background_region, vbom));
		
		ParallaxBackground.ParallaxEntity parallaxBackgroundPanelOrange = new ParallaxBackground.ParallaxEntity(0, new Sprite(resourcesManager.panelOrange_region.getWidth()/2,
				resourcesManager.panelOrange_region.getHeight()/2+(camera.getHeight()/1.3f),
								resourcesManager.panelOrange_region, vbom));
		autoParallaxBackground.attachParallaxEntity(parallaxBackground);
		autoParallaxBackground.attachParallaxEntity(parallaxBackgroundPanelOrange);
		
		setBackground(autoParallaxBackground);

	}

	private void createHUD() {
	    gameHUD = new HUD();

		// The bar runs from 0 to 100, and Shoot sets it to the kill total as an integer percentage
		// of levelRate.
		progressLevel = new ProgressBar(camera.getCenterX(), 75, 300, 30, 100, 0, vbom);
		progressLevel.setProgress(0);
		progressLevel.setBackColor(0.24705882352941178f, 0.6470588235294118f, 0.8784313725490196f, 1f);
		progressLevel.setProgressColor(0.9098039215686274f, 0.41568627450980394f, 0.09019607843137255f, 1f);

		// Shows "Tap to Start" until firstStart replaces it with the score; its 30-character
		// capacity bounds any later text.
		scoreText = new Text(400, 380, resourcesManager.font, "Tap to Start", 30, new TextOptions(
				HorizontalAlign.CENTER), vbom);
		scoreText.setZIndex(900);

		multiplierText = new Text(camera.getWidth()-50, 450, resourcesManager.font, "", 15, new TextOptions(
				HorizontalAlign.RIGHT), vbom);
		multiplierText.setZIndex(900);

		// The tile index counts shots used: 0 is full, each shot without a star hit adds one, a
		// star hit takes one away, and tile 3 is shown while reloading.
		heartObject = new TiledSprite(100, 380, resourcesManager.heart_region, vbom);
		heartObject.setZIndex(900);

		gameHUD.attachChild(heartObject);
		gameHUD.attachChild(scoreText);
		gameHUD.attachChild(multiplierText);
		gameHUD.attachChild(progressLevel);

		final MenuScene menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 0);

		// The shoot button is placed on the menu scene, which scales it to 1.2 when pressed, but
		// its taps are detected by the box test in onSceneTouchEvent.
		shootButton = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_SHOOT, resourcesManager.shoot, vbom), 1.2f, 1);
		shootButton.setAlpha(0.5f);
		
		menuChildScene.buildAnimations();
		menuChildScene.setBackgroundEnabled(false);

		final int buttonY = (int)(camera.getHeight() - resourcesManager.mOnScreenControlBaseTextureRegion.getHeight());

		int chaseX=0;
		int chaseY=0;
		// The "onscreencontrols" preference swaps sides: when it is true the shoot button sits
		// bottom right with the stick bottom left, and when false they are mirrored.
		if (resourcesManager.defaultsharedpreferences.getBoolean("onscreencontrols",true)==true) {
			shootButton.setPosition(camera.getWidth()-75, 75);
			chaseX=100;
			chaseY=100;
		} else {
			shootButton.setPosition(75, 75);
			chaseX=(int)(camera.getWidth()-100);
			chaseY=100;
		}
		boolean analog = false;
		// The control_analog string resource picks the control scheme for the whole scene: stick
		// plus shoot button when true, direct tap-to-shoot when false.
		if (Boolean.parseBoolean(activity.getString(R.string.control_analog))) {
			analog = true;			
		} else {
			analog = false;
		}
		if (analog==true) {
			menuChildScene.addMenuItem(shootButton);
			
			velocityOnScreenControl = new AnalogOnScreenControl(
					chaseX,
					chaseY,
					this.camera,
					resourcesManager.mOnScreenControlBaseTextureRegion,
					resourcesManager.mOnScreenControlKnobTextureRegion,
					0.1f,
					this.vbom, 
					new AnalogOnScreenControl.IAnalogOnScreenControlListener() {
				@Override
				public void onControlChange(final BaseOnScreenControl pBaseOnScreenControl, final float pValueX, final float pValueY) {
					// Before the game starts, only a deflection on both axes counts, and that
					// first move also starts the game; once firstTouch is set every change,
					// including the return to (0,0), is forwarded to player.move.
					if ((pValueX != 0 && pValueY != 0) || firstTouch) {
						player.move(pValueX, pValueY);
						if (firstTouch==false) {
							firstStart();
						}
					}
				}
				@Override
				public void onControlClick(final AnalogOnScreenControl pAnalogOnScreenControl) {
					//do nothing
				}
			});
			velocityOnScreenControl.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			velocityOnScreenControl.getControlBase().setAlpha(0.5f);

			// The stick is installed as a child scene, so it takes touches before this scene's own
			// touch listener.
			this.setChildScene(velocityOnScreenControl);
		}

		gameHUD.attachChild(menuChildScene);
		camera.setHUD(gameHUD);
	}

	@Override
	public void createMultiplayerGame() {
	}

	public void startAnimate() {
		// Both loops travel 100 px either side of the camera center: the green panel at 25 s per
		// leg and the water strip at 15 s per leg.
		green.registerEntityModifier(moveGreen);
		water.registerEntityModifier(moveWater);
	}
	
	public void stopAnimate() {
		// Cancels the loops started by startAnimate on both sprites.
		water.resetEntityModifiers();
		green.resetEntityModifiers();
	}

	private void firstStart() {
		// Reached from the first tap or the first two-axis stick move, and guarded by firstTouch
		// so that it runs once.
		showPopUp(gameHUD, "Let GO!");
		this.startAnimate();
		scoreText.setText("0");
		firstTouch = true;
		leftCurtain.registerEntityModifier(moveLeftCurtainOut);
		rightCurtain.registerEntityModifier(moveRightCurtainOut);

		// Spawns a big duck on the left and a middle-size target on the right straight away, so
		// the screen is not empty while the timer counts to its first wave; these two calls also
		// bring enemiesCreated to 2, so the first wave adds stars.
		CreateDuck(-100, camera.getCenterY()-100, 1, 10);
		CreateTarget(camera.getBoundsXMax()+100, camera.getCenterY(), 0.8f, 9);
	}

	private void CheckIfDucksCrossed() {
		// Matches are collected first and cleared afterwards, because ClearEntity detaches the
		// child and would shift the indices the loop is walking.
		ArrayList<IEntity> killEntities = new ArrayList<IEntity>();
		for(int i = 0; i<this.getChildCount(); i++) {
			IEntity e = this.getChildByIndex(i);
			if (e!=null) {
				if (e.getUserData()!=null) {
					if (e.getUserData().toString()=="duck") {
						// Ducks travel to boundsXMax + 50 (850 with these bounds), so with the
						// camera at 0..800 a duck counts as escaped once it passes 830, shortly
						// before its move ends.
						if (e.getX() > camera.getXMax()+30) {
							killEntities.add(e);
						}
					}
				}
			}
		}
		for (int k=0;k<killEntities.size();k++) {
			ClearEntity(killEntities.get(k));
			// One call per escaped duck; the onDie override only acts while gameOverDisplayed is
			// false, so a second escape in the same tick does not repeat the game-over steps.
			player.onDie();
		}
	}
	
	private void CheckIfTargetsCrossed() {
		ArrayList<IEntity> killEntities = new ArrayList<IEntity>();
		for(int i = 0; i<this.getChildCount(); i++) {
			IEntity e = this.getChildByIndex(i);
			if (e!=null) {
				if (e.getUserData()!=null) {
					if (e.getUserData().toString()=="target") {
						// Targets travel left to -100, so they count as escaped once past x -30
						// with the camera at 0.
						if (e.getX() < camera.getXMin()-30) {
							killEntities.add(e);
						}
					}
				}
			}
		}
		for (int k=0;k<killEntities.size();k++) {
			ClearEntity(killEntities.get(k));
			player.onDie();
		}
	}
	
	private void addLevelObjects() {
		// A wave adds (level / 3) + 1 enemies, plus the same number of stars when more than one
		// enemy was made since the last star drop.
		Random random = new Random();
		if (enemiesCreated>1) {
			// Level 1 and 2 give 1 star, level 3 gives 2 and level 6 gives 3; at level 1 each wave
			// makes one enemy, so stars come on every other wave, while from level 3 every wave
			// qualifies.
			int nrOfBullets = (level/3)+1;
			enemiesCreated=0;
			for (int h=0;h<nrOfBullets;h++) {
				// With 800 x 480 bounds, stars land at x 75..724 and y 75..404, away from the
				// edges.
				CreateBullet(random.nextInt((int)camera.getBoundsXMax()-150)+75, random.nextInt((int)camera.getBoundsYMax()-150)+75, "star_gold");
			}
		}
		
		int nrOfTargets = (level/3)+1;
		for (int h=0;h<nrOfTargets;h++) {
			// A first roll of 3 (one chance in three) makes a target and 1 or 2 makes a duck; a
			// second roll picks the lane, with 1 giving a small, fast one at centerY + 100 (scale
			// 0.6, 7 s), 2 a middle one at centerY (0.8, 8.5 s) and 3 a big, slow one at centerY -
			// 100 (1.0, 10 s).
			int i = random.nextInt(3)+1;
			if (i==3) {
				i = random.nextInt(3)+1;
				if (i==1) {
					CreateTarget(camera.getBoundsXMax()+100, camera.getCenterY()+100, 0.6f, 7); //small	
				} else if (i==2) {
					CreateTarget(camera.getBoundsXMax()+100, camera.getCenterY(), 0.8f, 8.5f); //middle	
				} else if (i==3) {
					CreateTarget(camera.getBoundsXMax()+100, camera.getCenterY()-100, 1f, 10); //big	
				}
			} else {
				i = random.nextInt(3)+1;
				if (i==1) {
					CreateDuck(-100, camera.getCenterY()+100, 0.6f, 7); //small	
				} else if (i==2) {
					CreateDuck(-100, camera.getCenterY(), 0.8f, 8.5f); //middle	
				} else if (i==3) {
					CreateDuck(-100, camera.getCenterY()-100, 1f, 10); //big	
				}
			}
		}
		// Resetting here restarts the tick count that the timer in createScene compares against
		// addRateSeconden - level.
		rateCounter = 0;
		sortChildren();
	}

	private void CreateBullet(float starX, float starY, String type) {
		// Stars carry the "bullet" tag; shooting one gives back a shot through addHeart.
		Sprite starObject = new Sprite(starX,  starY, resourcesManager.getGameTexture(type), vbom);
		// The star pulses from scale 1 to 1.3 on a loop.
		LoopEntityModifier mod1 = new LoopEntityModifier(new ScaleModifier(1, 1, 1.3f));
		starObject.registerEntityModifier(mod1);
		starObject.setZIndex(999);
		starObject.setUserData("bullet");
		starObject.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// The star fades in over 0.7 s, stays for 6 s and fades out over 0.7 s; Shoot only counts
		// hits above alpha 0.5, and cleanEntities removes it once its alpha is under 0.1.
		SequenceEntityModifier anime = new SequenceEntityModifier( new AlphaModifier(0.7f,0f,1f), new DelayModifier(6f), new AlphaModifier(0.7f,1f,0f) );
		starObject.registerEntityModifier(anime);
		attachChild(starObject);
	}

	private void CreateTarget(final float x, final float y, final float scale, final float speed) {
		// enemiesCreated rises at call time, while the sprite only appears after a random delay of
		// 0 to 1 s, so enemies of one wave do not enter together.
		final Random random = new Random();
		enemiesCreated++;
		registerUpdateHandler(new TimerHandler(random.nextFloat(), true,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						Sprite target = new Sprite(x, y, resourcesManager.target_region, vbom);
						target.setUserData("target");
						target.setScale(scale);
						target.setZIndex(800);
						target.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
						// The stick is attached as a child of the target, so it moves with it and
						// fades with it when the target is shot; its texture is one of "stick1" to
						// "stick3".
						Sprite stick = new Sprite(target.getWidth()/2, 40-target.getHeight()/2, resourcesManager.getGameTexture("stick"+(random.nextInt(3)+1)), vbom);
						stick.setUserData("stick");
						stick.setScale(scale);
						stick.setZIndex(800);
						stick.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
						// The move runs right to left over speed seconds no matter how far x is
						// from -100, so a start further right means a faster crossing.
						MoveXModifier anime = new MoveXModifier(speed, x, -100);
						target.registerEntityModifier(anime);
						target.attachChild(stick);
						attachChild(target);
						// The handler is registered as repeating but removes itself on its first
						// run, so each call yields exactly one sprite.
						unregisterUpdateHandler(pTimerHandler);
					}
				}));
	}
	private void CreateDuck(final float x, final float y, final float scale, final float speed) {
		final Random random = new Random();
		enemiesCreated++;
		registerUpdateHandler(new TimerHandler(random.nextFloat(), true,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						// The duck texture is drawn from "duck1" up to "duck" + level, capped at
						// 6: level 1 only ever shows duck1, level 4 draws from duck1..duck4.
						int l = level;
						if (l>6) {
							l=6;
						}
						int typeDuck = random.nextInt(l)+1;
						Sprite duck = new Sprite(x, y, resourcesManager.getGameTexture("duck"+typeDuck), vbom);
						duck.setUserData("duck");
						duck.setScale(scale);
						duck.setZIndex(800);
						Sprite stick = new Sprite(duck.getWidth()/2, 40-duck.getHeight()/2, resourcesManager.getGameTexture("stick"+(random.nextInt(3)+1)), vbom);
						stick.setUserData("stick");
						stick.setScale(scale);
						stick.setZIndex(800);
						// Moves left to right over speed seconds to boundsXMax + 50, which
						// CheckIfDucksCrossed treats as an escape.
						MoveXModifier mod1 = new MoveXModifier(speed, x, camera.getBoundsXMax()+50);
						// Bobs 10 px above and below its lane, taking 2 s each way, on top of the
						// horizontal move.
						LoopEntityModifier wave = new LoopEntityModifier(new SequenceEntityModifier(new MoveYModifier(2f, y-10, y+10), new MoveYModifier(2f,y+10, y-10)));
						duck.registerEntityModifier(mod1);
						duck.registerEntityModifier(wave);
						duck.attachChild(stick);
						attachChild(duck);
						unregisterUpdateHandler(pTimerHandler);
					}
				}));
	}

	private void addToScore(int i, boolean force) {
		// Without force the points only count once the player has risen more than 150 px above the
		// Y of the last add; Shoot always passes force, so each hit adds exactly i.
		final float y = player.getY();
		if (y>previousPlayerY+150 || force) {
			score = score + i;
			scoreText.setText(""+score);
			previousPlayerY = y;
		}
	}

	private void displayGameOverText() {
		// Setting gameOverDisplayed here stops the spawn timer and sends later taps to the window
		// buttons.
		resourcesManager.gameSound.stop();
		if (resourcesManager.defaultsharedpreferences.getBoolean("sound",true)==true){
		resourcesManager.gameoverSound.play();
		}
		// The list sizes passed here are the unique ducks, targets and stars shot this round.
		levelCompleteWindow.display(this, score, camera, activity,killDucks.size(),killTargets.size(),killStar.size());
		camera.setChaseEntity(null);
		gameOverDisplayed = true;
	}

	private void addMultiplier(double i) {
		// A zero step leaves multiplier as it is; any other value is added to it.
		if (i!=0) {
			multiplier = multiplier + i;
			NumberFormat nf = NumberFormat.getNumberInstance();
   		    nf.setMinimumFractionDigits(0);
			nf.setMaximumFractionDigits(0);
		}
	}

	private void HideEntity(final String name, final boolean kill) {
		// Matches are collected before any change, so hiding or clearing does not disturb the
		// index walk.
		ArrayList<IEntity> killEntities = new ArrayList<IEntity>();
		// remove entities
		for(int i = 0; i<this.getChildCount(); i++) {
			IEntity e = this.getChildByIndex(i);

			// Children without user data throw inside the try and are skipped.
			try {
				if (e.getUserData().equals(name)) {
					killEntities.add(e);
				}
			} catch (Exception ex) {

			}
		}
		int k = 0;
		for (k=0;k<killEntities.size();k++) {
			if (kill == false) {
				killEntities.get(k).setVisible(false);
			} else {
				ClearEntity(killEntities.get(k));
			}
		}
	}

	private void ClearEntity(final IEntity entity) {
		// Retagging as "killed" keeps every tag-based scan from matching the entity again, even
		// while a pending list still refers to it.
		entity.setVisible(false);
		entity.setUserData("killed");
		entity.setIgnoreUpdate(true);
		entity.clearEntityModifiers();
		entity.clearUpdateHandlers();
		entity.detachSelf();

		// Entities with no physics body make this lookup fail, and the empty catch lets the visual
		// cleanup above stand alone.
		try {
			final PhysicsConnector physicsConnector = this.physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(entity);
			final Body spritebody = physicsConnector.getBody();
			// The body is moved to the origin and deactivated before it is destroyed, and its tag
			// is changed so a contact callback on it no longer matches "enemy" or "player".
			spritebody.setTransform(0,0,0);
			spritebody.setActive(false);
			spritebody.setUserData("killed");
			this.physicsWorld.destroyBody(spritebody);
		} catch (final Exception e) {

		}
	}

	private void cleanEntities(boolean all) {
		ArrayList<IEntity> killEntities = new ArrayList<IEntity>();
		for(int i = 0; i<this.getChildCount(); i++) {
			final IEntity e = this.getChildByIndex(i);
			if (all == false) {
				// In the partial sweep, only children that are nearly transparent go: shot ducks
				// and targets after their fade, expired stars and faded impact marks.
				if (e.getAlpha()<0.1f) {
					killEntities.add(e);
				}
			} else {
				killEntities.add(e);
			}
		}
		int k = 0;
		for (k=0;k<killEntities.size();k++) {
			ClearEntity(killEntities.get(k));
		}
	}

	private void cleanAllTargets(boolean animated) {
		ArrayList<IEntity> killEntities = new ArrayList<IEntity>();
		// remove entities
		for(int i = 0; i<this.getChildCount(); i++) {
			// Removes ducks, targets and stars; onDies calls it without effects, while a level-up
			// calls it with a blast and its sound at each removed item.
			final IEntity e = this.getChildByIndex(i);
			if (e!=null) {
				if (e.getUserData()!=null) {
					if (e.getUserData().toString()!="") {
						if ((e.getUserData().toString()=="target") || (e.getUserData().toString()=="duck") || (e.getUserData().toString()=="bullet")) {
							killEntities.add(e);
						}
					}
				}
			}
		}
		int k = 0;
		for (k=0;k<killEntities.size();k++) {
			if (animated==true) {
				createImpactBlast(killEntities.get(k).getX(), killEntities.get(k).getY(), resourcesManager.impactBlast_region);
			}
			ClearEntity(killEntities.get(k));
		}
	}

	private void createImpactBlast(float x, float y, ITiledTextureRegion impactRegion ) {
		if (resourcesManager.defaultsharedpreferences.getBoolean("sound",true)==true){
		resourcesManager.explosionSound.play();
		}
		// The blast animates at 50 ms per frame and is cleared after 0.5 s by a one-shot timer on
		// the engine.
		final AnimatedSprite medImpact = new AnimatedSprite(x, y, impactRegion, vbom);

		engine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback()
		{
		    public void onTimePassed(final TimerHandler pTimerHandler)
		    {
		        pTimerHandler.reset();
		        engine.unregisterUpdateHandler(pTimerHandler);
				ClearEntity(medImpact);

		    }
		}));
		
		medImpact.setUserData("impact");
		medImpact.setCullingEnabled(true);
		medImpact.setZIndex(200);
		medImpact.animate(50);
		attachChild(medImpact);
	}
	private void createImpact(float x, float y, ITextureRegion impactRegion) {

		// A hit mark at the shot point that fades out over 2 s; it is removed on a later shot by
		// cleanEntities.
		final Sprite medImpact = new Sprite(x, y, impactRegion, vbom);

		medImpact.setUserData("impact");
		medImpact.setCullingEnabled(true);
		medImpact.setZIndex(888);
		medImpact.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		medImpact.setScale(0.8f);

		AlphaModifier anime2 = new AlphaModifier(2f, 1f, 0f);
		medImpact.registerEntityModifier(anime2);

		attachChild(medImpact);
		sortChildren();
	}

	private void Shoot(float x, float y) {
		if (!isReloading) {
			// Only a star hit sets this flag; every other shot, whether it hits a duck or nothing,
			// costs a shot from the heart below.
			boolean bBulletHit = false; //mark if we hit a bullet

			ArrayList<Sprite> shotItems = new ArrayList<Sprite>(); //stores the items we have shot
			//cycle through all child elements and find targets and ducks which we have shot
			for(int i = 0; i<this.getChildCount(); i++) {
				IEntity e = this.getChildByIndex(i);
				// For example, an item 90 px wide gives maxSpace 30, so a shot 25 px right of its
				// center hits and one 35 px right misses.
				float maxSpace = e.getWidth()/3; //we have shot the target if distance is smaller the one third of the item
				//check for targets or ducks if we have shot them and write them into an array so we can handle the hit later
				if (e!=null) {
					if ((e.getUserData()!=null) && ((e.getUserData().toString()=="target") || (e.getUserData().toString()=="duck"))) {
						if (x<e.getX()+maxSpace && x>e.getX()-maxSpace && y<e.getY()+maxSpace && y>e.getY()-maxSpace) {
							// The alpha check skips items that are already fading out from an
							// earlier hit.
							if (e.getAlpha()>0.5f){
								if (!killDucks.contains(e)) {
									if (e!=null) {
										if (e.getUserData()!=null) {
											if (e.getUserData().toString()=="duck") {
												killDucks.add(e);
											} else if (e!=null) {
												if (e.getUserData()!=null) {
													if (e.getUserData().toString()=="target") {
														killTargets.add(e);
													}
												}
											}
										}
									}
									
									shotItems.add((Sprite)e);
									if (e!=null) {
										if (e.getUserData()!=null) {
											if (e.getUserData().toString()=="duck") {
												killDuck = killDuck+1;
											}
										}
									}
									if (e!=null) {
										if (e.getUserData()!=null) {
											if (e.getUserData().toString()=="target") {
												killTarget = killTarget+1;
											}
										}
									}
								}
							}
						}
					}
				}

				//now check if we have hit a bullet
				maxSpace = e.getWidth()+20;
				// Stars use a more lenient box reaching their full width plus 20 px from the
				// center, so a 40 px star accepts shots up to 60 px away on each axis.
				if (e!=null) {
					if ((e.getUserData()!=null) && e.getUserData().toString()=="bullet") {
						if (x<e.getX()+maxSpace && x>e.getX()-maxSpace && y<e.getY()+maxSpace && y>e.getY()-maxSpace) {
							if (e.getAlpha()>0.5f){
								if (!killStar.contains(e)) {
									killStar.add(e);
									shotItems.add((Sprite)e);
								}
							}
						}
					}
				}
			}

			//now we have a list with shot items so we have to handle them
			if (shotItems.size()>0) {
				//cycle through all shot items
				for (Sprite shotDuck : shotItems) {				
					// A star hit gives a shot back and vanishes at once (zero-length fade); a duck
					// or target hit adds one point and fades out, together with its stick, over
					// 0.5 s.
					if (shotDuck.getUserData().toString()=="bullet") {
						if (resourcesManager.defaultsharedpreferences.getBoolean("sound",true)==true){
							resourcesManager.coinSound.play();
						}
						addHeart();
						bBulletHit = true; //if we have hit a bullet set flag to not remove hart
						shotDuck.clearEntityModifiers();
						shotDuck.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
						IEntityModifier iem = new AlphaModifier(0.0f, 1f, 0f);
						shotDuck.registerEntityModifier(iem);
						for(int i = 0; i<shotDuck.getChildCount(); i++) {
							Sprite e = (Sprite)shotDuck.getChildByIndex(i);
							e.clearEntityModifiers();
							e.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
							e.registerEntityModifier(iem);
							killSticks.add(e);
						}
					} else {
						  if (resourcesManager.defaultsharedpreferences.getBoolean("sound",true)==true){
							resourcesManager.shotSound.play();
						  }
						createImpact(x, y, resourcesManager.impact_region);
						addToScore(1, true);
						shotDuck.clearEntityModifiers();
						shotDuck.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
						IEntityModifier iem = new AlphaModifier(0.5f, 1f, 0f);
						shotDuck.registerEntityModifier(iem);
						for(int i = 0; i<shotDuck.getChildCount(); i++) {
							Sprite e = (Sprite)shotDuck.getChildByIndex(i);
							e.clearEntityModifiers();
							e.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
							e.registerEntityModifier(new AlphaModifier(0.5f, 1f, 0f));
							killSticks.add(e);
						}
					}
					// The check runs after each shot item, so one shot can cross a threshold.
					// Worked case: levelRate 10 means the 11th kill raises the level to 2, and
					// levelRate becomes 10 + 10 + 5 * (2 / 2) = 25, so the bar shows 11 * 100 / 25
					// = 44. Level 3 follows after kill 26, with levelRate 40.
					if ((killDuck + killTarget)>levelRate) {
						level++;
						showPopUp(gameHUD, "Level"+level);
						levelRate = levelRate+defaultlevelRate+(levelRateAdd*(level/2)); 
						
						// A level-up refills every shot before the board is cleared with blasts.
						resetHeart();
						progressLevel.setProgress(((killDuck + killTarget)*100)/levelRate);
						cleanAllTargets(true); 
					} else {
						progressLevel.setProgress(((killDuck + killTarget)*100)/(levelRate));
					}
				}
			}

			// Any shot without a star hit costs one shot.
			if (!bBulletHit)
			{
				//reduce heart live
				removeHeart(true);
			}

			// Sweeps out anything that has faded away, including items shot on earlier taps.
			cleanEntities(false);
		}
	}

	private void addHeart() {
		// Tile 0 is the floor, so a star hit with every shot available has no effect.
		if (heartObject.getCurrentTileIndex()>0) {
			heartObject.setCurrentTileIndex(heartObject.getCurrentTileIndex() - 1);
		}
	}
	private void removeHeart(boolean force) {
		// Tiles 0 and 1 step up by one; firing at tile 2 uses the last shot. Starting full, the
		// third shot without a star moves to tile 3 and starts reloading.
		if (heartObject.getCurrentTileIndex()==2) {
			isReloading=true;
			heartObject.setCurrentTileIndex(heartObject.getCurrentTileIndex()+1);
			showPopUp(gameHUD, "Reloading...");
			if (resourcesManager.defaultsharedpreferences.getBoolean("sound",true)==true){
			resourcesManager.reloadSound.play();
			}
			// Every 0.5 s the reload steps the tile down one, replays the sound and bounces the
			// heart 5 px; from tile 3 it takes three ticks (1.5 s) to reach 0 and end the reload.
			registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback(){
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					try{
						if (resourcesManager.defaultsharedpreferences.getBoolean("sound",true)==true){
						  resourcesManager.reloadSound.play();
						}
						heartObject.setCurrentTileIndex(heartObject.getCurrentTileIndex()-1);
						SequenceEntityModifier sec = new SequenceEntityModifier(new MoveYModifier(0.1f, heartObject.getY(), heartObject.getY()+5), new MoveYModifier(0.1f, heartObject.getY()+5, heartObject.getY()));
						heartObject.registerEntityModifier(sec);
						if (heartObject.getCurrentTileIndex()==0) {
							unregisterUpdateHandler(pTimerHandler);
							isReloading=false;
						}
					} catch(Exception e) {
						unregisterUpdateHandler(pTimerHandler);
						isReloading=false;
					}
				}
			}));			
			
		} else {
			heartObject.setCurrentTileIndex(heartObject.getCurrentTileIndex()+1);
		}
	}
	private void showPopUp(HUD hud, final String text) {
		try {
		// The popup sits at (400, 140) on the HUD, grows from scale 0.5 to 1.5 over 0.5 s and is
		// detached after 1 s.
		final Text popUpText = new Text(0, 0, resourcesManager.font, text, vbom); 
		popUpText.setPosition(400, 140);
		popUpText.setScale(0.5f);
		final ScaleModifier scale = new ScaleModifier(0.5f, 0.5f, 1.5f);
		popUpText.registerEntityModifier(scale);
		hud.attachChild(popUpText);
		
		registerUpdateHandler(new TimerHandler(1f, false, new ITimerCallback(){
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				unregisterUpdateHandler(pTimerHandler);
				popUpText.detachSelf();
			}
		}));
		} catch(Exception e) {
			
		}
	}
	private void resetHeart() {
		// Tile 0 means every shot is available.
		heartObject.setCurrentTileIndex(0);
	}

	private void createGameOverText() {
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {

		float pValueX = pSceneTouchEvent.getX();
		float pValueY = pSceneTouchEvent.getY();
		float pCameraX = camera.getCenterX();
		float pCameraY = camera.getCenterY();
		// Tap boxes reach the button's width plus 10 px from its center on each axis.
		int maxSpace = (int) (shootButton.getWidth()+10);
		
		// touch position relative to the HUD
		final float controlX = 400 - (pCameraX - pValueX);
		final float controlY = 240 - (pCameraY - pValueY);
		
		// Only presses act; releases and moves are consumed without effect.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

			if (gameOverDisplayed) {
				//start again after died
				try {
					// The again box reaches half a button width left of its center and a full
					// width right of it, with maxSpace vertically; a hit builds a fresh game
					// scene.
					if ((controlX < (levelCompleteWindow.againButton.getX() + levelCompleteWindow.againButton.getWidth())) &&
						(controlX > (levelCompleteWindow.againButton.getX() - levelCompleteWindow.againButton.getWidth()/2)) &&
						(controlY < (levelCompleteWindow.againButton.getY()+maxSpace)) &&
						(controlY > (levelCompleteWindow.againButton.getY()-maxSpace))) {
						resourcesManager.gameoverSound.stop();
						SceneManager.getInstance().recreateGameScene(engine);
						
					} else if ((controlX < (levelCompleteWindow.shareButton.getX() + levelCompleteWindow.shareButton.getWidth()/2)) &&
							(controlX > (levelCompleteWindow.shareButton.getX() - levelCompleteWindow.shareButton.getWidth()/2)) &&
							(controlY < (levelCompleteWindow.shareButton.getY()+maxSpace)) &&
							(controlY > (levelCompleteWindow.shareButton.getY()-maxSpace))) {
						
						// Opens the system share sheet with a plain-text message that holds the
						// score, the app name and its store page.
						String shareBody = "I achieved "+score+" points with "+activity.getString(R.string.app_name)+" > https://play.google.com/store/apps/details?id=com.alrorix.duckhunt";
					    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
					    sharingIntent.setType("text/plain");
					    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
					    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
					    activity.startActivity(sharingIntent);
					
					}
				} catch (Exception e) {
			
				}
			} else if (!firstTouch) {
				firstStart();
			} else {
				// With the stick, only taps on the shoot button fire, at the player's position as
				// if it were a crosshair; without it, the tap point itself is the shot.
				if (Boolean.parseBoolean(activity.getString(R.string.control_analog))) {
					if ((controlX < (shootButton.getX() + maxSpace)) &&
						(controlX > (shootButton.getX() - maxSpace)) &&
						(controlY < (shootButton.getY()+maxSpace)) &&
						(controlY > (shootButton.getY()-maxSpace))) {
						if (!firstTouch) {
							firstStart();
						} else {
							Shoot(player.getX(), player.getY());
						}
					
					}
				} else {
					Shoot(pValueX,pValueY);
				}
			}
		} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			//do nothing
		}
		// Always returns true, so every touch is consumed by this scene.
		return true;

	}

	private float addRate = 600;
	private float stopAfter =2130;
	private float prevStopAfter=0;
	private boolean bShootingPosition = false;
	private ContactListener contactListener()
	{
		ContactListener contactListener = new ContactListener()
		{
			// Box2D does not fix which fixture is A and which is B, so both orders of "enemy" and
			// "player" are checked.
			public void beginContact(Contact contact)
			{
				final Fixture x1 = contact.getFixtureA();
				final Fixture x2 = contact.getFixtureB();

				if(x1.getBody().getUserData().equals("enemy") && x2.getBody().getUserData().equals("player")) {
					player.onDie();
				} else if(x2.getBody().getUserData().equals("enemy") && x1.getBody().getUserData().equals("player")) {
					player.onDie();
				}
			}

			@Override
			public void endContact(Contact contact) {
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}
		};
		return contactListener;
	}

	private void createPhysics(){
		// Steps at a fixed 60 Hz with zero gravity and sleeping disabled; registering it as an
		// update handler makes it advance with the scene.
		this.physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, 0), false);
		this.physicsWorld.setContactListener(contactListener());
		registerUpdateHandler(this.physicsWorld);

		// Draws the physics bodies' outlines as a scene child.
		final DebugRenderer debug = new DebugRenderer(this.physicsWorld, vbom);
		this.attachChild(debug);

	}

	private void CreatePlayer(){
		// With the stick the player starts at the camera center where it can be steered; in tap
		// mode it is placed off-screen at x -100.
		if (Boolean.parseBoolean(activity.getString(R.string.control_analog))) {
			player = new Player(camera.getCenterX(), camera.getCenterY(), vbom, camera, physicsWorld) {
				@Override
				public void onDie() {
					// The guard turns repeated deaths in one frame, such as two escapes or several
					// contacts, into a single game over.
					if (!gameOverDisplayed) {
						onDies();
					}
				}
			};
			player.setUserData("player");
			player.setScale(0.9f);
			player.setZIndex(999);
			attachChild(player);

		} else {
			player = new Player(-100, camera.getCenterY(), vbom, camera, physicsWorld) {
				@Override
				public void onDie() {
					if (!gameOverDisplayed) {
						onDies();
					}
				}
			};
			player.setUserData("player");
			player.setScale(0.9f);
			player.setZIndex(999);
			attachChild(player);
		}
	}

	private HashMap<String, User> userMap  = new HashMap<String, User>();
	private HashMap<String, Sprite> objectMap  = new HashMap<String, Sprite>();

	/**
	 * Kill total that Shoot must exceed for the next level; it starts at 10 and is raised on every
	 * level-up.
	 */
	private int levelRate=10;
	private int levelRateAdd = 5;
	private String[] starTypes = {"star_gold"};

	private float lastAddedY=0;
	private int addLevelRate=0;
	
	private int goalScored = 0;
	private int countDown = 10;

	private String oponentDied = "";
	private String oponentScore = "";

	public void onDies(){
		// Targets are cleared without blasts or sound, unlike a level-up.
		cleanAllTargets(false);
		// The closing moves already ran once when the scene was built, so they start over.
		moveLeftCurtainIn.reset();
		moveRightCurtainIn.reset();
		leftCurtain.registerEntityModifier(moveLeftCurtainIn);
		rightCurtain.registerEntityModifier(moveRightCurtainIn);
		
		// The on-screen controls exist only in analog mode, so hiding them is skipped otherwise.
		if (Boolean.parseBoolean(activity.getString(R.string.control_analog))) {
			velocityOnScreenControl.setVisible(false);
			shootButton.setVisible(false);
		}
		// Replaces the background with a fresh still copy built the same way as at scene creation.
		createBackground(0,0,0);
		player.setRunning(false);

		// Runs last among the game-over steps, so the window is shown over a board that is already
		// cleared and curtained.
		displayGameOverText();
		
		sortChildren();
	}

}
