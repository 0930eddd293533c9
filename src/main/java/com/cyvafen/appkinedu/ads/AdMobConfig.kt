package com.cyvafen.appkinedu.ads

import com.cyvafen.ads.IAdMobConfig

/**
 * Only aboveCoachesBanner, belowCoachesBanner and backArrowInterstitialId are exposed through
 * IAdMobConfig. Every other ad unit id here is private and cannot be read from outside this
 * object.
 */
object AdMobConfig : IAdMobConfig {
    private val rewardedAdsKey: String = "<ADMOB_REWARDED_AD_UNIT_ID>"
    private val activityDetailBannerId: String = "<ADMOB_ACTIVITY_DETAIL_BANNER_ID>"
    private val familySectionBannerId: String = "<ADMOB_FAMILY_SECTION_BANNER_ID>"
    private val loaderBannerId: String = "<ADMOB_LOADER_BANNER_ID>"
    private val liveSectionBannerId: String = "<ADMOB_LIVE_SECTION_BANNER_ID>"
    /**
     * The public banner and interstitial ids use the plain property names required by
     * IAdMobConfig, without the Id suffix used elsewhere.
     */
    override val aboveCoachesBanner: String = "<ADMOB_ABOVE_COACHES_BANNER_ID>"
    override val belowCoachesBanner: String = "<ADMOB_BELOW_COACHES_BANNER_ID>"
    private val progressSectionBannerId: String = "<ADMOB_PROGRESS_SECTION_BANNER_ID>"
    private val catalogActivitiesBannerId: String = "<ADMOB_CATALOG_ACTIVITIES_BANNER_ID>"
    override val backArrowInterstitialId: String = "<ADMOB_BACK_ARROW_INTERSTITIAL_ID>"
    private val backArrowInterstitialActivityId: String = "<ADMOB_BACK_ARROW_INTERSTITIAL_ACTIVITY_ID>"
    private val backArrowInterstitialClassesId: String = "<ADMOB_BACK_ARROW_INTERSTITIAL_CLASSES_ID>"
    private val backArrowInterstitialChatGptId: String = "<ADMOB_BACK_ARROW_INTERSTITIAL_CHAT_GPT_ID>"
    private val backArrowInterstitialMasterClassDetailId: String = "<ADMOB_BACK_ARROW_INTERSTITIAL_MASTER_CLASS_DETAIL_ID>"

    // nby ad units
    private val nbyActivityDetailBannerId: String = "<ADMOB_NBY_ACTIVITY_DETAIL_BANNER_ID>"
    /**
     * Each nby id mirrors the plain id above it one for one, with the same name plus the nby
     * prefix. Add or rename both together.
     */
    private val nbyFamilySectionBannerId: String = "<ADMOB_NBY_FAMILY_SECTION_BANNER_ID>"
    private val nbyLoaderBannerId: String = "<ADMOB_NBY_LOADER_BANNER_ID>"
    private val nbyLiveSectionBannerId: String = "<ADMOB_NBY_LIVE_SECTION_BANNER_ID>"
    private val nbyAboveCoachesBanner: String = "<ADMOB_NBY_ABOVE_COACHES_BANNER_ID>"
    private val nbyBelowCoachesBanner: String = "<ADMOB_NBY_BELOW_COACHES_BANNER_ID>"
    private val nbyProgressSectionBannerId: String = "<ADMOB_NBY_PROGRESS_SECTION_BANNER_ID>"
    private val nbyCatalogActivitiesBannerId: String = "<ADMOB_NBY_CATALOG_ACTIVITIES_BANNER_ID>"
    private val nbyBackArrowInterstitialId: String = "<ADMOB_NBY_BACK_ARROW_INTERSTITIAL_ID>"
    private val nbyBackArrowInterstitialActivityId: String = "<ADMOB_NBY_BACK_ARROW_INTERSTITIAL_ACTIVITY_ID>"
    private val nbyBackArrowInterstitialClassesId: String = "<ADMOB_NBY_BACK_ARROW_INTERSTITIAL_CLASSES_ID>"
    private val nbyBackArrowInterstitialChatGptId: String = "<ADMOB_NBY_BACK_ARROW_INTERSTITIAL_CHAT_GPT_ID>"
    private val nbyBackArrowInterstitialMasterClassDetailId: String = "<ADMOB_NBY_BACK_ARROW_INTERSTITIAL_MASTER_CLASS_DETAIL_ID>"
}
