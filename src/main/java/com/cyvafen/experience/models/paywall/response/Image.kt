/*
 * Holds image strings for Android, iPhone, iPad portrait and iPad landscape.
 */
package com.cyvafen.experience.models.paywall.response

data class Image(
    val android: String,
    val iphoneImageUrl: String,
    val ipadPortraitImageUrl: String,
    val ipadLandscapeImageUrl: String
)
