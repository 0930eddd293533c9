/*
 * Wraps the Google Mobile Ads rewarded ad API behind RewardedAdProvider and turns its callbacks
 * into RxJava streams. One rewardedAd field holds the current ad. loadAd replaces that ad with a
 * new instance, then completes or fails from the load callback. The constructor starts a preload,
 * and every close starts another. Because of this, showRewardedAd usually finds a loaded ad
 * through ensureAdIsLoaded and only loads one on demand otherwise. Show callbacks map to
 * RewardedAdEvent values, and the returned stream never completes.
 */
package com.cyvafen.ads.rewardedads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.cyvafen.ads.IAdMobConfig
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber

class AdMobRewardedAdProvider(private val context: Context, private val adConfig: IAdMobConfig) : RewardedAdProvider {
    /**
     * Null until the first loadAd runs; each load assigns a new instance before its request
     * starts.
     */
    private var rewardedAd: RewardedAd? = null

    /**
     * Success needs no action; a failed preload is only logged, because showRewardedAd loads again
     * when no ad is ready.
     */
    init {
        loadAd()
                .subscribe({

                }, { error ->
                    Timber.d("Failed to preload Ad ($error).")
                })
    }

    override fun showRewardedAd(context: Activity): Observable<RewardedAdEvent> {
        return Observable.create { emitter ->
            val adCallback = object : RewardedAdCallback() {
                override fun onRewardedAdOpened() {
                    emitter.onNext(RewardedAdEvent.AD_OPENED)
                }

                override fun onUserEarnedReward(rewardItem: RewardItem) {
                    emitter.onNext(RewardedAdEvent.AD_REWARDED)
                }

                // Reloading here means the next showRewardedAd can skip loading.
                override fun onRewardedAdClosed() {
                    emitter.onNext(RewardedAdEvent.AD_CLOSED)
                    loadAd()
                        .subscribe({

                        }, { error ->
                            Timber.d("Failed to preload a new Ad ($error).")
                        })
                }

                override fun onRewardedAdFailedToShow(errorCode: Int) {
                    emitter.onNext(RewardedAdEvent.AD_ERROR)
                }
            }

            // The ad is shown only after a load completes. If the load fails, the error is logged
            // and the returned stream emits AD_ERROR.
            ensureAdIsLoaded()
                .subscribe({
                    // Uses the Activity parameter, which shadows the constructor's Context.
                    rewardedAd?.show(context, adCallback)
                }, { error ->
                    Timber.d("Failed to load Ad ($error).")
                    emitter.onNext(RewardedAdEvent.AD_ERROR)
                })
        }
    }

    internal fun loadAd(): Completable {
        // The new, unloaded ad is assigned before the request, so ensureAdIsLoaded treats it as
        // not loaded until this completes.
        return Completable.create { emitter ->
            rewardedAd = RewardedAd(context, adConfig.rewardedAdsKey)
            val adLoadCallback = object : RewardedAdLoadCallback() {
                override fun onRewardedAdLoaded() {
                    emitter.onComplete()
                }

                override fun onRewardedAdFailedToLoad(errorCode: Int) {
                    emitter.onError(Throwable("Failed to load Rewarded Ad ($errorCode)."))
                }
            }
            rewardedAd!!.loadAd(AdRequest.Builder().build(), adLoadCallback)
        }
    }

    private fun ensureAdIsLoaded(): Completable {
        // A null ad or an unloaded one triggers a load; a loaded ad completes at once.
        return if (rewardedAd == null || !rewardedAd!!.isLoaded) {
            loadAd()
        } else {
            Completable.complete()
        }
    }
}
