/*
 * Builds PaywallMapper objects for Dagger from three providers: the event logger, the user
 * experience helper and Once. The constructor only stores the providers. Each get() call then
 * resolves all three and passes them to newInstance, so every call yields a new PaywallMapper.
 */
package com.cyvafen.utilitiesandroid.leanplum.mappers;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.once.Once;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaywallMapper_Factory implements Factory<PaywallMapper> {
  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<Once> onceProvider;

  public PaywallMapper_Factory(Provider<IEventLogger> eventLoggerProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<Once> onceProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.onceProvider = onceProvider;
  }

  @Override
  public PaywallMapper get() {
    // The providers are resolved in constructor-argument order: logger, helper, then Once.
    return newInstance(eventLoggerProvider.get(), userExperienceHelperProvider.get(), onceProvider.get());
  }

  public static PaywallMapper_Factory create(Provider<IEventLogger> eventLoggerProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<Once> onceProvider) {
    return new PaywallMapper_Factory(eventLoggerProvider, userExperienceHelperProvider, onceProvider);
  }

  /**
   * Builds a mapper straight from dependencies already in hand, with no providers involved.
   */
  public static PaywallMapper newInstance(IEventLogger eventLogger,
      UserExperienceHelper userExperienceHelper, Once once) {
    return new PaywallMapper(eventLogger, userExperienceHelper, once);
  }
}
