/*
 * Builds PurchaseDebugEvents objects for Dagger from a single IEventLogger provider, resolving it
 * afresh on each get call and passing the logger to the constructor through newInstance.
 */
package com.cyvafen.flowbilling.events;

import com.cyvafen.analytics.IEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseDebugEvents_Factory implements Factory<PurchaseDebugEvents> {
  private final Provider<IEventLogger> eventLoggerProvider;

  public PurchaseDebugEvents_Factory(Provider<IEventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public PurchaseDebugEvents get() {
    // Produces a new PurchaseDebugEvents on every call, since nothing is cached here.
    return newInstance(eventLoggerProvider.get());
  }

  public static PurchaseDebugEvents_Factory create(Provider<IEventLogger> eventLoggerProvider) {
    return new PurchaseDebugEvents_Factory(eventLoggerProvider);
  }

  public static PurchaseDebugEvents newInstance(IEventLogger eventLogger) {
    return new PurchaseDebugEvents(eventLogger);
  }
}
