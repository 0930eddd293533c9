/*
 * Dagger factory for DapEventHandler: create() returns one shared factory object, while get() and
 * newInstance() build a new handler on every call.
 */
package com.cyvafen.dap.events;

import dagger.internal.Factory;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DapEventHandler_Factory implements Factory<DapEventHandler> {
  @Override
  public DapEventHandler get() {
    return newInstance();
  }

  public static DapEventHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DapEventHandler newInstance() {
    return new DapEventHandler();
  }

  // The holder class delays building the shared factory until create() first reads INSTANCE.
  private static final class InstanceHolder {
    private static final DapEventHandler_Factory INSTANCE = new DapEventHandler_Factory();
  }
}
