/*
 * Builds a fixed PremiumProcessD layout from string resources and colour constants, and logs an
 * analytics event each time one is built. The only public entry point, premiumProcessDefaultData,
 * reads isPrenatal() from babyPrefs on every call. It then logs the event with the folder label
 * that matches the chosen branch and builds one of two layouts. The class holds no mutable state
 * beyond its constructor dependencies and two folder labels, so it can be called repeatedly, and
 * every call returns a newly constructed object.
 */
package com.cyvafen.premiumprocess.ddesign

import android.content.Context
import android.content.res.Resources

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.premiumprocess.R
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.skus.AvailableSkus
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.language.ContextWrapper
import com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess.Discount
import com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess.FreeTrial
import com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess.OfferType
import com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess.Plan
import com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess.PlanOffer
import com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess.PlanType
import com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess.PremiumProcessD

/**
 * Every dependency is only read. appContext supplies resources, babyPrefs chooses the branch, and
 * eventLogger and userExperienceHelper are used only by the analytics call.
 */
class DefaultPremiumProcessData(
    private val eventLogger: IEventLogger,
    private val userExperienceHelper: UserExperienceHelper,
    private val appContext: Context,
    private val babyPrefs: IBabyPrefs
) {

    /**
     * Sent as the FOLDER event parameter when the two-tab layout is built. In the shown code it
     * labels the event and is not used to load anything.
     */
    private val designDFolder = "pp_design_d"
    /**
     * Sent as the FOLDER event parameter when the prenatal layout is built. Like designDFolder, it
     * only labels the event.
     */
    private val prenatalFolder = "pp_nby_aOS"

    /**
     * The event is logged before the data is built. dornetiaMessage only goes into that event and
     * does not change the returned layout.
     */
    fun premiumProcessDefaultData(dornetiaMessage: String): PremiumProcessD {
        // Every string in both layouts, including the Premium monthly SKU, is read from this
        // Resources object. They therefore follow whatever configuration ContextWrapper.wrap
        // applies to appContext, not appContext's own resources.
        val resources = ContextWrapper.wrap(appContext).resources
        return when {
            // The folder label and the layout builder must stay paired in each branch, so that the
            // logged FOLDER value names the layout that was actually returned.
            babyPrefs.isPrenatal() -> {
                // The event is sent before any getString call. If a resource lookup throws while
                // the layout is being built, the load event has already been recorded.
                sendDefaultPremiumProcessEvent(prenatalFolder, dornetiaMessage)
                defaultNbyPremiumProcess(resources)
            }
            else -> {
                // Any result other than true from isPrenatal() falls through to this branch, which
                // logs designDFolder and builds the two-tab layout.
                sendDefaultPremiumProcessEvent(designDFolder, dornetiaMessage)
                defaultPremiumProcess(resources)
            }
        }
    }

    /**
     * Two tabs are built, Basic first and then Premium, with Premium preselected. In each tab the
     * Left offer is outlined (white fill, orange border and title) and the Right offer is filled
     * orange with a discount banner. Only the Premium annual offer also carries a free-trial
     * badge. Basic offers are tagged source "ppPlay" and Premium offers "ppPlayLearn". The Premium
     * monthly SKU comes from a string resource, so it can vary with the resource configuration,
     * while every other SKU comes from an AvailableSkus constant. underText is set to an empty
     * string in both layouts.
     */
    private fun defaultPremiumProcess(resources: Resources): PremiumProcessD =
        PremiumProcessD(
            image = resources.getString(R.string.pp_default_image),
            selectedPlan = PlanType.Premium,
            plans = listOf(
                Plan(
                    name = resources.getString(R.string.pp_default_basic_plan_tab),
                    type = PlanType.Basic,
                    offers = listOf(
                        PlanOffer(
                            sku = AvailableSkus.PLAY_QUARTER_HT.sku,
                            title = resources.getString(R.string.pp_default_quarter_plan),
                            type = OfferType.Left,
                            fillColor = Colors.white,
                            borderColor = Colors.carrotOrange,
                            titleColor = Colors.carrotOrange,
                            source = "ppPlay"
                        ),
                        PlanOffer(
                            sku = AvailableSkus.PLAY_ANUAL_MT.sku,
                            title = resources.getString(R.string.pp_default_annual_plan),
                            type = OfferType.Right,
                            fillColor = Colors.carrotOrange,
                            borderColor = Colors.carrotOrange,
                            titleColor = Colors.white,
                            discount = Discount(
                                title = resources.getString(R.string.pp_default_basic_discount_banner_title),
                                titleColor = Colors.white,
                                backgroundColor = Colors.carrotOrange,
                                borderColor = Colors.carrotOrange
                            ),
                            source = "ppPlay"
                        )
                    ),
                    buttonColor = Colors.carrotOrange,
                ),
                Plan(
                    name = resources.getString(R.string.pp_default_premium_plan_tab),
                    type = PlanType.Premium,
                    offers = listOf(
                        PlanOffer(
                            sku = resources.getString(R.string.pp_default_premium_monthly_sku),
                            title = resources.getString(R.string.pp_default_monthly_plan),
                            type = OfferType.Left,
                            fillColor = Colors.white,
                            borderColor = Colors.carrotOrange,
                            titleColor = Colors.carrotOrange,
                            source = "ppPlayLearn"
                        ),
                        PlanOffer(
                            sku = AvailableSkus.LEARN_ANNUAL_MT_A.sku,
                            title = resources.getString(R.string.pp_default_annual_plan),
                            type = OfferType.Right,
                            fillColor = Colors.carrotOrange,
                            borderColor = Colors.transparent,
                            titleColor = Colors.white,
                            discount = Discount(
                                title = resources.getString(R.string.pp_default_premium_discount_banner_title),
                                titleColor = Colors.white,
                                backgroundColor = Colors.carrotOrange,
                                borderColor = Colors.carrotOrange
                            ),
                            freeTrial = FreeTrial(
                                title = resources.getString(R.string.pp_default_free_trial),
                                titleColor = Colors.white,
                                backgroundColor = Colors.carrotOrange
                            ),
                            source = "ppPlayLearn"
                        )
                    ),
                    buttonColor = Colors.carrotOrange,
                )
            ),
            showHorizontalBoxes = true,
            showCloseRight = true,
            underText = ""
        )

    /**
     * Prenatal layout has only a Premium tab, so selectedPlan must stay Premium.
     * showCloseRight is false here, and the layout uses apple colours, its own image and
     * its own free-trial text.
     */
    private fun defaultNbyPremiumProcess(resources: Resources): PremiumProcessD =
        PremiumProcessD(
            image = resources.getString(R.string.pp_nby_default_image),
            selectedPlan = PlanType.Premium,
            plans = listOf(
                Plan(
                    name = resources.getString(R.string.pp_default_premium_plan_tab),
                    type = PlanType.Premium,
                    offers = listOf(
                        PlanOffer(
                            sku = resources.getString(R.string.pp_default_premium_monthly_sku),
                            title = resources.getString(R.string.pp_default_monthly_plan),
                            type = OfferType.Left,
                            fillColor = Colors.white,
                            borderColor = Colors.apple,
                            titleColor = Colors.apple,
                            source = "ppPlayLearn"
                        ),
                        PlanOffer(
                            sku = AvailableSkus.LEARN_ANNUAL_MT_A.sku,
                            title = resources.getString(R.string.pp_default_annual_plan),
                            type = OfferType.Right,
                            fillColor = Colors.apple,
                            borderColor = Colors.transparent,
                            titleColor = Colors.white,
                            discount = Discount(
                                title = resources.getString(R.string.pp_default_premium_discount_banner_title),
                                titleColor = Colors.white,
                                backgroundColor = Colors.apple,
                                borderColor = Colors.apple
                            ),
                            freeTrial = FreeTrial(
                                title = resources.getString(R.string.pp_nby_default_free_trial),
                                titleColor = Colors.white,
                                backgroundColor = Colors.apple
                            ),
                            source = "ppPlayLearn"
                        )
                    ),
                    buttonColor = Colors.apple,
                )
            ),
            showHorizontalBoxes = true,
            showCloseRight = false,
            underText = ""
        )

    /**
     * Sends the event to both Firebase and Mixpanel. SOURCE is always "ppPlayLearn", even for the
     * two-tab layout, whose Basic offers use "ppPlay". CYVAFEN_TYPE is read from
     * userExperienceHelper at the moment of logging, not cached. Neither call site passes event,
     * so LOAD_DEFAULT_PREMIUM_PROCESS is always used. Being an expression body, the function
     * returns whatever logEvent returns.
     */
    private fun sendDefaultPremiumProcessEvent(
        folder: String,
        dornetiaMessage: String,
        event: AnalyticEvent = AnalyticEvent.LOAD_DEFAULT_PREMIUM_PROCESS
    ) =
        eventLogger.logEvent(
            event,
            setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
            mapOf(
                EventParam.SOURCE to "ppPlayLearn",
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
                EventParam.FOLDER to folder,
                EventParam.DORNETIA to dornetiaMessage
            )
        )

    companion object

}
