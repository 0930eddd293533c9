package com.cyvafen.utilitiesandroid.leanplum.mappers;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.utilitiesandroid.once.Once;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Needs the event logger and Once, which get() resolves again on each call.
 */
public final class VidasMapper_Factory implements Factory<VidasMapper> {
  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<Once> onceProvider;

  public VidasMapper_Factory(Provider<IEventLogger> eventLoggerProvider,
      Provider<Once> onceProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.onceProvider = onceProvider;
  }

  @Override
  public VidasMapper get() {
    return newInstance(eventLoggerProvider.get(), onceProvider.get());
  }

  public static VidasMapper_Factory create(Provider<IEventLogger> eventLoggerProvider,
      Provider<Once> onceProvider) {
    // The providers are stored, not called, so resolving them waits until get().
    return new VidasMapper_Factory(eventLoggerProvider, onceProvider);
  }

  public static VidasMapper newInstance(IEventLogger eventLogger, Once once) {
    return new VidasMapper(eventLogger, once);
  }
}
