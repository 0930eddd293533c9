/*
 * Builds PaymentEventHelper for Dagger from user, baby and marketing preferences, an event logger
 * and a user experience helper, each behind a Provider. get resolves the five in field order and
 * passes them to newInstance, which constructs a new helper on each call. create and the
 * constructor only store the providers.
 */
package com.cyvafen.analyticsandroid;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IMktPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentEventHelper_Factory implements Factory<PaymentEventHelper> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IMktPrefs> mtkPrefsProvider;

  /**
   * The event logger is taken as the IEventLogger interface, so whichever implementation the
   * provider yields is used.
   */
  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  public PaymentEventHelper_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IMktPrefs> mtkPrefsProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.mtkPrefsProvider = mtkPrefsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
  }

  @Override
  public PaymentEventHelper get() {
    // Preferences are resolved before the logger and the experience helper, in the same order as
    // newInstance's parameters. A provider that throws stops the call before the helper exists.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), mtkPrefsProvider.get(), eventLoggerProvider.get(), userExperienceHelperProvider.get());
  }

  public static PaymentEventHelper_Factory create(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IMktPrefs> mtkPrefsProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider) {
    return new PaymentEventHelper_Factory(userPrefsV2Provider, babyPrefsProvider, mtkPrefsProvider, eventLoggerProvider, userExperienceHelperProvider);
  }

  /**
   * Lets a caller build the helper from ready objects without any providers. The arguments go to
   * the constructor by position.
   */
  public static PaymentEventHelper newInstance(IUserPrefsV2 userPrefsV2, IBabyPrefs babyPrefs,
      IMktPrefs mtkPrefs, IEventLogger eventLogger,
      UserExperienceHelper userExperienceHelper) {
    return new PaymentEventHelper(userPrefsV2, babyPrefs, mtkPrefs, eventLogger, userExperienceHelper);
  }
}
