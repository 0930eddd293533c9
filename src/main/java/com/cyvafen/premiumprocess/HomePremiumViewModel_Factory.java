/*
 * Builds HomePremiumViewModel instances under Dagger's Factory contract. The constructor or
 * create() captures seven providers once, and the factory keeps no state beyond them, so one
 * instance can serve many get() calls. Each get() asks every provider for a value, in the order
 * the view model constructor expects, and forwards them to the static newInstance.
 */
package com.cyvafen.premiumprocess;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.experience.CyvafenExperience;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HomePremiumViewModel_Factory implements Factory<HomePremiumViewModel> {
  private final Provider<CyvafenExperience> cyvafenExperienceProvider;

  /**
   * Two providers here share the type CoroutineDispatcher, and only their argument position
   * separates the IO dispatcher from the main one. Reordering them in create() compiles but swaps
   * the dispatchers.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  public HomePremiumViewModel_Factory(Provider<CyvafenExperience> cyvafenExperienceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider) {
    this.cyvafenExperienceProvider = cyvafenExperienceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
  }

  @Override
  public HomePremiumViewModel get() {
    // Each call reads all seven providers again and returns a new view model. Two calls give two
    // distinct objects even when the providers return the same dependencies.
    return newInstance(cyvafenExperienceProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), babyPrefsProvider.get(), userPrefsV2Provider.get(), eventLoggerProvider.get(), userExperienceHelperProvider.get());
  }

  public static HomePremiumViewModel_Factory create(
      Provider<CyvafenExperience> cyvafenExperienceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider) {
    return new HomePremiumViewModel_Factory(cyvafenExperienceProvider, ioDispatcherProvider, mainDispatcherProvider, babyPrefsProvider, userPrefsV2Provider, eventLoggerProvider, userExperienceHelperProvider);
  }

  /**
   * Lets a caller pass dependencies directly, with no providers. Because get() delegates here,
   * both paths build the view model the same way.
   */
  public static HomePremiumViewModel newInstance(CyvafenExperience cyvafenExperience,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher, IBabyPrefs babyPrefs,
      IUserPrefsV2 userPrefsV2, IEventLogger eventLogger,
      UserExperienceHelper userExperienceHelper) {
    return new HomePremiumViewModel(cyvafenExperience, ioDispatcher, mainDispatcher, babyPrefs, userPrefsV2, eventLogger, userExperienceHelper);
  }
}
