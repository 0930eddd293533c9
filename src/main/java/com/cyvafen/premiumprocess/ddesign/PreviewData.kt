package com.cyvafen.premiumprocess.ddesign

import com.cyvafen.model.billing.SkuDetail
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess.Discount
import com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess.FreeTrial
import com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess.OfferType
import com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess.Plan
import com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess.PlanOffer
import com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess.PlanType
import com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess.PremiumProcessD

/**
 * Fixed sample offers. Prices and texts are literals, and none of this comes from billing.
 */
val basicPlans = listOf(
    PlanOffer(
        "",
        "MONTHLY",
        offerType = OfferType.Left,
        background = Colors.white,
        planVariationBackground = Colors.aero,
        priceColor = Colors.blueCola,
        planDetailText = "$33,000/mo",
        discountObj = Discount(
            "SAVE 30%",
            Colors.apple,
            Colors.white,
            Colors.apple
        ),
        skuDetail = SkuDetail("", "subs", 100000, "$", "$99.99", "33,333", 1),
        trackingPlan = "ppPlay",


    ),
    PlanOffer(
        "",
        "",
        offerType = OfferType.Right,
        background = Colors.blueCola,
        planVariationBackground = Colors.blueCola,
        priceColor = Colors.white,
        skuDetail = SkuDetail("", "subs", 100000, "$", "100,000", "", 1),
        trackingPlan = "ppPlay"
    )
)

val premiumPlans = listOf(
    PlanOffer(
        "",
        "MONTHLY",
        offerType = OfferType.Left,
        background = Colors.white,
        planVariationBackground = Colors.apple,
        priceColor = Colors.apple,
        planDetailText = "$16.66/mo",
         showDividedPrice = false,
        discountObj = Discount(
            "SAVE 30%",
            Colors.apple,
            Colors.white,
            Colors.apple
        ),
        skuDetail = SkuDetail("", "subs", 749000, "$", "$74,90", "", 1),
        trackingPlan = "ppPlayLearn",
        underPriceColor = Colors.carrotOrange,
        underPriceBackground = Colors.apple,
        mainTextColor = Colors.white
    ),
    PlanOffer(
        "",
        "LIFETIME",
        offerType = OfferType.Middle,
        background = Colors.apple,
        priceColor = Colors.white,
        planVariationBackground = Colors.transparent,
        planDetailText = "$33,000/mo",
        showDividedPrice = true,
        discountObj = Discount(
            "SAVE 70%",
            Colors.apple,
            Colors.white,
            Colors.apple
        ),
        freeTrialObj = FreeTrial(
            "Limited time",
            Colors.white,
            Colors.apple,
        ),
        trackingPlan = "ppPlayLearn",
        skuDetail = SkuDetail("", "subs",100000, "$", "$100,000", "33,333", 1),
        underPriceColor = Colors.carrotOrange,
        underPriceBackground = Colors.apple,
        mainTextColor = Colors.white,
    ),
    PlanOffer(
        "",
        "ANNUAL",
        offerType = OfferType.Right,
        background = Colors.white,
        priceColor = Colors.apple,
        planVariationBackground = Colors.transparent,
        planDetailText = "$33,000/mo",
        freeTrialObj = FreeTrial(
            "null",
            Colors.white,
            Colors.apple,
        ),
        discountObj = Discount(
            "SAVE 30%",
            Colors.apple,
            Colors.white,
            Colors.apple
        ),
        skuDetail = SkuDetail("", "subs",139900, "$", "$1,399", "", 1),
        trackingPlan = "ppPlayLearn",

    )
)

/**
 * basicPlans and premiumPlans are shared with verticalPremiumProcess. Because PlanOffer fields can
 * be reassigned, a change to one offer affects both fixtures.
 */
val premiumProcess = PremiumProcessD(
    selectedSku = "",
    selectedOfferType = PlanType.Premium,
    plans = listOf(
        Plan(
            "Basic", PlanType.Basic, basicPlans,
            background = Colors.white,
            titleColor = Colors.tundora,
            iconTintColor = Colors.blueCola,
        ),
        Plan(
            "Premium", PlanType.Premium, premiumPlans,
            titleColor = Colors.tundora,
            iconTintColor = Colors.apple,
            background = Colors.white,
        )
    ),
    showTimeline = true,
    showFeatureList = true,
    underText = "UNDER TEXT LIMITED TIME"
)

/**
 * The only difference from premiumProcess is showTimeline = false.
 */
val verticalPremiumProcess = PremiumProcessD(
    selectedSku = "",
    selectedOfferType = PlanType.Premium,
    plans = listOf(
        Plan(
            "Basic", PlanType.Basic, basicPlans,
            background = Colors.white,
            titleColor = Colors.tundora,
            iconTintColor = Colors.blueCola,
        ),
        Plan(
            "Premium", PlanType.Premium, premiumPlans,
            titleColor = Colors.tundora,
            iconTintColor = Colors.apple,
            background = Colors.white,
        )
    ),
    showTimeline = false,
    showFeatureList = true,
    underText = "UNDER TEXT LIMITED TIME"
)
