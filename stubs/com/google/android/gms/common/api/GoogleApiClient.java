// Stand-in for Google Play services' GoogleApiClient: no network; connect succeeds at once, Play Games data kept in memory.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GoogleApiClient {
    public final Map<String, Long> submittedScores = new HashMap<>();
    public final Set<String> unlockedAchievements = new HashSet<>();
    private boolean connected;

    public GoogleApiClient(Context context) {
    }

    public void connect() {
        connected = true;
    }

    public boolean isConnected() {
        return connected;
    }
}
