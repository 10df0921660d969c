/*
 * Robolectric tests of the analog mode, run with the control_analog string set to "true". In this
 * mode an on-screen stick steers the "player" crosshair and a separate button fires. The tests
 * check that pushing the stick starts the round, and that the crosshair moves until it reaches the
 * screen edge or the stick is released, while the camera stays put. They also check that onRestart
 * re-centres the crosshair, that only the button shoots, that the onscreencontrols preference
 * picks the stick's side, and that game over hides both controls. Touch coordinates are in game
 * units with y pointing up, as Game.touch converts them.
 */
package com.alrorix.duckhunt;

import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.alrorix.duckhunt.object.Player;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnalogControlTest {
    private static Game play() {
        return Game.play(R.string.control_analog, "true");
    }

    private static AnalogOnScreenControl stick(Game game) {
        // In this mode the stick is attached as the game scene's child scene.
        return (AnalogOnScreenControl) game.scene().getChildScene();
    }

    private static IEntity shootButton(Game game) {
        // The shoot button is the first ScaleMenuItemDecorator found walking the HUD depth first.
        return RoundTest.find(game.activity.getEngine().getCamera().getHUD(), ScaleMenuItemDecorator.class);
    }

    private static IEntity player(Game game) {
        return game.tagged("player").get(0);
    }

    @Test
    public void theRoundStartsOnceTheStickIsPushed() {
        Game game = play();
        // Half a second of waiting alone does not start the round; only a push on the stick does.
        game.idle(0.5);
        assertFalse(game.hudTexts().contains("Let GO!"));
        // 140,140 is off the centre of the stick's base at x 100, so the knob moves and the round
        // starts.
        game.touch(MotionEvent.ACTION_DOWN, 140, 140);
        game.idle(0.3);
        assertTrue(game.hudTexts().contains("Let GO!"));
    }

    @Test
    public void theStickMovesTheCrosshairUntilTheEdgeOrRelease() {
        Game game = play();
        game.touch(MotionEvent.ACTION_DOWN, 160, 160);
        game.idle(0.5);
        IEntity player = player(game);
        // Holding the stick up and to the right for 0.5 s moves the crosshair past its start of
        // 400,240 on both axes.
        assertTrue(player.getX() > 440 && player.getY() > 280);
        game.touch(MotionEvent.ACTION_MOVE, 164, 100);
        game.idle(5);
        // After 5 s of pushing right the crosshair is near the right edge but still inside the
        // 800-wide view.
        assertTrue(player.getX() > 725 && player.getX() < 800);
        float x = player.getX(), y = player.getY();
        game.idle(1);
        // A further second with the stick held changes nothing, so the crosshair is clamped at the
        // edge.
        assertEquals(x, player.getX(), 0.01);
        game.touch(MotionEvent.ACTION_MOVE, 100, 164);
        game.idle(0.3);
        game.touch(MotionEvent.ACTION_UP, 100, 164);
        game.idle(0.2);
        y = player.getY();
        game.idle(1);
        // After ACTION_UP the y position stays where it was, so release stops the motion.
        assertEquals(y, player.getY(), 0.01);
        Camera camera = game.activity.getEngine().getCamera();
        // The bound camera stays centred on 400,240 wherever the crosshair goes.
        assertEquals(400, camera.getCenterX(), 0.01);
        assertEquals(240, camera.getCenterY(), 0.01);
    }

    @Test
    public void onRestartPutsTheCrosshairBackAtItsStart() {
        Game game = play();
        game.touch(MotionEvent.ACTION_DOWN, 160, 160);
        game.idle(0.5);
        game.touch(MotionEvent.ACTION_UP, 160, 160);
        game.idle(0.2);
        IEntity player = player(game);
        ((Player) player).onRestart();
        game.idle(0.2);
        assertEquals(400, player.getX(), 0.01);
        assertEquals(240, player.getY(), 0.01);
    }

    @Test
    public void theShootButtonShootsAtTheCrosshair() {
        Game game = play();
        game.startRound();
        IEntity duck = game.tagged("duck").get(0);
        duck.clearEntityModifiers();
        duck.setPosition(player(game).getX(), player(game).getY());
        // In analog mode a tap on the duck neither scores nor spends a round (the heart tile stays
        // 0).
        game.tap(duck);
        assertEquals("0", RoundTest.scoreText(game));
        assertEquals(0, RoundTest.heart(game).getCurrentTileIndex());
        // The button fires at the crosshair, which the test has placed on the duck, so the score
        // becomes 1.
        game.tap(shootButton(game));
        assertEquals("1", RoundTest.scoreText(game));
    }

    @Test
    public void onScreenControlsPutTheStickLeftOrRight() {
        Game game = play();
        // With onscreencontrols at its default of true, the stick sits on the left at 100 and the
        // button on the right at 725.
        assertEquals(100, stick(game).getControlBase().getX(), 0.01);
        assertEquals(725, shootButton(game).getX(), 0.01);
        // commit writes synchronously, so the next launch reads false and the two controls swap
        // sides to 700 and 75.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("onscreencontrols", false).commit();
        game = play();
        assertEquals(700, stick(game).getControlBase().getX(), 0.01);
        assertEquals(75, shootButton(game).getX(), 0.01);
    }

    @Test
    public void gameOverHidesTheStickAndTheButton() {
        Game game = play();
        // A tap on the play area also starts the round; the 12 s wait lets a duck or target escape
        // and end it.
        game.tap(400, 400);
        assertTrue(stick(game).isVisible() && shootButton(game).isVisible());
        game.idle(12);
        assertFalse(stick(game).isVisible() || shootButton(game).isVisible());
    }
}
