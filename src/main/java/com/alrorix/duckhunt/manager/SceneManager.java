/*
 * Owns the game's scenes as a singleton and moves the engine through splash, main menu, loading
 * and game scenes. createMenuScene must run first, because it builds the one loading scene that
 * both later loads reuse. Each load shows the loading scene at once and does the heavy work in a
 * 0.1 s timer, so the loading scene is on screen while textures are swapped. setScene keeps the
 * engine's scene and currentScene in step; the splash goes around it, so currentScene is null
 * until the menu appears.
 */
package com.alrorix.duckhunt.manager;

import com.alrorix.duckhunt.base.BaseScene;
import com.alrorix.duckhunt.scene.GameScene;
import com.alrorix.duckhunt.scene.LoadingScene;
import com.alrorix.duckhunt.scene.MainMenuScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Switches the engine between the splash, the main menu, the loading scene and the game, and
 * loads and unloads their resources through ResourcesManager.
 */
public class SceneManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final SceneManager INSTANCE = new SceneManager();

    private BaseScene menuScene;
    private BaseScene loadingScene;
    private BaseScene gameScene;
    /**
     * Null during the splash; GameActivity checks for that before passing on the back key.
     */
    private BaseScene currentScene;

    public enum SceneType {
        SCENE_LOADING,
        SCENE_MENU,
        SCENE_GAME
    }

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public BaseScene getCurrentScene() {
        return currentScene;
    }

    public void setScene(BaseScene scene) {
        ResourcesManager.getInstance().engine.setScene(scene);
        currentScene = scene;
    }

    public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback) {
        ResourcesManager resourcesManager = ResourcesManager.getInstance();
        resourcesManager.loadSplashScreen();
        // The splash is a plain Scene, not a BaseScene, so nothing is recorded as current for it.
        currentScene = null;
        Scene splashScene = new Scene();
        // AndEngine places sprites by their centre, so 400,240 is the middle of the 800x480 view.
        splashScene.attachChild(new Sprite(400, 240, resourcesManager.splash_region, resourcesManager.vbom));
        pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
    }

    public void createMenuScene() {
        ResourcesManager.getInstance().loadMenuResources();
        menuScene = new MainMenuScene();
        loadingScene = new LoadingScene();
        setScene(menuScene);
        // The splash texture is freed only after the menu has been set, so there is always
        // something to draw.
        ResourcesManager.getInstance().unloadSplashScreen();
    }

    public void loadGameScene(final Engine mEngine) {
        setScene(loadingScene);
        // Menu textures are freed before the game's are loaded; tests check that the play button's
        // texture is off the hardware in the game.
        ResourcesManager.getInstance().unloadMenuTextures();
        // The 0.1 s delay gives the engine at least one update with the loading scene showing
        // before the blocking load.
        mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                ResourcesManager.getInstance().loadGameResources();
                gameScene = new GameScene();
                setScene(gameScene);
            }
        }));
    }

    public void recreateGameScene(Engine mEngine) {
        // Disposes the running game scene before building a fresh one; this needs loadGameScene to
        // have created it first.
        gameScene.disposeScene();
        gameScene = new GameScene();
        setScene(gameScene);
    }

    public void loadMenuScene(final Engine mEngine) {
        setScene(loadingScene);
        // Needs a game scene to exist, so this path is only valid from inside the game.
        gameScene.disposeScene();
        mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                // Brings back the textures that unloadMenuTextures freed, before the new menu uses
                // them.
                ResourcesManager.getInstance().loadMenuTextures();
                // A new menu scene starts the menu music again.
                menuScene = new MainMenuScene();
                setScene(menuScene);
            }
        }));
    }
}
