/*
 * Holds no dependencies, so create always returns one shared factory, built lazily by the holder
 * class on first use. get still constructs a new BannerAdProvider on every call.
 */
package com.cyvafen.ads.banner;

import dagger.internal.Factory;

public final class BannerAdProvider_Factory implements Factory<BannerAdProvider> {
  @Override
  public BannerAdProvider get() {
    return newInstance();
  }

  public static BannerAdProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BannerAdProvider newInstance() {
    return new BannerAdProvider();
  }

  private static final class InstanceHolder {
    private static final BannerAdProvider_Factory INSTANCE = new BannerAdProvider_Factory();
  }
}
