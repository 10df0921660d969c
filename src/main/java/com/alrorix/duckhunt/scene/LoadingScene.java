/*
 * Sets up a placeholder scene holding one text at (400, 240), identified as the loading scene
 * type; its back-key, disposal and multiplayer hooks do nothing.
 */
package com.alrorix.duckhunt.scene;

import com.alrorix.duckhunt.base.BaseScene;
import com.alrorix.duckhunt.manager.SceneManager;

import org.andengine.entity.text.Text;

public class LoadingScene extends BaseScene {
	@Override
	public void createScene() {
		Text loadingText = new Text(400, 240,
				resourcesManager.font, "...", vbom);
		loadingText.setZIndex(999);
		attachChild(loadingText);

		// Re-sorts children so the Z index of 999 set above takes effect in draw order.
		sortChildren();
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene() {
	}

	@Override
	public void createMultiplayerGame() {

	}

}
