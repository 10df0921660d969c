/*
 * Follows a launch through the splash into the main menu. For the first 2 s the engine shows only
 * the splash sprite and SceneManager has no current scene. After that the menu shows its title and
 * four items, and its music plays.
 */
package com.alrorix.duckhunt;

import com.alrorix.duckhunt.manager.SceneManager;
import com.alrorix.duckhunt.object.TextSprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    @Test
    public void theSplashGivesWayToTheMainMenu() {
        Game game = Game.launch();
        game.idle(1);
        // The splash is not a SceneManager scene, so the current scene is still null at 1 s.
        assertNull(SceneManager.getInstance().getCurrentScene());
        assertEquals(Game.resources().splash_region, ((Sprite) game.activity.getEngine().getScene().getChildByIndex(0)).getTextureRegion());
        // 2.5 s in total puts the 2 s splash timer safely behind.
        game.idle(1.5);
        assertEquals(SceneManager.SceneType.SCENE_MENU, game.sceneType());
        List<String> shown = new ArrayList<String>();
        for (IEntity entity : Game.all(game.scene())) {
            if (entity instanceof Text) {
                shown.add(((Text) entity).getText().toString());
            } else if (entity instanceof IMenuItem) {
                // Menu items are TextSprites, whose label is read from mText.
                shown.add(((TextSprite) entity).mText.getText().toString());
            }
        }
        // The order is that of Game.all's depth-first walk: the title, then the items.
        assertEquals(List.of("duck hunt", "play", "leaderboard", "achievements", "settings"), shown);
        assertTrue(Game.resources().menuSound.isPlaying());
    }
}
