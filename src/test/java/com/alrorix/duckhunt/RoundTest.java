/*
 * Robolectric tests of one round in the game scene. They cover loading and tap-to-start, the
 * curtains opening, ducks and targets flying in from opposite sides, and stars (tagged "bullet")
 * that refill ammo. Each shot spends a round, shown by the heart's tile index (0 is full, 3
 * triggers a reload). The tests also check the hit box and the level-up at 11 kills. An escape
 * ends the round with a game-over window and keeps the best score. Share and back are tested too.
 * The helpers at the end locate HUD and window entities and the "waterpolo" preferences.
 */
package com.alrorix.duckhunt;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alrorix.duckhunt.extras.LevelCompleteWindow;
import com.alrorix.duckhunt.manager.AdviewManager;
import com.alrorix.duckhunt.manager.SceneManager.SceneType;
import com.alrorix.duckhunt.object.ProgressBar;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {
    /** Never inside a star's, duck's or target's hit box. */
    private static final float NOWHERE = 1;

    @Test
    public void playLoadsTheGameScene() {
        Game game = Game.start();
        game.tapMenuItem(0);
        // Right after the tap the loading scene shows; by 0.5 s its 0.1 s timer has built the game
        // scene.
        assertEquals(SceneType.SCENE_LOADING, game.sceneType());
        game.idle(0.5);
        assertEquals(SceneType.SCENE_GAME, game.sceneType());
        assertTrue(game.hudTexts().contains("Tap to Start"));
        assertEquals(View.VISIBLE, AdviewManager.adview.getVisibility());
        assertTrue(Game.resources().gameSound.isPlaying());
        assertFalse(Game.resources().menuSound.isPlaying());
        // The menu's play texture was freed when the game loaded.
        assertFalse(Game.resources().play_region.getTexture().isLoadedToHardware());
    }

    @Test
    public void theFirstTapStartsTheRoundAndTheTimerAddsWaves() {
        Game game = Game.play();
        Sprite leftCurtain = spriteOf(game, Game.resources().leftCurtain_region);
        // The curtains start closed at x 50; 1.1 s after the tap they are off screen at -100 and
        // 900.
        assertEquals(50, leftCurtain.getX(), 0.01);
        game.tap(400, 240);
        assertTrue(game.hudTexts().containsAll(java.util.List.of("Let GO!", "0")));
        // No duck exists right after the tap; the first wave comes about a second later.
        assertTrue(game.tagged("duck").isEmpty());
        game.idle(1.1);
        assertEquals(-100, leftCurtain.getX(), 0.01);
        assertEquals(900, spriteOf(game, Game.resources().rightCurtain_region).getX(), 0.01);
        IEntity duck = game.tagged("duck").get(0);
        IEntity target = game.tagged("target").get(0);
        float duckX = duck.getX(), targetX = target.getX();
        // The duck enters on the left moving right, the target on the right moving left.
        assertTrue(duckX < 400 && targetX > 400);
        game.idle(2.5);
        assertTrue(duck.getX() > duckX && target.getX() < targetX);
        // After 2.5 s more the timer has added more waves than the first pair.
        assertTrue(game.tagged("duck").size() + game.tagged("target").size() > 2);
        assertFalse(game.tagged("bullet").isEmpty());
    }

    @Test
    public void shotsScoreCostRoundsAndTheThirdReloads() {
        Game game = Game.play();
        game.startRound();
        IEntity duck = game.tagged("duck").get(0);
        IEntity target = game.tagged("target").get(0);
        game.tap(duck);
        assertEquals("1", scoreText(game));
        // Tile index 1 means one round has been spent from a full magazine.
        assertEquals(1, heart(game).getCurrentTileIndex());
        game.idle(0.6);
        // A hit duck has faded out within 0.6 s.
        assertTrue(duck.getAlpha() < 0.1f);
        game.tap(NOWHERE, NOWHERE);
        game.tap(NOWHERE, NOWHERE);
        assertEquals(3, heart(game).getCurrentTileIndex());
        // The third round spent sets tile 3 and starts the reload.
        assertTrue(game.hudTexts().contains("Reloading..."));
        game.tap(target);
        // A tap on the target during the reload does not score.
        assertEquals("1", scoreText(game));
        game.idle(1.6);
        // After 1.6 s the magazine is full again at tile 0, and the next miss spends one round.
        assertEquals(0, heart(game).getCurrentTileIndex());
        game.tap(NOWHERE, NOWHERE);
        assertEquals(1, heart(game).getCurrentTileIndex());
    }

    @Test
    public void theHitBoxIsAThirdOfTheWidthEachWay() {
        Game game = Game.play();
        game.startRound();
        IEntity duck = game.tagged("duck").get(0);
        // The box reaches width/3 from the centre on each axis. 0.5 beyond that to the right or
        // below misses, and 0.5 inside on both axes hits.
        float reach = duck.getWidth() / 3;
        game.tap(duck.getX() + reach + 0.5f, duck.getY());
        game.tap(duck.getX(), duck.getY() - reach - 0.5f);
        assertEquals("0", scoreText(game));
        game.tap(duck.getX() + reach - 0.5f, duck.getY() - reach + 0.5f);
        assertEquals("1", scoreText(game));
    }

    @Test
    public void aStarRefillsOneRoundAndCostsNone() {
        Game game = Game.play();
        game.tap(400, 240);
        game.idle(3);
        game.tap(NOWHERE, NOWHERE);
        // The miss spends one round, leaving tile 1.
        assertEquals(1, heart(game).getCurrentTileIndex());
        IEntity star = game.tagged("bullet").get(0);
        game.tap(star);
        // Shooting a star costs no round and gives one back, so the tile returns to 0.
        assertEquals(0, heart(game).getCurrentTileIndex());
        game.idle(0.1);
        // The shot star has faded out 0.1 s later.
        assertEquals(0, star.getAlpha(), 0.01);
    }

    @Test
    public void pastLevelRateKillsTheLevelRisesAndTheBarCountsAgainstTheNewThreshold() {
        Game game = Game.play();
        game.tap(400, 240);
        java.util.Set<IEntity> shot = new java.util.HashSet<IEntity>();
        boolean reloading = false;
        // At most 600 steps of 0.1 s, or 60 s of game time, before the test gives up on reaching
        // level 2.
        for (int i = 0; i < 600 && !game.hudTexts().contains("Level2"); i++) {
            game.idle(0.1);
            // The reload counts the tiles back from 3 to 0, and no shot is taken until then.
            reloading = heart(game).getCurrentTileIndex() == 3 || reloading && heart(game).getCurrentTileIndex() > 0;
            if (!reloading) {
                for (IEntity enemy : enemies(game)) {
                    // Each enemy on screen is tapped only once, so fading ones are not shot again
                    // and rounds are saved.
                    if (enemy.getX() > 0 && enemy.getX() < 800 && shot.add(enemy)) {
                        game.tap(enemy);
                        break;
                    }
                }
            }
        }
        assertTrue(game.hudTexts().contains("Level2"));
        // A tap may hit two that cross, so the kills can pass 11.
        int kills = Integer.parseInt(scoreText(game));
        // Level 2 needs more than 10 kills.
        assertTrue(kills > 10);
        // The magazine is full again, less the round that this shot costs.
        assertEquals(1, heart(game).getCurrentTileIndex());
        // The level-up clears every duck and target.
        assertTrue(enemies(game).isEmpty());
        ProgressBar bar = (ProgressBar) find(game.activity.getEngine().getCamera().getHUD(), ProgressBar.class);
        // The bar is 300 wide against a threshold of 25 and uses a whole-number percent; for
        // example, 12 kills gives 12*100/25 = 48 and a width of 144.
        assertEquals(300f * (kills * 100 / 25) / 100, bar.getChildByIndex(1).getWidth(), 0.01);
    }

    @Test
    public void anEscapeEndsTheRoundAndTheBestScoreIsKeptWhenBeaten() {
        Game game = Game.play();
        game.startRound();
        game.tap(game.tagged("duck").get(0));
        game.idle(12);
        LevelCompleteWindow window = window(game);
        // In the window, the text at x 270 is this round's score and the text at x 530 is the best
        // score.
        assertEquals("1", text(window, 270));
        assertEquals("1", text(window, 530));
        assertFalse(game.activity.getEngine().getCamera().getHUD().isVisible());
        // The HUD hides and the curtains close again at 50.
        assertEquals(50, spriteOf(game, Game.resources().leftCurtain_region).getX(), 0.01);
        assertEquals(1, prefs(game).getInt("bestscored", 0));

        tapWindowButton(game, window.againButton);
        // After "again" the old window is no longer the one found in the scene, and the prompt to
        // tap shows again.
        assertNotSame(window, window(game));
        assertTrue(game.hudTexts().contains("Tap to Start"));
        game.tap(400, 240);
        assertEquals("0", scoreText(game));
        game.idle(12);
        assertEquals("0", text(window(game), 270));
        assertEquals("1", text(window(game), 530));
        // A round of 0 leaves the stored best at 1.
        assertEquals(1, prefs(game).getInt("bestscored", 0));
    }

    @Test
    public void theEscapeBoundsAre830And30() {
        Game game = Game.play();
        game.startRound();
        IEntity duck = game.tagged("duck").get(0);
        IEntity target = game.tagged("target").get(0);
        duck.clearEntityModifiers();
        target.clearEntityModifiers();
        duck.setX(829);
        target.setX(-29);
        game.idle(0.2);
        assertNull(window(game));
        target.setX(-31);
        game.idle(0.2);
        assertNotNull(window(game));

        game = Game.play();
        game.startRound();
        duck = game.tagged("duck").get(0);
        duck.clearEntityModifiers();
        duck.setX(831);
        game.idle(0.2);
        assertNotNull(window(game));
    }

    @Test
    public void shareSendsTheScoreAndTheAppName() {
        Game game = Game.play();
        game.playToGameOver();
        tapWindowButton(game, window(game).shareButton);
        Intent intent = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        // The shared text begins with the score and the app name.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).startsWith("I achieved 0 points with duck hunt"));
    }

    @Test
    public void backInTheGameReturnsToTheMenu() {
        Game game = Game.play();
        game.back();
        game.idle(0.2);
        assertEquals(SceneType.SCENE_MENU, game.sceneType());
        // Back in the game goes through loadMenuScene: menu textures are reloaded, the menu music
        // plays, the game music stops, and the camera has no HUD.
        assertTrue(Game.resources().play_region.getTexture().isLoadedToHardware());
        assertTrue(Game.resources().menuSound.isPlaying());
        assertFalse(Game.resources().gameSound.isPlaying());
        assertNull(game.activity.getEngine().getCamera().getHUD());
    }

    static java.util.List<IEntity> enemies(Game game) {
        // tagged returns a fresh list, so adding the targets to it changes nothing in the scene.
        java.util.List<IEntity> enemies = game.tagged("duck");
        enemies.addAll(game.tagged("target"));
        return enemies;
    }

    static String scoreText(Game game) {
        // Relies on the score being the first Text in the HUD walk.
        return ((Text) find(game.activity.getEngine().getCamera().getHUD(), Text.class)).getText().toString();
    }

    static TiledSprite heart(Game game) {
        // Relies on the heart being the first TiledSprite in the HUD walk.
        return (TiledSprite) find(game.activity.getEngine().getCamera().getHUD(), TiledSprite.class);
    }

    /**
     * Walks depth first from the root and returns the first entity of the type, or null if there
     * is none.
     */
    static IEntity find(IEntity root, Class<?> type) {
        for (IEntity entity : Game.all(root)) {
            if (type.isInstance(entity)) {
                return entity;
            }
        }
        return null;
    }

    static LevelCompleteWindow window(Game game) {
        return (LevelCompleteWindow) find(game.scene(), LevelCompleteWindow.class);
    }

    static Sprite spriteOf(Game game, Object region) {
        for (IEntity entity : Game.all(game.scene())) {
            if (entity instanceof Sprite && ((Sprite) entity).getTextureRegion() == region) {
                return (Sprite) entity;
            }
        }
        return null;
    }

    /** The text shown at this x inside the window. */
    static String text(LevelCompleteWindow window, float x) {
        for (int i = 0; i < window.getChildCount(); i++) {
            // Matches the x exactly, so the window's texts must sit at those exact positions.
            if (window.getChildByIndex(i) instanceof Text && window.getChildByIndex(i).getX() == x) {
                return ((Text) window.getChildByIndex(i)).getText().toString();
            }
        }
        return null;
    }

    /** Taps the middle of a button of the game-over window where it shows: its position is within the window. */
    static void tapWindowButton(Game game, IEntity button) {
        LevelCompleteWindow window = window(game);
        // The window is placed by its centre and the button's position is relative to the window's
        // bottom-left, so the tap adds the two after shifting by half the window's size.
        game.tap(window.getX() - window.getWidth() / 2 + button.getX(), window.getY() - window.getHeight() / 2 + button.getY());
    }

    static android.content.SharedPreferences prefs(Game game) {
        // This file holds the game's own counters, such as "bestscored" and "ads".
        return game.activity.getSharedPreferences("waterpolo", Context.MODE_PRIVATE);
    }
}
