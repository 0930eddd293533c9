/*
 * Creates FeedbackInteractor objects from user preferences, baby preferences, a SkillService
 * client and a CoroutineDispatcher. Each dependency is wrapped in a Provider that get() resolves
 * on demand. The resolved values then reach the constructor through newInstance. Every call
 * produces a separate interactor, and whether dependencies are shared across interactors is left
 * to the Providers' bindings.
 */
package com.cyvafen.interactors.initialassessment;

import com.cyvafen.api.SkillService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("ALL")
public final class FeedbackInteractor_Factory implements Factory<FeedbackInteractor> {
  /**
   * Named userPrefsV2Provider rather than userPrefsProvider, but it is typed the same as the other
   * factories' user preference Providers.
   */
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<SkillService> skillServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public FeedbackInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<SkillService> skillServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.skillServiceProvider = skillServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FeedbackInteractor get() {
    // Resolves the four Providers in declaration order and builds a new interactor without caching
    // it.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), skillServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static FeedbackInteractor_Factory create(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<SkillService> skillServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FeedbackInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, skillServiceProvider, ioDispatcherProvider);
  }

  /**
   * Parameter order matches the constructor: user preferences, baby preferences, skill service,
   * then dispatcher.
   */
  public static FeedbackInteractor newInstance(IUserPrefsV2 userPrefsV2, IBabyPrefs babyPrefs,
      SkillService skillService, CoroutineDispatcher ioDispatcher) {
    return new FeedbackInteractor(userPrefsV2, babyPrefs, skillService, ioDispatcher);
  }
}
