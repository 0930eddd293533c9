/*
 * Builds PaymentEvents objects for Dagger from six providers: create wraps them, get resolves each
 * one in declaration order and passes the results to newInstance, which invokes the constructor.
 * Nothing is cached, so every get call yields a new PaymentEvents.
 */
package com.cyvafen.flowbilling.events;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IMktPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentEvents_Factory implements Factory<PaymentEvents> {
  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<IMktPrefs> mtkPrefsProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  /**
   * Has the same type as userPrefsProvider, so the two are told apart only by their position in
   * each argument list, and swapping them still compiles.
   */
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  public PaymentEvents_Factory(Provider<IEventLogger> eventLoggerProvider,
      Provider<IMktPrefs> mtkPrefsProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<UserExperienceHelper> userExperienceHelperProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.mtkPrefsProvider = mtkPrefsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
  }

  @Override
  public PaymentEvents get() {
    // Calls each provider once per invocation, left to right, so a failing provider prevents the
    // later ones from being asked.
    return newInstance(eventLoggerProvider.get(), mtkPrefsProvider.get(), userPrefsProvider.get(), babyPrefsProvider.get(), userPrefsV2Provider.get(), userExperienceHelperProvider.get());
  }

  public static PaymentEvents_Factory create(Provider<IEventLogger> eventLoggerProvider,
      Provider<IMktPrefs> mtkPrefsProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<UserExperienceHelper> userExperienceHelperProvider) {
    return new PaymentEvents_Factory(eventLoggerProvider, mtkPrefsProvider, userPrefsProvider, babyPrefsProvider, userPrefsV2Provider, userExperienceHelperProvider);
  }

  /**
   * Passes both IUserPrefsV2 arguments straight through by position. Keep this order identical to
   * the constructor's, because the compiler cannot catch a swap of same-typed parameters.
   */
  public static PaymentEvents newInstance(IEventLogger eventLogger, IMktPrefs mtkPrefs,
      IUserPrefsV2 userPrefs, IBabyPrefs babyPrefs, IUserPrefsV2 userPrefsV2,
      UserExperienceHelper userExperienceHelper) {
    return new PaymentEvents(eventLogger, mtkPrefs, userPrefs, babyPrefs, userPrefsV2, userExperienceHelper);
  }
}
