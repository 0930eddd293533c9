/*
 * Builds HomePaywallViewModel objects from six providers, two of which supply coroutine
 * dispatchers. The constructor and create store the providers. get resolves each one and hands the
 * values to newInstance, which calls the view model constructor.
 */
package com.cyvafen.paywall;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.experience.CyvafenExperience;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HomePaywallViewModel_Factory implements Factory<HomePaywallViewModel> {
  private final Provider<CyvafenExperience> cyvafenExperienceProvider;

  /**
   * Both dispatcher providers have the type Provider<CoroutineDispatcher>, so only parameter order
   * tells them apart. Swapping the ioDispatcher and mainDispatcher arguments still compiles, but
   * each dispatcher then lands in the wrong role.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IEventLogger> eventLoggerProvider;

  public HomePaywallViewModel_Factory(
      Provider<CyvafenExperience> cyvafenExperienceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IEventLogger> eventLoggerProvider) {
    this.cyvafenExperienceProvider = cyvafenExperienceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public HomePaywallViewModel get() {
    // Resolves the providers in constructor order on every call, giving a new view model each
    // time. The second argument must come from the IO dispatcher provider and the third from the
    // main one.
    return newInstance(cyvafenExperienceProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), babyPrefsProvider.get(), userPrefsV2Provider.get(), eventLoggerProvider.get());
  }

  public static HomePaywallViewModel_Factory create(
      Provider<CyvafenExperience> cyvafenExperienceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IEventLogger> eventLoggerProvider) {
    return new HomePaywallViewModel_Factory(cyvafenExperienceProvider, ioDispatcherProvider, mainDispatcherProvider, babyPrefsProvider, userPrefsV2Provider, eventLoggerProvider);
  }

  /**
   * Forwards the resolved values to the HomePaywallViewModel constructor in the same order, with
   * no checks.
   */
  public static HomePaywallViewModel newInstance(CyvafenExperience cyvafenExperience,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher, IBabyPrefs babyPrefs,
      IUserPrefsV2 userPrefsV2, IEventLogger eventLogger) {
    return new HomePaywallViewModel(cyvafenExperience, ioDispatcher, mainDispatcher, babyPrefs, userPrefsV2, eventLogger);
  }
}
