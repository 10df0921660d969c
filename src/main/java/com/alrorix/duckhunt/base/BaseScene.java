/*
 * Defines the common base for the game's scenes on top of an AndEngine Scene. Each subclass gets
 * shared engine, activity, vertex buffer and camera references from the ResourcesManager singleton
 * and must build its content in createScene and provide back-key, disposal, type and multiplayer
 * hooks.
 */
package com.alrorix.duckhunt.base;

import android.app.Activity;

import com.alrorix.duckhunt.manager.ResourcesManager;
import com.alrorix.duckhunt.manager.SceneManager;
import com.alrorix.duckhunt.object.CustomCamera;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {
    // ===========================================================
    // Fields
    // ===========================================================
    protected ResourcesManager resourcesManager;
    protected Engine engine;
    protected Activity activity;
    protected VertexBufferObjectManager vbom;
    protected CustomCamera camera;

    // ===========================================================
    // Constructors
    // ===========================================================

    public BaseScene() {
        // These references are copied once from the singleton, so its engine, activity, vbom and
        // camera must already be set before any scene is constructed.
        resourcesManager = ResourcesManager.getInstance();
        engine = resourcesManager.engine;
        activity = resourcesManager.activity;
        vbom = resourcesManager.vbom;
        camera = resourcesManager.camera;
        // createScene runs inside the base constructor, before a subclass's own field initializers
        // and constructor body, so it cannot rely on fields the subclass sets there.
        createScene();
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public abstract void createScene();

    public abstract void onBackKeyPressed();

    public abstract void disposeScene();

    public abstract SceneManager.SceneType getSceneType();

    public abstract void createMultiplayerGame();
}
