/*
 * Robolectric tests of the main menu's Play Games, settings and ad items, and of the ads shown at
 * game over. Leaderboard and achievements only sign in on the first tap and open the Play Games
 * screen on the second. Game over sends the best score and its achievements only while signed in.
 * The settings screen writes the "sound" flag that the next launch reads. Interstitials follow a
 * game-over counter, a recent ads-disabled time and the ad network chosen by string resources.
 */
package com.alrorix.duckhunt;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.alrorix.duckhunt.base.GameHelper;
import com.chartboost.sdk.Chartboost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Menu item ids as the tests tap them; play has id 0.
     */
    private static final int MENU_LEADERBOARD = 1, MENU_ACHIEVEMENTS = 3, MENU_SETTINGS = 7, MENU_REWARD = 9;

    @Test
    public void leaderboardSignsInFirstThenOpensTheLeaderboards() {
        assertSignsInThenOpens(MENU_LEADERBOARD, "com.google.android.gms.games.VIEW_LEADERBOARDS");
    }

    @Test
    public void achievementsSignsInFirstThenOpensTheAchievements() {
        assertSignsInThenOpens(MENU_ACHIEVEMENTS, "com.google.android.gms.games.VIEW_ACHIEVEMENTS");
    }

    private static void assertSignsInThenOpens(int item, String action) {
        Game game = Game.start();
        ShadowActivity activity = shadowOf(game.activity);
        game.tapMenuItem(item);
        // The first tap only connects the client.
        assertTrue(Game.resources().gh.isSignedIn());
        // Nothing is started while signing in; the screen opens only on the second tap.
        assertNull(activity.getNextStartedActivity());
        game.tapMenuItem(item);
        ShadowActivity.IntentForResult started = activity.getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        // Both Play Games screens are started for a result with request code 5001.
        assertEquals(5001, started.requestCode);
    }

    @Test
    public void gameOverSendsTheBestScoreAndItsAchievementsOnlyWhileSignedIn() {
        Game game = Game.start();
        // Signs in from the menu before playing, so this game session counts as signed in.
        game.tapMenuItem(MENU_LEADERBOARD);
        GameHelper helper = Game.resources().gh;
        game.tapMenuItem(0);
        game.idle(1.2);
        // With a stored best of 76 and a round scoring 0, the best sent is 76, which passes both
        // the 50 and 75 point achievements.
        RoundTest.prefs(game).edit().putInt("bestscored", 76).commit();
        game.playToGameOver();
        assertEquals(Long.valueOf(76), helper.getApiClient().submittedScores.get("leaderboard_best_score"));
        assertEquals(Set.of("achievement_reach_50_points", "achievement_reach_75_points"), helper.getApiClient().unlockedAchievements);

        // A new launch builds a new GameHelper that has not connected, so the same game over sends
        // nothing.
        game = Game.play();
        game.playToGameOver();
        assertTrue(RoundTest.window(game) != null);
        assertTrue(Game.resources().gh.getApiClient().submittedScores.isEmpty());
        assertTrue(Game.resources().gh.getApiClient().unlockedAchievements.isEmpty());
    }

    @Test
    public void settingsEditsTheSoundThatTheGameReads() {
        Game game = Game.start();
        game.tapMenuItem(MENU_SETTINGS);
        Intent intent = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(PreferencesActivity.class.getName(), intent.getComponent().getClassName());
        PreferenceActivity settings = Robolectric.buildActivity(PreferencesActivity.class, intent).setup().get();
        CheckBoxPreference sound = (CheckBoxPreference) settings.findPreference("sound");
        // Both preferences start checked by default.
        assertTrue(sound.isChecked());
        assertTrue(((CheckBoxPreference) settings.findPreference("onscreencontrols")).isChecked());
        sound.setChecked(false);
        // The checkbox writes to the default shared preferences as soon as it changes.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(game.activity).getBoolean("sound", true));

        game = Game.start();
        // The next launch reads the sound flag as false, so neither the menu music nor the game
        // music plays.
        assertFalse(Game.resources().menuSound.isPlaying());
        game.tapMenuItem(0);
        game.idle(1.2);
        assertFalse(Game.resources().gameSound.isPlaying());
    }

    @Test
    public void theInterstitialShowsOnTheFourthGameOverThenEveryThird() {
        Game game = Game.play();
        for (int window = 1; window <= 7; window++) {
            game.playToGameOver();
            Intent started = shadowOf(game.activity).getNextStartedActivity();
            // The counter shows an ad on the 4th game over and then every third, so on the 4th and
            // 7th here; all other game overs start nothing.
            if (window == 4 || window == 7) {
                assertEquals("com.google.android.gms.ads.AdActivity", started.getComponent().getClassName());
            } else {
                assertNull(started);
            }
            // Each game over is followed by "again" to play the next round.
            RoundTest.tapWindowButton(game, RoundTest.window(game).againButton);
        }
    }

    @Test
    public void aRecentAdsDisabledTimeHoldsTheInterstitialBack() {
        // With the counter at 3 the next game over would show an ad. Ads disabled 4 days ago hold
        // it back, while 6 days ago they do not, so the hold-back lies between those two ages.
        assertEquals(null, gameOverAfterThreeWindows(Game.play(), 4));
        assertEquals("com.google.android.gms.ads.AdActivity", gameOverAfterThreeWindows(Game.play(), 6).getComponent().getClassName());
    }

    @Test
    public void moPubShowsTheInterstitialWhenAdMobIsNotChosen() {
        Game game = Game.play(R.string.admob_or_mopub, "mopub");
        // With admob_or_mopub set to "mopub", the fourth game over starts MoPub's activity instead
        // of AdMob's.
        assertEquals("com.mopub.mobileads.MoPubActivity", gameOverAfterThreeWindows(game, 0).getComponent().getClassName());
    }

    @Test
    public void chartboostShowsItsInterstitialAndOffersTheRewardWhenEnabled() {
        Game game = Game.start(R.string.enable_chartboost, "true");
        assertNotNull(game.menuItem(MENU_REWARD));
        game.tapMenuItem(0);
        game.idle(1.2);
        assertTrue(Chartboost.hasInterstitial("Default"));
        // With Chartboost enabled, its cached interstitial is used instead, so no activity is
        // started and the cache is empty afterwards.
        assertNull(gameOverAfterThreeWindows(game, 0));
        assertFalse(Chartboost.hasInterstitial("Default"));
    }

    /** Plays to game over with three windows already counted and the ads disabled that many days ago, and returns the ad started. */
    private static Intent gameOverAfterThreeWindows(Game game, int adsDisabledDaysAgo) {
        // Setting "ads" to 3 makes this game over the fourth, the one that shows an ad.
        RoundTest.prefs(game).edit().putInt("ads", 3).commit();
        if (adsDisabledDaysAgo > 0) {
            // 86400000 ms is one day; the time is stored in the activity's own preferences, not in
            // the "waterpolo" file.
            game.activity.getPreferences(0).edit().putLong("adsdisabled2", System.currentTimeMillis() - adsDisabledDaysAgo * 86400000L).commit();
        }
        game.playToGameOver();
        return shadowOf(game.activity).getNextStartedActivity();
    }
}
