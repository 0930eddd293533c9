/*
 * Holds a tap banner's visibility flags, title and button texts, their color strings, and a
 * deeplink.
 */
package com.cyvafen.utilitiesandroid.leanplum.models.tap

data class TapBanner(
    val show: Boolean,
    val showCTA: Boolean,
    val bannerTitle: String,
    val bannerColor: String,
    val bannerTitleTextColor: String,
    val bannerButtonTitle: String,
    val bannerButtonColor: String,
    val bannerButtonTitleTextColor: String,
    val deeplink: String
)
