// Stand-in for the Chartboost SDK: no network; caching succeeds at once and a cached interstitial shows once.
package com.chartboost.sdk;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> rewardedVideos = new HashSet<>();

    public static void cacheInterstitial(String location) {
        interstitials.add(location);
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static void showInterstitial(String location) {
        interstitials.remove(location);
    }

    public static void cacheRewardedVideo(String location) {
        rewardedVideos.add(location);
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }
}
