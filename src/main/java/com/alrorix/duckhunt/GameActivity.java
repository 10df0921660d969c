/*
 * Starts the game on AndEngine with an 800x480 landscape engine and a bounded camera. It builds a
 * hidden banner ad and passes it to ResourcesManager, together with the engine, camera, vertex
 * buffer manager and a new Play Games helper. It then has SceneManager show the splash. The engine
 * calls these callbacks in order (engine options, resources, scene, populate), and each one must
 * report back through its callback before the next runs. A 2 s timer replaces the splash with the
 * main menu, and the back key goes to the game's current scene.
 */
package com.alrorix.duckhunt;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.alrorix.duckhunt.base.GameHelper;
import com.alrorix.duckhunt.manager.AdviewManager;
import com.alrorix.duckhunt.manager.ResourcesManager;
import com.alrorix.duckhunt.manager.SceneManager;
import com.alrorix.duckhunt.object.CustomCamera;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The launcher: an 800x480 game that shows the splash, then the main menu, with the banner ad
 * below the game view.
 */
public class GameActivity extends BaseGameActivity {
    /**
     * Created in onCreateEngineOptions and used again in onCreateResources, which the engine calls
     * later, so it is set by the time ResourcesManager receives it.
     */
    private CustomCamera camera;

    @Override
    public EngineOptions onCreateEngineOptions() {
        camera = new CustomCamera(0, 0, 800, 480);
        // The ratio policy keeps the 800:480 shape on any screen, so every scene can lay itself
        // out in these fixed game units.
        return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(800, 480), camera);
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
        // The banner stays hidden until GameScene shows it.
        AdView adView = new AdView(this);
        adView.setVisibility(View.GONE);
        // The ad starts loading while it is still GONE, so it can appear without delay once it is
        // made visible.
        adView.loadAd(new AdRequest.Builder().build());
        addContentView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Kept in a static field so that scenes created later can reach the same view and switch
        // its visibility.
        AdviewManager.adview = adView;
        // ResourcesManager must be prepared here, because createSplashScene, which the engine
        // calls next, loads the splash texture through it.
        ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager(), new GameHelper(this),
                getString(R.string.leaderboard_id), adView);
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
        // The splash is handed straight to the engine's callback, which leaves SceneManager's
        // current scene null until the menu is created.
        SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
        // The splash shows for 2 s, then the menu replaces it.
        mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                // The spent timer is removed from the engine's update list before the menu is
                // built.
                mEngine.unregisterUpdateHandler(pTimerHandler);
                SceneManager.getInstance().createMenuScene();
            }
        }));
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // During the splash there is no scene of the game's own to hand the key to.
            if (SceneManager.getInstance().getCurrentScene() != null) {
                SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
            }
            // Returning true consumes the key even during the splash, so back never reaches the
            // default handling here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
