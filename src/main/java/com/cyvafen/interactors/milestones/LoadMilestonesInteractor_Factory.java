/*
 * Supplies LoadMilestonesInteractor instances by holding three providers (preferences, skill
 * service and scheduler source) and resolving all of them on every get(). get(), create and
 * newInstance form one path: create builds the factory, get() pulls fresh values from the
 * providers, and newInstance passes them to the interactor constructor in a fixed order. Tests or
 * other callers that already have the three objects can use newInstance alone.
 */
package com.cyvafen.interactors.milestones;

import com.cyvafen.api.SkillService;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadMilestonesInteractor_Factory implements Factory<LoadMilestonesInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<SkillService> skillServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Nothing is resolved here; the providers are only queried later, inside get().
   */
  public LoadMilestonesInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<SkillService> skillServiceProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.skillServiceProvider = skillServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LoadMilestonesInteractor get() {
    // Builds a new interactor on each call. Whether the three dependencies are shared between
    // interactors depends on how each provider is bound, not on this factory.
    return newInstance(userPrefsProvider.get(), skillServiceProvider.get(), schedulerProvider.get());
  }

  public static LoadMilestonesInteractor_Factory create(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<SkillService> skillServiceProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new LoadMilestonesInteractor_Factory(userPrefsProvider, skillServiceProvider, schedulerProvider);
  }

  public static LoadMilestonesInteractor newInstance(IUserPrefsV2 userPrefs,
      SkillService skillService, SchedulerProvider schedulerProvider) {
    return new LoadMilestonesInteractor(userPrefs, skillService, schedulerProvider);
  }
}
