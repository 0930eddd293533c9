/*
 * Supplies RedeemedCodeEventBus objects, which need no dependencies. create returns one shared
 * factory held in a lazily loaded holder class, while each get() builds a new event bus.
 */
package com.cyvafen.redeemcode.redeem;

import dagger.internal.Factory;

public final class RedeemedCodeEventBus_Factory implements Factory<RedeemedCodeEventBus> {
  @Override
  public RedeemedCodeEventBus get() {
    return newInstance();
  }

  public static RedeemedCodeEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RedeemedCodeEventBus newInstance() {
    return new RedeemedCodeEventBus();
  }

  private static final class InstanceHolder {
    private static final RedeemedCodeEventBus_Factory INSTANCE = new RedeemedCodeEventBus_Factory();
  }
}
