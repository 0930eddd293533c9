package com.cyvafen.ads.rewardedads;

import android.app.Activity;

import io.reactivex.rxjava3.core.Observable;

/**
 * Abstraction of methods for showing rewarded ads
 */
public interface RewardedAdProvider {
    /**
     * Show a rewarded ad and return an RxJava observable
     * to subscribe to receive events that occur
     * while the ad is presented and dismissed.
     *
     * @param activity This `activity` is used to open the ad on the screen.
     * @return A stream of rewarded ad events.
     */
    Observable<RewardedAdEvent> showRewardedAd(Activity activity);
}
