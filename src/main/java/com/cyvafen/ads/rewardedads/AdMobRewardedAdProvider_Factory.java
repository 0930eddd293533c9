/*
 * Supplies AdMobRewardedAdProvider for Dagger. get reads the context and the ad config from their
 * providers and passes them to newInstance, which builds a new object on every call. create only
 * stores the two providers and reads neither.
 */
package com.cyvafen.ads.rewardedads;

import android.content.Context;

import com.cyvafen.ads.IAdMobConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdMobRewardedAdProvider_Factory implements Factory<AdMobRewardedAdProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<IAdMobConfig> adConfigProvider;

  public AdMobRewardedAdProvider_Factory(Provider<Context> contextProvider,
      Provider<IAdMobConfig> adConfigProvider) {
    this.contextProvider = contextProvider;
    this.adConfigProvider = adConfigProvider;
  }

  @Override
  public AdMobRewardedAdProvider get() {
    // Neither value is kept, so each get uses whatever the providers return at that moment.
    return newInstance(contextProvider.get(), adConfigProvider.get());
  }

  public static AdMobRewardedAdProvider_Factory create(Provider<Context> contextProvider,
      Provider<IAdMobConfig> adConfigProvider) {
    return new AdMobRewardedAdProvider_Factory(contextProvider, adConfigProvider);
  }

  public static AdMobRewardedAdProvider newInstance(Context context, IAdMobConfig adConfig) {
    return new AdMobRewardedAdProvider(context, adConfig);
  }
}
