/*
 * Writes the same info-level Timber line for each interstitial ad event it is handed, whatever its
 * value.
 */
package com.cyvafen.activitydetail.activitydetailplayer

import com.cyvafen.ads.intersticial.InterstitialAdEvent

import timber.log.Timber

internal object AdInterstitialLoadedLogger : (InterstitialAdEvent) -> Unit {
    override fun invoke(event: InterstitialAdEvent) {
        Timber.i("InterstitialAd loaded")
    }
}
