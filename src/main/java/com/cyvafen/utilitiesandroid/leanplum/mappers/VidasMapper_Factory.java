package com.cyvafen.utilitiesandroid.leanplum.mappers;

import com.cyvafen.analytics.IEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Needs only the event logger, which get() resolves again on each call.
 */
public final class VidasMapper_Factory implements Factory<VidasMapper> {
  private final Provider<IEventLogger> eventLoggerProvider;

  public VidasMapper_Factory(Provider<IEventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public VidasMapper get() {
    return newInstance(eventLoggerProvider.get());
  }

  public static VidasMapper_Factory create(Provider<IEventLogger> eventLoggerProvider) {
    // The provider is stored, not called, so resolving the logger waits until get().
    return new VidasMapper_Factory(eventLoggerProvider);
  }

  public static VidasMapper newInstance(IEventLogger eventLogger) {
    return new VidasMapper(eventLogger);
  }
}
