/*
 * Holds the app's AdMob ad unit ids as constant strings on a singleton that callers reach through
 * IAdMobConfig. The ids come in two matching sets: a plain one and one whose names start with nby,
 * both with the same banner and back-arrow interstitial slots. Which ids are public is decided per
 * member, not per set, so the two sets do not expose the same slots.
 */
package com.cyvafen.appkinedu.ads

import com.cyvafen.ads.IAdMobConfig

/**
 * The ids that a screen shows ads with are exposed through IAdMobConfig; the others are private.
 */
object AdMobConfig : IAdMobConfig {
    /**
     * This is the only rewarded id here, and it has no nby counterpart in this object.
     */
    override val rewardedAdsKey: String = "<ADMOB_REWARDED_AD_UNIT_ID>"
    override val activityDetailBannerId: String = "<ADMOB_ACTIVITY_DETAIL_BANNER_ID>"
    /**
     * Being private, this id cannot be reached through IAdMobConfig; making it public needs both
     * an override here and a matching member in the interface.
     */
    private val familySectionBannerId: String = "<ADMOB_FAMILY_SECTION_BANNER_ID>"
    private val loaderBannerId: String = "<ADMOB_LOADER_BANNER_ID>"
    override val liveSectionBannerId: String = "<ADMOB_LIVE_SECTION_BANNER_ID>"
    override val aboveCoachesBanner: String = "<ADMOB_ABOVE_COACHES_BANNER_ID>"
    override val belowCoachesBanner: String = "<ADMOB_BELOW_COACHES_BANNER_ID>"
    private val progressSectionBannerId: String = "<ADMOB_PROGRESS_SECTION_BANNER_ID>"
    override val catalogActivitiesBannerId: String = "<ADMOB_CATALOG_ACTIVITIES_BANNER_ID>"
    /**
     * In both sets, the general, activity and classes back-arrow interstitials are exposed, while
     * the chat and master class detail ones are not.
     */
    override val backArrowInterstitialId: String = "<ADMOB_BACK_ARROW_INTERSTITIAL_ID>"
    override val backArrowInterstitialActivityId: String = "<ADMOB_BACK_ARROW_INTERSTITIAL_ACTIVITY_ID>"
    override val backArrowInterstitialClassesId: String = "<ADMOB_BACK_ARROW_INTERSTITIAL_CLASSES_ID>"
    private val backArrowInterstitialChatGptId: String = "<ADMOB_BACK_ARROW_INTERSTITIAL_CHAT_GPT_ID>"
    private val backArrowInterstitialMasterClassDetailId: String = "<ADMOB_BACK_ARROW_INTERSTITIAL_MASTER_CLASS_DETAIL_ID>"

    // nby ad units
    override val nbyActivityDetailBannerId: String = "<ADMOB_NBY_ACTIVITY_DETAIL_BANNER_ID>"
    private val nbyFamilySectionBannerId: String = "<ADMOB_NBY_FAMILY_SECTION_BANNER_ID>"
    private val nbyLoaderBannerId: String = "<ADMOB_NBY_LOADER_BANNER_ID>"
    override val nbyLiveSectionBannerId: String = "<ADMOB_NBY_LIVE_SECTION_BANNER_ID>"
    /**
     * Unlike aboveCoachesBanner and belowCoachesBanner, both nby coach banners are private, so
     * IAdMobConfig callers cannot get them.
     */
    private val nbyAboveCoachesBanner: String = "<ADMOB_NBY_ABOVE_COACHES_BANNER_ID>"
    private val nbyBelowCoachesBanner: String = "<ADMOB_NBY_BELOW_COACHES_BANNER_ID>"
    private val nbyProgressSectionBannerId: String = "<ADMOB_NBY_PROGRESS_SECTION_BANNER_ID>"
    override val nbyCatalogActivitiesBannerId: String = "<ADMOB_NBY_CATALOG_ACTIVITIES_BANNER_ID>"
    override val nbyBackArrowInterstitialId: String = "<ADMOB_NBY_BACK_ARROW_INTERSTITIAL_ID>"
    override val nbyBackArrowInterstitialActivityId: String = "<ADMOB_NBY_BACK_ARROW_INTERSTITIAL_ACTIVITY_ID>"
    override val nbyBackArrowInterstitialClassesId: String = "<ADMOB_NBY_BACK_ARROW_INTERSTITIAL_CLASSES_ID>"
    private val nbyBackArrowInterstitialChatGptId: String = "<ADMOB_NBY_BACK_ARROW_INTERSTITIAL_CHAT_GPT_ID>"
    private val nbyBackArrowInterstitialMasterClassDetailId: String = "<ADMOB_NBY_BACK_ARROW_INTERSTITIAL_MASTER_CLASS_DETAIL_ID>"
}
