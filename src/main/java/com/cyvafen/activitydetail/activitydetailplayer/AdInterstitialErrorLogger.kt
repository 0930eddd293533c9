/*
 * Writes a fixed info-level Timber line when handed an interstitial ad error.
 */
package com.cyvafen.activitydetail.activitydetailplayer

import timber.log.Timber

internal object AdInterstitialErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.i("InterstitialAd error")
    }
}
