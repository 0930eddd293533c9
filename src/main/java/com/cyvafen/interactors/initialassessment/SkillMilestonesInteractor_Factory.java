/*
 * Builds SkillMilestonesInteractor objects from user preferences, baby preferences, a SkillService
 * client and a CoroutineDispatcher. create() wraps four Providers in a new factory, and each get()
 * resolves them in that order and passes the results to newInstance. No instances are kept between
 * calls, so each get() returns a fresh interactor that gets whatever the Providers currently
 * supply.
 */
package com.cyvafen.interactors.initialassessment;

import com.cyvafen.api.SkillService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("ALL")
public final class SkillMilestonesInteractor_Factory implements Factory<SkillMilestonesInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<SkillService> skillServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the Providers; nothing is resolved until get() runs, so a missing binding shows up
   * on first use.
   */
  public SkillMilestonesInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<SkillService> skillServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.skillServiceProvider = skillServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SkillMilestonesInteractor get() {
    // Resolves all four Providers on each call, in constructor order.
    return newInstance(userPrefsProvider.get(), babyPrefsProvider.get(), skillServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static SkillMilestonesInteractor_Factory create(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<SkillService> skillServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SkillMilestonesInteractor_Factory(userPrefsProvider, babyPrefsProvider, skillServiceProvider, ioDispatcherProvider);
  }

  /**
   * Mirrors the interactor constructor's parameters one to one, so changing that constructor means
   * updating this method, get() and create().
   */
  public static SkillMilestonesInteractor newInstance(IUserPrefsV2 userPrefs, IBabyPrefs babyPrefs,
      SkillService skillService, CoroutineDispatcher ioDispatcher) {
    return new SkillMilestonesInteractor(userPrefs, babyPrefs, skillService, ioDispatcher);
  }
}
