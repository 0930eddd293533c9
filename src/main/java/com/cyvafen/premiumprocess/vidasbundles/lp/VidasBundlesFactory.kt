/*
 * Builds the data for the lives-bundle modal from remote config values read through
 * ClevertapRemoteConfigHelper, with every key under one folder prefix. getLivesBundlesData reads
 * all keys first. Only when the show flag is true does it build up to three boxes, in Left,
 * Middle, Right order, plus an image, legend and colour shared by the whole modal. When the flag
 * is false or missing, it logs a default-bundles analytics event through IEventLogger and returns
 * null, so callers must read null as "do not show the modal".
 */
package com.cyvafen.premiumprocess.vidasbundles.lp

import android.content.Context
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilitiesandroid.clevertap.ClevertapRemoteConfigHelper

class VidasBundlesFactory(
    private val context: Context,
    private val eventLogger: IEventLogger,
    private val clevertapRemoteConfigHelper: ClevertapRemoteConfigHelper
) {

    /**
     * Prefix for every config key read here: for example, "$folder.BoxLeft" becomes
     * "bundles_aOS.BoxLeft". It is also sent as the FOLDER param of the default event.
     */
    private val folder = "bundles_aOS"

    fun getLivesBundlesData(): LivesBundles? {
        val bundles = mutableListOf<Bundle>()

        // Master switch, with false passed as the default. The branch below shows bundles only
        // when the result is exactly true, so a null wrapper and a null value both lead to the
        // null result.
        val booleanShowBundles =
            clevertapRemoteConfigHelper.getCTBoolean(
                context,
                "$folder.ShowLivesBundleModal",
                false
            )

        // Each position has its own visibility flag plus banner, title, subtitle and SKU strings.
        // The strings are read even when that flag is off.
        val booleanBoxLeft =
            clevertapRemoteConfigHelper.getCTBoolean(
                context,
                "$folder.BoxLeft",
                false
            )

        val bannerLeft =
            clevertapRemoteConfigHelper.getCTString(
                context,
                "$folder.BannerLifeBundleLeft",
                ""
            )

        val titleLeft =
            clevertapRemoteConfigHelper.getCTString(
                context,
                "$folder.LifeBundleTitleLeft",
                ""
            )

        val subtitleLeft =
            clevertapRemoteConfigHelper.getCTString(
                context,
                "$folder.LifeBundleSubtitleLeft",
                ""
            )

        val skuIdLeft =
            clevertapRemoteConfigHelper.getCTString(
                context,
                "$folder.LifeBundleSkuLeft",
                ""
            )

        val booleanBoxMiddle =
            clevertapRemoteConfigHelper.getCTBoolean(
                context,
                "$folder.BoxMiddle",
                false
            )

        val bannerMiddle =
            clevertapRemoteConfigHelper.getCTString(
                context,
                "$folder.BannerLifeBundleMiddle",
                ""
            )

        val titleMiddle =
            clevertapRemoteConfigHelper.getCTString(
                context,
                "$folder.LifeBundleTitleMiddle",
                ""
            )

        val subtitleMiddle =
            clevertapRemoteConfigHelper.getCTString(
                context,
                "$folder.LifeBundleSubtitleMiddle",
                ""
            )

        val skuIdMiddle =
            clevertapRemoteConfigHelper.getCTString(
                context,
                "$folder.LifeBundleSkuMiddle",
                ""
            )

        val booleanBoxRight =
            clevertapRemoteConfigHelper.getCTBoolean(
                context,
                "$folder.BoxRight",
                false
            )

        val bannerRight =
            clevertapRemoteConfigHelper.getCTString(
                context,
                "$folder.BannerLifeBundleRight",
                ""
            )

        val titleRight =
            clevertapRemoteConfigHelper.getCTString(
                context,
                "$folder.LifeBundleTitleRight",
                ""
            )

        val subtitleRight =
            clevertapRemoteConfigHelper.getCTString(
                context,
                "$folder.LifeBundleSubtitleRight",
                ""
            )

        val skuIdRight =
            clevertapRemoteConfigHelper.getCTString(
                context,
                "$folder.LifeBundleSkuRight",
                ""
            )

        // Image, legend and colour belong to the whole modal, not to one box.
        val bundlesImageButton =
            clevertapRemoteConfigHelper.getCTString(
                context,
                "$folder.BundlesImage",
                ""
            )

        val bundlesEventLegend =
            clevertapRemoteConfigHelper.getCTString(
                context,
                "$folder.LiveEventLegend",
                ""
            )

        val premiumBoxColor = clevertapRemoteConfigHelper.getCTString(
            context,
            "$folder.LifeBundleBoxColor",
            ""
        )

        // Every value above is fetched before this check, so all keys are queried even when the
        // modal stays hidden. Example: show=true, BoxLeft=true, BoxMiddle=false and BoxRight=true
        // give bundles [Left, Right]. If show is true and all box flags are false, the result is
        // still a LivesBundles with an empty list, not null.
        if (booleanShowBundles?.value() == true) {

            val bundleBoxes = mutableListOf<Bundle>()
            // Missing strings fall back to "", so a Bundle never holds null. An enabled box with
            // unset keys shows empty text and an empty SKU.
            if (booleanBoxLeft?.value() == true) {
                bundleBoxes.add(
                    Bundle(
                        title = titleLeft?.value() ?: "",
                        subtitle = subtitleLeft?.value() ?: "",
                        stripe = bannerLeft?.value() ?: "",
                        type = BundleType.Left,
                        sku = skuIdLeft?.value() ?: ""
                    )
                )
            }
            if (booleanBoxMiddle?.value() == true) {
                bundleBoxes.add(
                    Bundle(
                        title = titleMiddle?.value() ?: "",
                        subtitle = subtitleMiddle?.value() ?: "",
                        stripe = bannerMiddle?.value() ?: "",
                        type = BundleType.Middle,
                        sku = skuIdMiddle?.value() ?: ""
                    )
                )
            }
            if (booleanBoxRight?.value() == true) {
                bundleBoxes.add(
                    Bundle(
                        title = titleRight?.value() ?: "",
                        subtitle = subtitleRight?.value() ?: "",
                        stripe = bannerRight?.value() ?: "",
                        type = BundleType.Right,
                        sku = skuIdRight?.value() ?: ""
                    )
                )
            }

            return LivesBundles(
                bundles = bundleBoxes,
                image = bundlesImageButton?.value() ?: "",
                legend = bundlesEventLegend?.value() ?: "",
                showBundleDialog = booleanShowBundles.value() ?: false,
                color = premiumBoxColor?.value() ?: ""
            )
        } else {
            // Runs on every call where the modal is hidden: flag false, missing or null.
            sendDefaultEvent(bundles.joinToString(", "))
            return null
        }
    }

    /**
     * Logs one DEFAULT_BUNDLES_MODAL event to both Firebase and Mixpanel. It is tagged with the
     * folder prefix and with the given string under LEANPLUM_VARIABLE.
     */
    private fun sendDefaultEvent(
        bundles: String
    ) {
        eventLogger.logEvent(
            AnalyticEvent.DEFAULT_BUNDLES_MODAL,
            setOf(
                AnalyticProvider.FIREBASE,
                AnalyticProvider.MIXPANEL
            ),
            mapOf(
                EventParam.FOLDER to folder,
                EventParam.LEANPLUM_VARIABLE to bundles
            )
        )
    }
}
