package com.cyvafen.ads.banner

import android.content.Context
import android.view.ViewGroup
import timber.log.Timber

/**
 * A plain stand-in for the AdMob banner: no ad ever loads, so the container stays empty.
 */
class BannerAdProvider : IBannerAdProvider {

    override fun loadBannerContainerAd(context: Context, container: ViewGroup, id: String) {
        container.removeAllViews()
        Timber.d("No banner ad loads for unit $id")
    }
}
