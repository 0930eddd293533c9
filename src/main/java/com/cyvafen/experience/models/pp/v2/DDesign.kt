/*
 * Configures one design: minimum iOS and AOS versions, family-account and promo toggles with their
 * texts, segment-control defaults, images and subscription periods; designId stays reassignable.
 */
package com.cyvafen.experience.models.pp.v2

data class DDesign(
    var designId: Int,
    val minIosVersionSupported: Int,
    val minAosVersionSupported: Int,
    val showFamilyAccount: Boolean,
    val familyAccountText: String,
    val showPromoText: Boolean,
    val promoCodeText: String,
    val showSegmentControl: Boolean,
    val showPeriodId: Int,
    val segmentControlSubscriptionDefaultId: Int,
    val images: Images,
    val subscriptionPeriods: List<SubscriptionPeriods>,
)
