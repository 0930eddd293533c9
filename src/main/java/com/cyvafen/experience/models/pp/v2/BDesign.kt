/*
 * Describes a second design: images, family account text and its flag, segment control colors,
 * default id and flag, a period id and subscription periods.
 */
package com.cyvafen.experience.models.pp.v2

/**
 * Color fields are plain strings, and nothing here checks their format.
 */
data class BDesign(
    val designId: Int,
    val familyAccountText: String,
    val images: BDesignImages,
    val minAosVersionSupported: Int,
    val minIosVersionSupported: Int,
    val segmentControlSelectColor: String,
    val segmentControlTextColor: String,
    val showFamilyAccount: Boolean,
    val showPeriodId: Int,
    val segmentControlDefaultId: Int,
    val showSegmentControl: Boolean,
    val subscriptionPeriods: List<SubscriptionPeriod>
)
