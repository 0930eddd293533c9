/*
 * Supplies PremiumProcessMapper objects for Dagger from the same three dependencies the mapper's
 * constructor takes: event logger, user experience helper and Once. Creating the factory only
 * keeps the providers and resolves nothing. Resolution happens in get(), which asks each provider
 * once per call and builds a new mapper through newInstance.
 */
package com.cyvafen.utilitiesandroid.leanplum.mappers;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.once.Once;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumProcessMapper_Factory implements Factory<PremiumProcessMapper> {
  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<Once> onceProvider;

  public PremiumProcessMapper_Factory(Provider<IEventLogger> eventLoggerProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<Once> onceProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.onceProvider = onceProvider;
  }

  @Override
  public PremiumProcessMapper get() {
    // A new PremiumProcessMapper is made on every call, but whether the dependencies are shared
    // between calls depends on the providers passed in.
    return newInstance(eventLoggerProvider.get(), userExperienceHelperProvider.get(), onceProvider.get());
  }

  public static PremiumProcessMapper_Factory create(Provider<IEventLogger> eventLoggerProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<Once> onceProvider) {
    return new PremiumProcessMapper_Factory(eventLoggerProvider, userExperienceHelperProvider, onceProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the mapper without going through
   * providers.
   */
  public static PremiumProcessMapper newInstance(IEventLogger eventLogger,
      UserExperienceHelper userExperienceHelper, Once once) {
    return new PremiumProcessMapper(eventLogger, userExperienceHelper, once);
  }
}
