package com.alrorix.duckhunt;

import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alrorix.duckhunt.manager.ResourcesManager;
import com.alrorix.duckhunt.manager.SceneManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives GameActivity as a player would: taps and keys on its view, time on the main looper.
 */
public class Game {
    public final GameActivity activity;
    private final View view;

    /** GameActivity with some of its strings given another value by the test. */
    public static class Configured extends GameActivity {
        static final Map<Integer, String> strings = new HashMap<Integer, String>();
        private Resources resources;

        @Override
        public Resources getResources() {
            final Resources base = super.getResources();
            if (resources == null) {
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return strings.containsKey(id) ? strings.get(id) : super.getString(id);
                    }
                };
            }
            return resources;
        }
    }

    private Game(GameActivity activity) {
        this.activity = activity;
        view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Starts the game to its main menu; the arguments are pairs of a string id and its value. */
    public static Game start(Object... strings) {
        Game game = launch(strings);
        game.idle(2.5);
        return game;
    }

    /** Starts GameActivity as Android would, with the splash showing. */
    public static Game launch(Object... strings) {
        Configured.strings.clear();
        for (int i = 0; i < strings.length; i += 2) {
            Configured.strings.put((Integer) strings[i], (String) strings[i + 1]);
        }
        return new Game(strings.length == 0 ? Robolectric.buildActivity(GameActivity.class).setup().get()
                : Robolectric.buildActivity(Configured.class).setup().get());
    }

    /** Starts the game, taps play and waits for the game scene with its curtains closed. */
    public static Game play(Object... strings) {
        Game game = start(strings);
        game.tapMenuItem(0);
        game.idle(1.2);
        return game;
    }

    /** Taps to start the round and waits until its first duck and target fly. */
    public void startRound() {
        tap(400, 240);
        idle(1.1);
    }

    /** Taps to start the round and waits until a duck or target has escaped. */
    public void playToGameOver() {
        tap(400, 240);
        idle(12);
    }

    public void idle(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x / 800 * view.getWidth(), (1 - y / 480) * view.getHeight(), 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    public void tap(IEntity entity) {
        tap(entity.getX(), entity.getY());
    }

    public void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The item of the main menu with this id, or null when the menu does not offer it. */
    public IEntity menuItem(int id) {
        for (IEntity item : all(scene().getChildScene())) {
            if (item instanceof IMenuItem && ((IMenuItem) item).getID() == id) {
                return item;
            }
        }
        return null;
    }

    public void tapMenuItem(int id) {
        IEntity item = menuItem(id);
        if (item == null) {
            throw new AssertionError("no menu item " + id);
        }
        tap(item);
    }

    public Scene scene() {
        return SceneManager.getInstance().getCurrentScene();
    }

    public SceneManager.SceneType sceneType() {
        return SceneManager.getInstance().getCurrentScene().getSceneType();
    }

    public static ResourcesManager resources() {
        return ResourcesManager.getInstance();
    }

    /** The entity and everything below it, child scenes included. */
    public static List<IEntity> all(IEntity root) {
        List<IEntity> found = new ArrayList<IEntity>();
        found.add(root);
        for (int i = 0; i < root.getChildCount(); i++) {
            found.addAll(all(root.getChildByIndex(i)));
        }
        if (root instanceof Scene && ((Scene) root).getChildScene() != null) {
            found.addAll(all(((Scene) root).getChildScene()));
        }
        return found;
    }

    /** The scene's children with this user data, such as "duck" or "target". */
    public List<IEntity> tagged(String tag) {
        List<IEntity> found = new ArrayList<IEntity>();
        for (int i = 0; i < scene().getChildCount(); i++) {
            if (tag.equals(scene().getChildByIndex(i).getUserData())) {
                found.add(scene().getChildByIndex(i));
            }
        }
        return found;
    }

    /** The texts that the HUD shows. */
    public List<String> hudTexts() {
        List<String> texts = new ArrayList<String>();
        for (IEntity entity : all(activity.getEngine().getCamera().getHUD())) {
            if (entity instanceof Text) {
                texts.add(((Text) entity).getText().toString());
            }
        }
        return texts;
    }
}
