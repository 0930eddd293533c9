package com.cyvafen.ads.intersticial

import android.app.Activity
import android.content.Context
import com.cyvafen.ads.IAdMobConfig
import io.reactivex.rxjava3.core.Observable

/**
 * A plain stand-in for the AdMob interstitial: no ad ever loads, so showing one reports an error
 * and the screen goes on as it would without ads.
 */
class AdMobInterstitialAdProvider(
    private val context: Context,
    private val adConfig: IAdMobConfig,
) : InterstitialAdProvider {

    override fun preLoadAd() = Unit

    override fun showInterstitialAd(activity: Activity, adUnitId: String): Observable<InterstitialAdEvent> =
        Observable.just(InterstitialAdEvent.AD_ERROR)
}
