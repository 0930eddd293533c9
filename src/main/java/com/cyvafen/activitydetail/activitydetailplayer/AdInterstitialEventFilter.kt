/*
 * Predicate that keeps only InterstitialAdEvent.AD_INTERSTITIAL, compared by equality, for
 * filtering a stream of ad events.
 */
package com.cyvafen.activitydetail.activitydetailplayer

import com.cyvafen.ads.intersticial.InterstitialAdEvent

internal object AdInterstitialEventFilter : (InterstitialAdEvent) -> Boolean {
    override fun invoke(event: InterstitialAdEvent): Boolean {
        return event == InterstitialAdEvent.AD_INTERSTITIAL
    }
}
