/*
 * Immutable paywall design settings with images, family-account text and a segment control over a
 * list of subscription periods.
 */
package com.cyvafen.experience.models.paywall.v2

/**
 * Colors are kept as raw Strings and selections as Int ids, and nothing here parses them or checks
 * them against subscriptionPeriods.
 */
data class BDesign(val designId: Int, val familyAccountText: String, val images: Images,
                   val minAosVersionSupported: Int, val minIosVersionSupported: Int, val segmentControlSelectColor: String,
                   val segmentControlTextColor: String, val showFamilyAccount: Boolean, val showPeriodId: Int,
                   val showSegmentControl: Boolean, val subscriptionPeriods: List<SubscriptionPeriod>, val segmentControlDefaultId: Int)
