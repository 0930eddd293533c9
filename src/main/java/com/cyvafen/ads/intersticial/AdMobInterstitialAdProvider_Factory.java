/*
 * Builds AdMobInterstitialAdProvider for Dagger from a Context and an IAdMobConfig, each held
 * behind a Provider. Both are resolved afresh on every get, which constructs a new provider object
 * each time. newInstance does the same from ready objects.
 */
package com.cyvafen.ads.intersticial;

import android.content.Context;

import com.cyvafen.ads.IAdMobConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdMobInterstitialAdProvider_Factory implements Factory<AdMobInterstitialAdProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<IAdMobConfig> adConfigProvider;

  public AdMobInterstitialAdProvider_Factory(Provider<Context> contextProvider,
      Provider<IAdMobConfig> adConfigProvider) {
    this.contextProvider = contextProvider;
    this.adConfigProvider = adConfigProvider;
  }

  @Override
  public AdMobInterstitialAdProvider get() {
    // Context is resolved before the config, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), adConfigProvider.get());
  }

  public static AdMobInterstitialAdProvider_Factory create(Provider<Context> contextProvider,
      Provider<IAdMobConfig> adConfigProvider) {
    return new AdMobInterstitialAdProvider_Factory(contextProvider, adConfigProvider);
  }

  public static AdMobInterstitialAdProvider newInstance(Context context, IAdMobConfig adConfig) {
    return new AdMobInterstitialAdProvider(context, adConfig);
  }
}
