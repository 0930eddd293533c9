/*
 * Supplies ConfirmCancelShareDataEventBus objects; needing no dependencies, one shared factory
 * lives in a lazily loaded holder class, yet each get() builds a new bus.
 */
package com.cyvafen.menu.userprofile.eventbus;

import dagger.internal.Factory;

public final class ConfirmCancelShareDataEventBus_Factory implements Factory<ConfirmCancelShareDataEventBus> {
  @Override
  public ConfirmCancelShareDataEventBus get() {
    return newInstance();
  }

  public static ConfirmCancelShareDataEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfirmCancelShareDataEventBus newInstance() {
    return new ConfirmCancelShareDataEventBus();
  }

  private static final class InstanceHolder {
    private static final ConfirmCancelShareDataEventBus_Factory INSTANCE = new ConfirmCancelShareDataEventBus_Factory();
  }
}
