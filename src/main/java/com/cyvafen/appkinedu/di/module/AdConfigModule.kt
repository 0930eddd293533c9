/*
 * Hands out the AdMobConfig object as an IAdMobConfig, so every caller gets that one instance.
 */
package com.cyvafen.appkinedu.di.module

import com.cyvafen.ads.IAdMobConfig
import com.cyvafen.appkinedu.ads.AdMobConfig

class AdConfigModule {
    fun provideAdMobConfig(): IAdMobConfig =
        AdMobConfig
}
