package com.cyvafen.ads

/**
 * The AdMob unit ids of each place an ad is shown; "nby" ids are the ones for a pregnancy
 * (not-yet-born baby) profile.
 */
interface IAdMobConfig {
    val rewardedAdsKey: String
    val activityDetailBannerId: String
    val liveSectionBannerId: String
    val aboveCoachesBanner: String
    val belowCoachesBanner: String
    val catalogActivitiesBannerId: String
    val backArrowInterstitialId: String
    val backArrowInterstitialActivityId: String
    val backArrowInterstitialClassesId: String
    val nbyActivityDetailBannerId: String
    val nbyLiveSectionBannerId: String
    val nbyCatalogActivitiesBannerId: String
    val nbyBackArrowInterstitialId: String
    val nbyBackArrowInterstitialActivityId: String
    val nbyBackArrowInterstitialClassesId: String
}
