/*
 * Builds ExploreHomeViewModel, whose only dependency is an event logger. Each get() resolves the
 * logger provider once and passes the value to newInstance, which calls the view model's
 * constructor.
 */
package com.cyvafen.catalog.explore.home;

import com.cyvafen.analytics.IEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class ExploreHomeViewModel_Factory implements Factory<ExploreHomeViewModel> {
  private final Provider<IEventLogger> eventLoggerProvider;

  public ExploreHomeViewModel_Factory(Provider<IEventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ExploreHomeViewModel get() {
    return newInstance(eventLoggerProvider.get());
  }

  /**
   * Returns a new factory on each call.
   */
  public static ExploreHomeViewModel_Factory create(Provider<IEventLogger> eventLoggerProvider) {
    return new ExploreHomeViewModel_Factory(eventLoggerProvider);
  }

  public static ExploreHomeViewModel newInstance(IEventLogger eventLogger) {
    return new ExploreHomeViewModel(eventLogger);
  }
}
