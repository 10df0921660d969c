/*
 * Wraps one GoogleApiClient per activity. Signing in means connecting it, and being signed in
 * means being connected. Score submission and achievement unlocks do nothing while the client is
 * not connected.
 */
package com.alrorix.duckhunt.base;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/** The game's Play Games helper: sign-in, scores and achievements over one GoogleApiClient. */
public class GameHelper {
    private final GoogleApiClient client;

    public GameHelper(Activity activity) {
        client = new GoogleApiClient(activity);
    }

    public boolean isSignedIn() {
        return client.isConnected();
    }

    public GoogleApiClient getApiClient() {
        return client;
    }

    public void beginUserInitiatedSignIn() {
        client.connect();
    }

    public void submitScore(int score, String leaderboardId, Context context) {
        // When not signed in, the score is dropped rather than queued.
        if (isSignedIn()) {
            Games.Leaderboards.submitScore(client, leaderboardId, score);
        }
    }

    public void unlockAchievement(String achievementId, Context context) {
        if (isSignedIn()) {
            Games.Achievements.unlock(client, achievementId);
        }
    }
}
