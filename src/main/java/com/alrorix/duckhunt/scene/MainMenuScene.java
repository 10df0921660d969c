/*
 * Builds the main menu: a dithered background sprite, a centered title text and a MenuScene child
 * holding icon-with-label items, then stops the game sound and starts menu music if the "sound"
 * preference allows. Clicks are dispatched by item ID in onMenuItemClicked. Play loads the game
 * scene on the UI thread. Leaderboard and achievements open Google Play Games screens when signed
 * in, or start sign-in otherwise. Settings starts PreferencesActivity. Shared preferences kept on
 * resourcesManager are created here when still null.
 */
package com.alrorix.duckhunt.scene;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.games.Games;
import com.alrorix.duckhunt.PreferencesActivity;
import com.alrorix.duckhunt.R;
import com.alrorix.duckhunt.base.BaseScene;
import com.alrorix.duckhunt.extras.Utils;
import com.alrorix.duckhunt.manager.SceneManager;
import com.alrorix.duckhunt.object.TextSpriteMenuItem;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.align.HorizontalAlign;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {
	private MenuScene menuChildScene;
	/**
	 * Item IDs matched in onMenuItemClicked; they only need to be distinct, so the gaps in
	 * numbering have no effect.
	 */
	private final int MENU_PLAY = 0;
	private final int MENU_LEADERBOARD = 1;
	private final int MENU_MEDALS = 3;
	private final int MENU_FACEBOOK = 4;
	private final int MENU_SETTINGS = 7;
	private final int MENU_REWARD = 9;
	private Text gameTitle;
	private ProgressDialog progressDialog;
	private IMenuItem facebookMenuItem;

	/**
	 * Request codes for startActivityForResult; RC_UNUSED is the one passed when opening Play
	 * Games screens.
	 */
	final int RC_RESOLVE = 5000, RC_UNUSED = 5001;
	private boolean isConnected = false;

	private void createBackground() {
		attachChild(new Sprite(400, 240,
				resourcesManager.menu_background_region, vbom) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				// Dithering is switched on after the superclass's preDraw has prepared the GL
				// state, just before this sprite draws.
				pGLState.enableDither();
			}
		});
	}

	private void createMenuChildScene() {
		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 0);
		final IMenuItem playMenuItem = new TextSpriteMenuItem(MENU_PLAY,
				resourcesManager.play_region, resourcesManager.fontsmall,
				activity.getString(R.string.menu_single), vbom);
		final IMenuItem leaderboardMenuItem = new TextSpriteMenuItem(MENU_LEADERBOARD,
				resourcesManager.options_region, resourcesManager.fontsmall,
				activity.getString(R.string.menu_leaderboard), vbom);
		final IMenuItem medalMenuItem = new TextSpriteMenuItem(MENU_MEDALS,
				resourcesManager.medal_region, resourcesManager.fontsmall,
				activity.getString(R.string.menu_achievements), vbom);
		final IMenuItem settingsMenuItem = new TextSpriteMenuItem(
				MENU_SETTINGS, resourcesManager.settings_region,
				resourcesManager.fontsmall,
				activity.getString(R.string.menu_settings), vbom);
		final IMenuItem rewardMenuItem = new TextSpriteMenuItem(MENU_REWARD,
				resourcesManager.reward_region, resourcesManager.fontsmall,
				activity.getString(R.string.menu_reward), vbom);

		// The Facebook icon has no label; the decorator scales it to 1.2 while selected and back
		// to 1 otherwise.
		facebookMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(
				MENU_FACEBOOK, resourcesManager.facebook_region, vbom), 1.2f,
				1);

		menuChildScene.addMenuItem(playMenuItem);
		menuChildScene.addMenuItem(leaderboardMenuItem);
		menuChildScene.addMenuItem(medalMenuItem);
		menuChildScene.addMenuItem(settingsMenuItem);

		
		// The reward item joins the menu only when Chartboost reports a rewarded video for the
		// "Default" location.
		if (Chartboost.hasRewardedVideo("Default")) {
			menuChildScene.addMenuItem(rewardMenuItem);
		}

		// buildAnimations lays out the added items; the play item's resulting position is read
		// back below and used as the anchor.
		menuChildScene.buildAnimations();
		menuChildScene.setBackgroundEnabled(false);

		// Each item is shifted 200 right of the anchor and stacked 70 units apart: play at y-10,
		// medals y-80, leaderboard y-150, settings y-220, reward y-290.
		float itemx = playMenuItem.getX();
		float itemy = playMenuItem.getY();

		playMenuItem.setPosition(itemx + 200, itemy - 10);
		medalMenuItem.setPosition(itemx + 200, itemy - 80);
		leaderboardMenuItem.setPosition(itemx + 200, itemy - 150);
		settingsMenuItem.setPosition(itemx + 200, itemy - 220);
		rewardMenuItem.setPosition(itemx + 200, itemy - 290);

		// The Facebook icon sits 120 left of the anchor, near the top of the column.
		facebookMenuItem.setPosition(itemx - 120, itemy - 40);

		menuChildScene.setOnMenuItemClickListener(this);

		// Installing the menu as a child scene draws it over this scene and routes touches to its
		// items.
		setChildScene(menuChildScene);

	}

	// Multiplayer game
	@Override
	public void createMultiplayerGame() {
		// Load the game scene
		SceneManager.getInstance().loadGameScene(engine);

	}

	@Override
	public void createScene() {
		// Cache the Chartboost ads when Chartboost is enabled
		if (activity.getString(R.string.enable_chartboost).equals("true")) {
			Chartboost.cacheInterstitial("Default");
			Chartboost.cacheRewardedVideo("Default");
		}
		createBackground();
		createMenuChildScene();

		// Only sharedpreferences is checked, but both preference objects are created together, so
		// one null check guards both.
		if (resourcesManager.sharedpreferences == null) {
			resourcesManager.sharedpreferences = this.activity
					.getSharedPreferences("waterpolo", Context.MODE_PRIVATE);

			resourcesManager.defaultsharedpreferences = PreferenceManager
					.getDefaultSharedPreferences(activity);
		}

		
		// The maximum character count is the app name's length, so this Text has room for exactly
		// that string.
		gameTitle = new Text(0, 0, resourcesManager.fonttitle,
				activity.getString(R.string.app_name),
				activity.getString(R.string.app_name).length(),
				new TextOptions(HorizontalAlign.CENTER), vbom);

		gameTitle.setPosition(400, 400);

		attachChild(gameTitle);
		// Any exception from stopping the game sound is swallowed so menu setup still completes.
		try {
			resourcesManager.gameSound.stop();
		} catch (Exception e) {

		}

		// Sound defaults to on when the preference has never been set.
		if (resourcesManager.defaultsharedpreferences.getBoolean("sound", true))
			resourcesManager.menuSound.play();
	}

	@Override
	public void onBackKeyPressed() {
		// Back ends the whole process instead of moving to another scene.
		System.exit(0);

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {

	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			IMenuItem pMenuItem, float pMenuItemLocalX,
			float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {
		case MENU_PLAY:
			// Resets Utils.roomID to empty before starting from the single-player item.
			Utils.roomID = "";
			/* Start the Game. */
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SceneManager.getInstance().loadGameScene(engine);

				}
			});

			return true;
		case MENU_LEADERBOARD:
			resourcesManager.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// If not signed in, sign-in is started instead of opening the leaderboards
					// screen.
					if (resourcesManager.getmGameHelper().isSignedIn()) {

						resourcesManager.activity
								.startActivityForResult(
										Games.Leaderboards
												.getAllLeaderboardsIntent(resourcesManager
														.getmGameHelper()
														.getApiClient()),
										RC_UNUSED);
					} else if (!resourcesManager.getmGameHelper().isSignedIn()) {
						// Sign in/connect with the Games API
						resourcesManager.getmGameHelper()
								.beginUserInitiatedSignIn();
					}

				}
			});

			return true;

		case MENU_MEDALS:

			resourcesManager.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Same pattern as the leaderboard item: achievements screen when signed in,
					// otherwise user-initiated sign-in.
					if (resourcesManager.getmGameHelper().isSignedIn()) {
						resourcesManager.activity
								.startActivityForResult(
										Games.Achievements.getAchievementsIntent(
												resourcesManager
														.getmGameHelper()
														.getApiClient()),
										RC_UNUSED);
					} else if (!resourcesManager.getmGameHelper().isSignedIn()) {
						// Sign in/connect with the Games API
						resourcesManager.getmGameHelper()
								.beginUserInitiatedSignIn();
					}
				}
			});

			return true;

		case MENU_SETTINGS:
			// Settings open as a separate Android activity on top of the game activity.
			Intent i = new Intent(activity, PreferencesActivity.class);
			// Start Settings Activity

			activity.startActivity(i);
			return true;

		case MENU_REWARD:
			return true;

		

		default:
			// Unknown IDs return false so the click is not reported as handled.
			return false;
		}
	}
}
