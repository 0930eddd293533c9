package com.cyvafen.ads.intersticial

/**
 * The events of an interstitial ad's life.
 */
enum class InterstitialAdEvent {
    AD_INTERSTITIAL,
    AD_ERROR,
}
