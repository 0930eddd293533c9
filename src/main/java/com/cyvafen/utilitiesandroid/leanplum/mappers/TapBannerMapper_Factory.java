/*
 * Supplies TapBannerMapper objects, which need no dependencies, so the factory keeps no state and
 * create() hands back one shared factory.
 */
package com.cyvafen.utilitiesandroid.leanplum.mappers;

import dagger.internal.Factory;

public final class TapBannerMapper_Factory implements Factory<TapBannerMapper> {
  @Override
  public TapBannerMapper get() {
    return newInstance();
  }

  public static TapBannerMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TapBannerMapper newInstance() {
    return new TapBannerMapper();
  }

  /**
   * This holder class loads on first use, so the shared factory is created lazily.
   */
  private static final class InstanceHolder {
    private static final TapBannerMapper_Factory INSTANCE = new TapBannerMapper_Factory();
  }
}
