/*
 * Provides DeepLinkNavigationProvider objects through a factory that needs no dependencies.
 */
package com.cyvafen.deeplink.navigation;

import dagger.internal.Factory;

public final class DeepLinkNavigationProvider_Factory implements Factory<DeepLinkNavigationProvider> {
  @Override
  public DeepLinkNavigationProvider get() {
    return newInstance();
  }

  public static DeepLinkNavigationProvider_Factory create() {
    // The factory holds no state, so create() returns one shared instance from InstanceHolder,
    // which the class loader builds on first access. get() still makes a new provider on every
    // call.
    return InstanceHolder.INSTANCE;
  }

  public static DeepLinkNavigationProvider newInstance() {
    return new DeepLinkNavigationProvider();
  }

  private static final class InstanceHolder {
    private static final DeepLinkNavigationProvider_Factory INSTANCE = new DeepLinkNavigationProvider_Factory();
  }
}
