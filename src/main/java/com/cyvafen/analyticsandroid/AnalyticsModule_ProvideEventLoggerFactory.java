/*
 * Supplies IEventLogger values for Dagger. On every call, get() asks the wrapped provider for an
 * EventLogger and hands it to the AnalyticsModule method. The module's result is null-checked
 * before it is returned. The static method does the same work for callers that have no factory
 * instance.
 */
package com.cyvafen.analyticsandroid;

import com.cyvafen.analytics.IEventLogger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvideEventLoggerFactory implements Provider<IEventLogger> {
  private final AnalyticsModule module;

  private final Provider<EventLogger> loggerProvider;

  public AnalyticsModule_ProvideEventLoggerFactory(AnalyticsModule module,
      Provider<EventLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public IEventLogger get() {
    return provideEventLogger(module, loggerProvider.get());
  }

  /**
   * If the module method returns null, checkNotNullFromProvides throws, so a null logger is not
   * handed back to the caller.
   */
  public static IEventLogger provideEventLogger(AnalyticsModule module, EventLogger logger) {
    return Preconditions.checkNotNullFromProvides(module.provideEventLogger(logger));
  }
}
