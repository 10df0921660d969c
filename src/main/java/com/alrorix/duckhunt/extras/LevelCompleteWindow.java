/*
 * Shows the end-of-game panel: a 650 by 400 sprite holding the game-over title, the score and best
 * texts and two menu buttons. It also handles the score bookkeeping and interstitial ads that go
 * with the panel. The constructor builds and places the children and starts an ad loading. display
 * moves the panel to the camera centre, compares the score with the best stored under
 * "bestscored", submits a score and unlocks achievements through rm.gh, then attaches itself to
 * the scene and, every so many displays, calls showadd. showadd checks a saved time before
 * showPopup shows a Chartboost, AdMob or MoPub interstitial, as string resources select.
 */
package com.alrorix.duckhunt.extras;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.alrorix.duckhunt.R;
import com.alrorix.duckhunt.manager.ResourcesManager;
import com.alrorix.duckhunt.object.TextSpriteMenuItem;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.Calendar;
import java.util.Date;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class LevelCompleteWindow extends Sprite {

    private InterstitialAd interstitial;
    private VertexBufferObjectManager vbom;
    private ResourcesManager rm;
    private Activity activity;
    private MoPubInterstitial mInterstitial;
    /**
     * Holds the score last passed to display; it stays 0 until display is called.
     */
    public int totalScore = 0;
    private Text txtgameover, txtgameScore, txtgameScorePrev;
    private Text gameScore, gameScorePrev;
    public TextSpriteMenuItem againButton, shareButton;

    public LevelCompleteWindow(VertexBufferObjectManager pSpriteVertexBufferObject, ResourcesManager _rm, Camera camera, Activity pActivity) {
        // The panel starts at the origin with a fixed 650 by 400 size and is only moved to the
        // camera centre by display.
        super(0, 0, 650, 400, _rm.complete_window_region, pSpriteVertexBufferObject);
        vbom = pSpriteVertexBufferObject;
        rm = _rm;
        activity = pActivity;

        txtgameover = new Text(0, 0, rm.font, activity.getString(R.string.game_over), activity.getString(R.string.game_over).length(), new TextOptions(HorizontalAlign.CENTER), vbom);
        txtgameScore = new Text(0, 0, rm.fontsmall, activity.getString(R.string.score), activity.getString(R.string.score).length(), new TextOptions(HorizontalAlign.LEFT), vbom);
        txtgameScorePrev = new Text(0, 0, rm.fontsmall, activity .getString(R.string.best), activity .getString(R.string.best).length(), new TextOptions(HorizontalAlign.LEFT), vbom);
        // Both value texts start empty; the numbers give how many characters later setText calls
        // can show, 15 for the score and 30 for the best.
        gameScore = new Text(0, 0, rm.fontsmalldark, "", 15, new TextOptions(HorizontalAlign.LEFT), vbom);
        gameScorePrev = new Text(0, 0, rm.fontsmalldark, "", 30, new TextOptions(HorizontalAlign.LEFT), vbom);

        shareButton = new TextSpriteMenuItem(0, rm.button_region, rm.fontsmall, activity.getString(R.string.facebook_thanks), pSpriteVertexBufferObject);
        againButton = new TextSpriteMenuItem(0, rm.button_region, rm.fontsmall, activity.getString(R.string.playagain), pSpriteVertexBufferObject);

        // These coordinates are local to the panel, so x runs from 0 to 650 and y from 0 to 400
        // wherever the panel is placed.
        txtgameover.setPosition(330, 335);
        txtgameScore.setPosition(110, 270);
        gameScore.setPosition(270, 270);
        txtgameScorePrev.setPosition(370, 270);
        gameScorePrev.setPosition(530, 270);

        shareButton.setPosition(330, 160);
        againButton.setPosition(330, 90);

        shareButton.mText.setColor(Color.GRAY);
        againButton.mText.setColor(Color.GRAY);


        attachChild(gameScore);
        attachChild(gameScorePrev);
        attachChild(txtgameScore);
        attachChild(txtgameover);
        attachChild(txtgameScorePrev);
        attachChild(shareButton);
        attachChild(againButton);

        // Loading starts here so an interstitial has time to be ready before display asks
        // showPopup to show one.
        initadd();
    }

    public void display (Scene scene, int Score, Camera camera, Context context, int killDucks, int killTargets, int bullets){
        //Overlay Windows on Scene and fill with correct data
        camera.getHUD().setVisible(false);
        // Clearing the chase entity keeps the camera still, so the panel placed at its centre
        // stays in view.
        camera.setChaseEntity(null);
        setPosition(camera.getCenterX(), camera.getCenterY());
        totalScore = Score;

        // The stored best defaults to 0, and the best text is only filled when it is above 0, so a
        // first game leaves it empty unless the new score beats it.
        int prevScore = rm.sharedpreferences.getInt("bestscored", 0);
        gameScore.setText("" + totalScore);
        if (prevScore > 0)
            gameScorePrev.setText("" + prevScore);
        // Only a strictly higher score is saved and shown as the new best. Either way the larger
        // of the two is submitted and drives the achievements: score 30 against a best of 40
        // submits 40, while score 60 against 40 writes and submits 60.
        if (totalScore > prevScore) {
            writeBestScore(totalScore);
            gameScorePrev.setText("" + totalScore);
            rm.gh.submitScore(totalScore, context.getString(R.string.leaderboard_id), context);
            handleAchievements(totalScore, context, killDucks, killTargets, bullets);
        } else {
            rm.gh.submitScore(prevScore, context.getString(R.string.leaderboard_id), context);
            handleAchievements(prevScore, context, killDucks, killTargets, bullets);
        }
        scene.attachChild(this);

        gameScore.setZIndex(999);
        gameScorePrev.setZIndex(999);
        // Re-sorting is needed for the z-index 999 set on the two value texts to take effect among
        // the panel's children.
        sortChildren();

        // The "ads" preference counts displays since the last ad. With a setting of 3 and a stored
        // count of 0, displays see 0, 1 and 2 and only store the next count; the fourth sees 3,
        // calls showadd and stores 1, so after that an ad is attempted every third display. A
        // setting of 0 or less attempts one each time, and a non-numeric setting makes parseInt
        // throw.
        if (activity.getString(R.string.show_interstitialAd).equals("true")) {
            int nr = rm.sharedpreferences.getInt("ads", 0);
            int settings = Integer.parseInt(activity.getString(R.string.show_interstitialAd_after_nr_of_popups));

            if (settings <= nr) {
                nr=0;
                showadd();
            }
            nr++;
            SharedPreferences.Editor editor = rm.sharedpreferences.edit();
            editor.putInt("ads", nr);
            editor.commit();
        }
    }

    /**
     * Each chain uses strictly greater checks, and reaching a level also unlocks every lower one
     * in it: 25 bullets unlock the 5 and 20 achievements, while exactly 5 unlocks none.
     */
    public void handleAchievements(int totalScore, Context context, int killDucks, int killTargets, int bullets) {
        if (bullets > 5) {
            rm.gh.unlockAchievement(context.getString(R.string.achievement_grab_5_bullets), context);
            if (bullets > 20) {
                rm.gh.unlockAchievement(context.getString(R.string.achievement_grab_20_bullets), context);
                if (bullets > 50) {
                    rm.gh.unlockAchievement(context.getString(R.string.achievement_grab_50_bullets), context);
                }
            }
        }
        if (totalScore > 50) {
            rm.gh.unlockAchievement(context.getString(R.string.achievement_reach_50_points), context);
            if (totalScore > 75) {
                rm.gh.unlockAchievement(context.getString(R.string.achievement_reach_75_points), context);
                if (totalScore > 100) {
                    rm.gh.unlockAchievement(context.getString(R.string.achievement_reach_100_points), context);
                    if (totalScore > 300) {
                        rm.gh.unlockAchievement(context.getString(R.string.achievement_reach_300_points), context);
                        if (totalScore > 500) {
                            rm.gh.unlockAchievement(context.getString(R.string.achievement_reach_500_points), context);
                        }
                    }
                }
            }
        }
        if (killDucks > 5) {
            rm.gh.unlockAchievement(context.getString(R.string.achievement_kill_5_ducks), context);
            if (killDucks > 10) {
                rm.gh.unlockAchievement(context.getString(R.string.achievement_kill_10_ducks), context);
                if (killDucks > 30) {
                    rm.gh.unlockAchievement(context.getString(R.string.achievement_kill_30_ducks), context);
                    if (killDucks > 50) {
                        rm.gh.unlockAchievement(context.getString(R.string.achievement_kill_50_ducks), context);
                        if (killDucks > 75) {
                            rm.gh.unlockAchievement(context.getString(R.string.achievement_kill_75_ducks), context);
                            if (killDucks > 150) {
                                rm.gh.unlockAchievement(context.getString(R.string.achievement_kill_150_ducks), context);
                                if (killDucks > 300) {
                                    rm.gh.unlockAchievement(context.getString(R.string.achievement_kill_300_ducks), context);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (killTargets > 10) {
            rm.gh.unlockAchievement(context.getString(R.string.achievement_get_10_targets), context);
            if (killTargets > 30) {
                rm.gh.unlockAchievement(context.getString(R.string.achievement_get_30_targets), context);
                if (killTargets > 75) {
                    rm.gh.unlockAchievement(context.getString(R.string.achievement_get_75_targets), context);
                    if (killTargets > 150) {
                        rm.gh.unlockAchievement(context.getString(R.string.achievement_get_150_targets), context);
                        if (killTargets > 300) {
                            rm.gh.unlockAchievement(context.getString(R.string.achievement_get_300_targets), context);
                        }
                    }
                }
            }
        }
    }

    /**
     * Any value of admob_or_mopub other than "admob" selects MoPub. Both ad objects are created or
     * loaded on the UI thread, and any exception thrown while setting up is caught and logged
     * under "Ads".
     */
    public void initadd()
    {
        try {
            if (activity.getString(R.string.enable_chartboost).equals("true")) {
                Chartboost.cacheInterstitial("Default");
                Chartboost.cacheRewardedVideo("Default");
            }
            if (activity.getString(R.string.admob_or_mopub).equals("admob")) {
                interstitial = new InterstitialAd(activity);
                interstitial.setAdUnitId(activity.getString(R.string.admob_interstitialAd_id));
                final AdRequest adRequest = new AdRequest.Builder().build();
                // Begin loading your interstitial.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        interstitial.loadAd(adRequest);
                    }
                });
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mInterstitial = new MoPubInterstitial(activity,
                                activity.getString(R.string.mopub_interstitialAd_id));
                        mInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                            @Override
                            public void onInterstitialLoaded(MoPubInterstitial interstitial) {

                            }

                            @Override
                            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                                // A failed load starts a new load straight away, so MoPub keeps
                                // trying until an ad loads.
                                mInterstitial.load();
                            }

                            @Override
                            public void onInterstitialShown(MoPubInterstitial interstitial) {

                            }

                            @Override
                            public void onInterstitialClicked(MoPubInterstitial interstitial) {

                            }

                            @Override
                            public void onInterstitialDismissed(MoPubInterstitial interstitial) {

                            }
                        });
                        mInterstitial.load();
                    }
                });
            }
        }
        catch (Exception e)
        {
            Log.e("Ads", e.getMessage());
        }
    }

    /**
     * The "adsdisabled2" value is read from the activity's private preferences as a time in
     * milliseconds; 0 or less means no pause is set.
     */
    public void showadd()
    {
        long test = activity.getPreferences(0).getLong("adsdisabled2", 0);
        if (test > 0)
        {
            // ads stay off until 5 days after the saved time
            Calendar c = Calendar.getInstance();
            // If the saved time falls on the 10th of a month, the date moved 5 days ahead is the
            // 15th, and a popup is allowed only once that moment has passed.
            Date savedDate = new java.util.Date(test);
            c.setTime(savedDate);
            c.add(Calendar.DATE, 5);
            Date resultdate = new Date(c.getTimeInMillis());
            java.util.Date currentDate = new Date(System.currentTimeMillis());

            if (resultdate.before(currentDate))
            {
                showPopup();
            }
        }
        else
        {
            // no saved time, show popup
            showPopup();
        }
    }

    /**
     * Chartboost is used only when it is enabled and already has an interstitial cached; otherwise
     * the AdMob or MoPub ad is shown only if loaded, so display can reset its counter without any
     * ad appearing.
     */
    public void showPopup()
    {
        try {
            if (activity.getString(R.string.enable_chartboost).equals("true") && Chartboost.hasInterstitial("Default")) {
                Chartboost.showInterstitial("Default");
            } else {
                if (activity.getString(R.string.admob_or_mopub).equals("admob")) {

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (interstitial.isLoaded()) {
                                interstitial.show();
                            }
                        }
                    });
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mInterstitial.isReady()) {
                                mInterstitial.show();
                            }
                        }
                    });
                }
            }
        }
        catch (Exception e)
        {
            Log.v("Adview", e.getMessage());
        }
    }

    /**
     * commit writes the value synchronously under the same key that display reads the best score
     * from.
     */
    public void writeBestScore(int totalScore)
    {
        SharedPreferences.Editor editor = rm.sharedpreferences.edit();
        editor.putInt("bestscored", totalScore);
        editor.commit();
    }

}
