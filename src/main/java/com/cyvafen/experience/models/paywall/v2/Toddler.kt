/*
 * Holds an iphone image URL and an android string that may be null.
 */
package com.cyvafen.experience.models.paywall.v2

data class Toddler(
    val android: String?,
    val iphoneImageUrl: String
)
