/*
 * Builds a fixed PremiumProcessD configuration entirely from string resources, AvailableSkus
 * constants and Colors values, with no input beyond the context and one flag. The public function
 * wraps the application context, takes its Resources and hands them to one of two private builders
 * chosen by isNby. Each builder returns a fully populated object in one expression. Both open on
 * the Premium tab and, in every plan, pair a Left offer on a white card with a Right annual offer
 * flagged as lowest price and carrying a Discount banner. Nothing is cached or shared, so every
 * call rebuilds the object and rereads every string.
 */
package com.cyvafen.premiumprocess.ddesign.lp

import android.app.Application
import android.content.res.Resources

import com.cyvafen.premiumprocess.R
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
 * isNby picks the variant. For example, isNby = false gives two plans, Basic then Premium, while
 * isNby = true gives a single Premium plan. Both have initialTab set to Premium.
 */
fun premiumProcessDefaultData(appContext: Application, isNby: Boolean): PremiumProcessD {
    // Strings are read through the wrapped context rather than appContext directly, so whatever
    // resource configuration the wrapper applies decides which values come back, including the
    // image string and the monthly SKU string.
    val context = ContextWrapper.wrap(appContext)
    val resources = context.resources
    return if (isNby) {
        defaultNbyPremiumProcess(resources)
    } else {
        defaultPremiumProcess(resources)
    }
}

/**
 * Plans are listed in the order Basic, Premium, all in carrotOrange, with initialTab pointing at
 * the second entry rather than the first. Basic offers report analyticsSource ppPlay and Premium
 * offers ppPlayLearn. Only the Premium annual offer adds a FreeTrial; the Basic annual offer has a
 * Discount but no trial.
 */
private fun defaultPremiumProcess(resources: Resources): PremiumProcessD {
    // The Premium monthly SKU comes from a string resource, unlike the other three SKUs, which
    // come from AvailableSkus constants, so only that SKU can vary with the resource
    // configuration. Both annual offers share one description string but use different discount
    // banner strings.
    return PremiumProcessD(
        image = resources.getString(R.string.pp_default_image),
        initialTab = PlanType.Premium,
        optionsPerPlan = listOf(
            Plan(
                tabTitle = resources.getString(R.string.pp_default_basic_plan_tab),
                planType = PlanType.Basic,
                offers = listOf(
                    PlanOffer(
                        sku = AvailableSkus.PLAY_QUARTER_HT.sku,
                        description = resources.getString(R.string.pp_default_quarter_plan),
                        pillType = OfferType.Left,
                        backgroundColor = Colors.white,
                        pillColor = Colors.carrotOrange,
                        pillTextColor = Colors.carrotOrange,
                        isLowestPrice = false,
                        analyticsSource = "ppPlay"
                    ),
                    PlanOffer(
                        sku = AvailableSkus.PLAY_ANUAL_MT.sku,
                        description = resources.getString(R.string.pp_default_annual_plan),
                        pillType = OfferType.Right,
                        backgroundColor = Colors.carrotOrange,
                        pillColor = Colors.carrotOrange,
                        pillTextColor = Colors.white,
                        isLowestPrice = true,
                        discount = Discount(
                            text = resources.getString(R.string.pp_default_basic_discount_banner_title),
                            backgroundColor = Colors.carrotOrange,
                            textColor = Colors.white,
                            borderColor = Colors.carrotOrange
                        ),
                        analyticsSource = "ppPlay"
                    )
                ),
                backgroundColor = Colors.carrotOrange
            ),
            Plan(
                tabTitle = resources.getString(R.string.pp_default_premium_plan_tab),
                planType = PlanType.Premium,
                offers = listOf(
                    PlanOffer(
                        sku = resources.getString(R.string.pp_default_premium_monthly_sku),
                        description = resources.getString(R.string.pp_default_monthly_plan),
                        pillType = OfferType.Left,
                        backgroundColor = Colors.white,
                        pillColor = Colors.carrotOrange,
                        pillTextColor = Colors.carrotOrange,
                        isLowestPrice = false,
                        analyticsSource = "ppPlayLearn"
                    ),
                    PlanOffer(
                        sku = AvailableSkus.LEARN_ANNUAL_MT_A.sku,
                        description = resources.getString(R.string.pp_default_annual_plan),
                        pillType = OfferType.Right,
                        backgroundColor = Colors.carrotOrange,
                        pillColor = Colors.transparent,
                        pillTextColor = Colors.white,
                        isLowestPrice = true,
                        freeTrial = FreeTrial(
                            text = resources.getString(R.string.pp_default_free_trial),
                            backgroundColor = Colors.white,
                            textColor = Colors.carrotOrange
                        ),
                        discount = Discount(
                            text = resources.getString(R.string.pp_default_premium_discount_banner_title),
                            backgroundColor = Colors.carrotOrange,
                            textColor = Colors.white,
                            borderColor = Colors.carrotOrange
                        ),
                        analyticsSource = "ppPlayLearn"
                    )
                ),
                backgroundColor = Colors.carrotOrange
            )
        ),
        showBadgeTag = true
    )
}

/**
 * Matches the Premium plan of defaultPremiumProcess offer for offer but uses apple colors, its own
 * image and free-trial strings, and drops the Basic plan, so optionsPerPlan holds exactly one
 * entry and the Premium initialTab is that entry.
 */
private fun defaultNbyPremiumProcess(resources: Resources): PremiumProcessD {
    // The SKUs, descriptions, discount text, showBadgeTag and analyticsSource ppPlayLearn are
    // identical to the other builder's Premium plan, so none of those values tells the two
    // variants apart.
    return PremiumProcessD(
        image = resources.getString(R.string.pp_nby_default_image),
        initialTab = PlanType.Premium,
        optionsPerPlan = listOf(
            Plan(
                tabTitle = resources.getString(R.string.pp_default_premium_plan_tab),
                planType = PlanType.Premium,
                offers = listOf(
                    PlanOffer(
                        sku = resources.getString(R.string.pp_default_premium_monthly_sku),
                        description = resources.getString(R.string.pp_default_monthly_plan),
                        pillType = OfferType.Left,
                        backgroundColor = Colors.white,
                        pillColor = Colors.apple,
                        pillTextColor = Colors.apple,
                        isLowestPrice = false,
                        analyticsSource = "ppPlayLearn"
                    ),
                    PlanOffer(
                        sku = AvailableSkus.LEARN_ANNUAL_MT_A.sku,
                        description = resources.getString(R.string.pp_default_annual_plan),
                        pillType = OfferType.Right,
                        backgroundColor = Colors.apple,
                        pillColor = Colors.transparent,
                        pillTextColor = Colors.white,
                        isLowestPrice = true,
                        freeTrial = FreeTrial(
                            text = resources.getString(R.string.pp_nby_default_free_trial),
                            backgroundColor = Colors.white,
                            textColor = Colors.apple
                        ),
                        discount = Discount(
                            text = resources.getString(R.string.pp_default_premium_discount_banner_title),
                            backgroundColor = Colors.apple,
                            textColor = Colors.white,
                            borderColor = Colors.apple
                        ),
                        analyticsSource = "ppPlayLearn"
                    )
                ),
                backgroundColor = Colors.apple
            )
        ),
        showBadgeTag = true
    )
}
