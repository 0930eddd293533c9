/*
 * Image strings per device type; every field is nullable.
 */
package com.cyvafen.experience.models.paywall

data class Image(
    val android: String?,
    val iphoneImageUrl: String?,
    val ipadPortraitImageUrl: String?,
    val ipadLandscapeImageUrl: String?
)
