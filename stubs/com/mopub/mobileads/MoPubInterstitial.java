// Stand-in for MoPub's MoPubInterstitial: no network; load succeeds at once and a ready ad can be shown once.
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Intent;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial i);
        void onInterstitialFailed(MoPubInterstitial i, MoPubErrorCode e);
        void onInterstitialShown(MoPubInterstitial i);
        void onInterstitialClicked(MoPubInterstitial i);
        void onInterstitialDismissed(MoPubInterstitial i);
    }

    private final Activity activity;
    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports success synchronously inside load, with no request; the real MoPubInterstitial loads
     * asynchronously and may call onInterstitialFailed.
     */
    public void load() {
        ready = true;
        if (listener != null) {
            listener.onInterstitialLoaded(this);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public boolean show() {
        if (!ready) {
            return false;
        }
        activity.startActivity(new Intent().setClassName(activity.getPackageName(), "com.mopub.mobileads.MoPubActivity"));
        ready = false;
        if (listener != null) {
            listener.onInterstitialShown(this);
        }
        return true;
    }
}
