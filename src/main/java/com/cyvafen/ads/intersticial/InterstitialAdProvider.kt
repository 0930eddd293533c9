package com.cyvafen.ads.intersticial

import android.app.Activity
import io.reactivex.rxjava3.core.Observable

interface InterstitialAdProvider {

    fun preLoadAd()

    /**
     * Shows the interstitial of ad unit [adUnitId] over [activity]; emits the ad's events.
     */
    fun showInterstitialAd(activity: Activity, adUnitId: String): Observable<InterstitialAdEvent>
}
