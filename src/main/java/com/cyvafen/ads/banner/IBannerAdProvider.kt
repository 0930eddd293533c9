package com.cyvafen.ads.banner

import android.content.Context
import android.view.ViewGroup

interface IBannerAdProvider {
    /**
     * Loads the banner of ad unit [id] into [container].
     */
    fun loadBannerContainerAd(context: Context, container: ViewGroup, id: String)
}
