/*
 * Produces HomePaywallEvents objects, which take no dependencies. create returns one factory,
 * built the first time the nested holder class is used. get and newInstance build a fresh
 * HomePaywallEvents on each call.
 */
package com.cyvafen.paywall;

import dagger.internal.Factory;

public final class HomePaywallEvents_Factory implements Factory<HomePaywallEvents> {
  @Override
  public HomePaywallEvents get() {
    return newInstance();
  }

  public static HomePaywallEvents_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomePaywallEvents newInstance() {
    return new HomePaywallEvents();
  }

  private static final class InstanceHolder {
    private static final HomePaywallEvents_Factory INSTANCE = new HomePaywallEvents_Factory();
  }
}
