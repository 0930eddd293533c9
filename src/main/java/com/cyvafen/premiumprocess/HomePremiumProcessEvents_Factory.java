/*
 * Supplies HomePremiumProcessEvents under Dagger's Factory contract. The class takes no
 * dependencies, so create() returns one shared factory, while each get() still builds a new
 * object.
 */
package com.cyvafen.premiumprocess;

import dagger.internal.Factory;

public final class HomePremiumProcessEvents_Factory implements Factory<HomePremiumProcessEvents> {
  @Override
  public HomePremiumProcessEvents get() {
    return newInstance();
  }

  public static HomePremiumProcessEvents_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomePremiumProcessEvents newInstance() {
    return new HomePremiumProcessEvents();
  }

  private static final class InstanceHolder {
    private static final HomePremiumProcessEvents_Factory INSTANCE = new HomePremiumProcessEvents_Factory();
  }
}
