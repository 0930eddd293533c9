/*
 * Builds ExperienceRepositoryImpl from five dependencies: an experience service, an I/O
 * dispatcher, the Application, a Gson instance and an event logger. The constructor stores one
 * provider for each of them. get() resolves all five on every call and forwards them to
 * newInstance, and create() is the static way to build the factory from providers.
 */
package com.cyvafen.experience.repository;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.experience.api.ExperienceService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ExperienceRepositoryImpl_Factory implements Factory<ExperienceRepositoryImpl> {
  private final Provider<ExperienceService> experienceServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<Application> appContextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  public ExperienceRepositoryImpl_Factory(
      Provider<ExperienceService> experienceServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<Application> appContextProvider, Provider<Gson> gsonProvider,
      Provider<IEventLogger> eventLoggerProvider) {
    this.experienceServiceProvider = experienceServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.appContextProvider = appContextProvider;
    this.gsonProvider = gsonProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ExperienceRepositoryImpl get() {
    // Arguments follow the order of the repository constructor. The Application is passed where
    // appContext is expected, so the repository always receives the application-wide context
    // rather than an activity.
    return newInstance(experienceServiceProvider.get(), ioDispatcherProvider.get(), appContextProvider.get(), gsonProvider.get(), eventLoggerProvider.get());
  }

  public static ExperienceRepositoryImpl_Factory create(
      Provider<ExperienceService> experienceServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<Application> appContextProvider, Provider<Gson> gsonProvider,
      Provider<IEventLogger> eventLoggerProvider) {
    return new ExperienceRepositoryImpl_Factory(experienceServiceProvider, ioDispatcherProvider, appContextProvider, gsonProvider, eventLoggerProvider);
  }

  /**
   * Lets callers that already hold all five values build the repository directly, with no provider
   * lookups.
   */
  public static ExperienceRepositoryImpl newInstance(ExperienceService experienceService,
      CoroutineDispatcher ioDispatcher, Application appContext, Gson gson,
      IEventLogger eventLogger) {
    return new ExperienceRepositoryImpl(experienceService, ioDispatcher, appContext, gson, eventLogger);
  }
}
