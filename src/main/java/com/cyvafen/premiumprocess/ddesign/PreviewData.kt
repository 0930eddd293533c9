/*
 * Fixed sample premium-process data. It builds two lists of plan offers, each with its own
 * colours, discount badge, optional free-trial label and hand-written SkuDetail. It then combines
 * them into two PremiumProcessD configurations that differ only in showHorizontalBoxes. The
 * dividedPrice and showDividedPrice values here are written as literals rather than worked out by
 * the ViewModel's per-month calculation, so they need not agree with the SkuDetail amounts.
 */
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
 * The two basic offers take the Left and Right positions. Only the first has a discount badge and
 * a dividedPrice, so the second shows an offer built without those optional fields and with an
 * empty second string. Both carry the source "ppPlay".
 */
val basicPlans = listOf(
    PlanOffer(
        "",
        "MONTHLY",
        type = OfferType.Left,
        fillColor = Colors.white,
        borderColor = Colors.aero,
        titleColor = Colors.blueCola,
        dividedPrice = "$33,000/mo",
        discount = Discount(
            "SAVE 30%",
            Colors.apple,
            Colors.white,
            Colors.apple
        ),
        productDetail = SkuDetail("", "subs", 100000, "$", "$99.99", "33,333", 1),
        source = "ppPlay",


    ),
    PlanOffer(
        "",
        "",
        type = OfferType.Right,
        fillColor = Colors.blueCola,
        borderColor = Colors.blueCola,
        titleColor = Colors.white,
        productDetail = SkuDetail("", "subs", 100000, "$", "100,000", "", 1),
        source = "ppPlay"
    )
)

/**
 * The three premium offers take the Left, Middle and Right positions. The middle offer sets
 * showDividedPrice to true and the first sets it to false, while the third leaves it at the
 * default. The first two also set the vertical-layout colour fields, and the middle and right
 * offers carry a FreeTrial label.
 */
val premiumPlans = listOf(
    PlanOffer(
        "",
        "MONTHLY",
        type = OfferType.Left,
        fillColor = Colors.white,
        borderColor = Colors.apple,
        titleColor = Colors.apple,
        dividedPrice = "$16.66/mo",
         showDividedPrice = false,
        discount = Discount(
            "SAVE 30%",
            Colors.apple,
            Colors.white,
            Colors.apple
        ),
        productDetail = SkuDetail("", "subs", 749000, "$", "$74,90", "", 1),
        source = "ppPlayLearn",
        baseVerticalColor = Colors.carrotOrange,
        containerVerticalBackgroundColor = Colors.apple,
        titleVerticalColor = Colors.white
    ),
    PlanOffer(
        "",
        "LIFETIME",
        type = OfferType.Middle,
        fillColor = Colors.apple,
        titleColor = Colors.white,
        borderColor = Colors.transparent,
        dividedPrice = "$33,000/mo",
        showDividedPrice = true,
        discount = Discount(
            "SAVE 70%",
            Colors.apple,
            Colors.white,
            Colors.apple
        ),
        freeTrial = FreeTrial(
            "Limited time",
            Colors.white,
            Colors.apple,
        ),
        source = "ppPlayLearn",
        productDetail = SkuDetail("", "subs",100000, "$", "$100,000", "33,333", 1),
        baseVerticalColor = Colors.carrotOrange,
        containerVerticalBackgroundColor = Colors.apple,
        titleVerticalColor = Colors.white,
    ),
    PlanOffer(
        "",
        "ANNUAL",
        type = OfferType.Right,
        fillColor = Colors.white,
        titleColor = Colors.apple,
        borderColor = Colors.transparent,
        dividedPrice = "$33,000/mo",
        freeTrial = FreeTrial(
            "null",
            Colors.white,
            Colors.apple,
        ),
        discount = Discount(
            "SAVE 30%",
            Colors.apple,
            Colors.white,
            Colors.apple
        ),
        productDetail = SkuDetail("", "subs",139900, "$", "$1,399", "", 1),
        source = "ppPlayLearn",

    )
)

/**
 * Here Premium is the selected plan. Both configurations reuse the same basicPlans and
 * premiumPlans objects by reference, so assigning to an offer's fields, as the ViewModel does with
 * productDetail and dividedPrice, would change it in both.
 */
val premiumProcess = PremiumProcessD(
    image = "",
    selectedPlan = PlanType.Premium,
    plans = listOf(
        Plan(
            "Basic", PlanType.Basic, basicPlans,
            selectedButtonTextColor = Colors.white,
            unselectedButtonTextColor = Colors.tundora,
            buttonColor = Colors.blueCola,
        ),
        Plan(
            "Premium", PlanType.Premium, premiumPlans,
            unselectedButtonTextColor = Colors.tundora,
            buttonColor = Colors.apple,
            selectedButtonTextColor = Colors.white,
        )
    ),
    showHorizontalBoxes = true,
    showCloseRight = true,
    underText = "UNDER TEXT LIMITED TIME"
)

/**
 * The only difference from premiumProcess is showHorizontalBoxes = false.
 */
val verticalPremiumProcess = PremiumProcessD(
    image = "",
    selectedPlan = PlanType.Premium,
    plans = listOf(
        Plan(
            "Basic", PlanType.Basic, basicPlans,
            selectedButtonTextColor = Colors.white,
            unselectedButtonTextColor = Colors.tundora,
            buttonColor = Colors.blueCola,
        ),
        Plan(
            "Premium", PlanType.Premium, premiumPlans,
            unselectedButtonTextColor = Colors.tundora,
            buttonColor = Colors.apple,
            selectedButtonTextColor = Colors.white,
        )
    ),
    showHorizontalBoxes = false,
    showCloseRight = true,
    underText = "UNDER TEXT LIMITED TIME"
)
