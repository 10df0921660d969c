// Stand-in for Google Mobile Ads' InterstitialAd: no network; a loaded ad can be shown once.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class InterstitialAd {
    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Marks the ad loaded at once; the real InterstitialAd loads asynchronously over the network
     * first.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        Intent intent = new Intent().setClassName(context.getPackageName(), "com.google.android.gms.ads.AdActivity");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        loaded = false;
    }
}
