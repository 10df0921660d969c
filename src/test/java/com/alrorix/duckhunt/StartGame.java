/*
 * Builds the game activity through Robolectric's full lifecycle and runs the engine for three
 * simulated seconds. It then prints the current scene type and walks the scene graph, writing each
 * visible text and menu item with its position.
 */
package com.alrorix.duckhunt;

import android.os.Looper;

import com.alrorix.duckhunt.manager.SceneManager;
import com.alrorix.duckhunt.object.TextSprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game as Android would, lets the engine run, and prints what the screen shows.
 * Run it with: mvn -B test -Dtest=StartGame -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // The engine ticks from the main Looper, so idling it for three simulated seconds runs the
        // delayed ticks, about 16 ms apart, that update the scene before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Scene scene = activity.getEngine().getScene();
        System.out.println("Scene: " + SceneManager.getInstance().getCurrentScene().getSceneType());
        print(scene);
    }

    /**
     * Walks the tree depth first. An invisible entity returns before its children are visited, so
     * a hidden node drops its whole subtree from the output. A scene's child scene is printed
     * after the scene's own children.
     */
    private static void print(IEntity entity) {
        if (!entity.isVisible()) {
            return;
        }
        if (entity instanceof Text) {
            System.out.printf("  text \"%s\" at (%.0f, %.0f)%n", ((Text) entity).getText(), entity.getX(), entity.getY());
        } else if (entity instanceof IMenuItem) {
            // Only a TextSprite has a caption to show, which is read from its inner Text; any
            // other menu item prints its ID alone.
            String label = entity instanceof TextSprite ? " \"" + ((TextSprite) entity).mText.getText() + "\"" : "";
            System.out.printf("  menu item %d%s at (%.0f, %.0f)%n", ((IMenuItem) entity).getID(), label, entity.getX(), entity.getY());
        }
        for (int i = 0; i < entity.getChildCount(); i++) {
            print(entity.getChildByIndex(i));
        }
        if (entity instanceof Scene && ((Scene) entity).getChildScene() != null) {
            print(((Scene) entity).getChildScene());
        }
    }
}
