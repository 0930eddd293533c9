/*
 * Holds one collection record as an immutable data class of thirty non-null properties with no
 * defaults, so every value must be given at construction, and equals, hashCode and copy cover all
 * of them.
 */
package com.cyvafen.model.catalog.v2

data class Collection(
    val id: Int,
    val image: String,
    val color: String,
    val active: Boolean,
    val startTime: String,
    val endTime: String,
    val activityCount: String,
    val articleCount: String,
    val isFeatured: Boolean,
    val minAge: Int,
    val maxAge: Int,
    val createdAt: String,
    val updatedAt: String,
    val isClassrooms: Boolean,
    val locked: Boolean,
    val titleColor: String,
    val btnSemiCircleColor: String,
    val bannerSemiCircleColor: String,
    val cardColor: String,
    val collectionGroupId: String,
    val position: String,
    val link: String,
    val logoImageX3: String,
    val logoImageX2: String,
    val logoImageX1: String,
    val partnerLogo: String,
    val is_partnership_active : Boolean,
    val exclude_country : String,
    val kindOfItems : Int,
    val photo: String
)
