package com.cyvafen.ads.rewardedads;

/**
 * Possible events of a rewarded ad lifecycle
 */
public enum RewardedAdEvent {
    /**
     * Event that occurs when the ad is open on the screen.
     */
    AD_OPENED,
    /**
     * Event that occurs when the user has closed or dismissed the ad.
     */
    AD_CLOSED,
    /**
     * Event that occurs when the user is eligible to receive a reward.
     */
    AD_REWARDED,
    /**
     * Event that occurs when something went wrong with the ad.
     */
    AD_ERROR
}
