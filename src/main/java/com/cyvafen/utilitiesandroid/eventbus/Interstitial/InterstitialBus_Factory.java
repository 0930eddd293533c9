/*
 * Dagger factory for InterstitialBus: get and newInstance each build a new bus, while create
 * returns one shared factory.
 */
package com.cyvafen.utilitiesandroid.eventbus.Interstitial;

import dagger.internal.Factory;

public final class InterstitialBus_Factory implements Factory<InterstitialBus> {
  @Override
  public InterstitialBus get() {
    return newInstance();
  }

  public static InterstitialBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InterstitialBus newInstance() {
    return new InterstitialBus();
  }

  /**
   * The JVM initializes this holder's INSTANCE only on first use, thread-safely, so the shared
   * factory is created lazily.
   */
  private static final class InstanceHolder {
    private static final InterstitialBus_Factory INSTANCE = new InterstitialBus_Factory();
  }
}
