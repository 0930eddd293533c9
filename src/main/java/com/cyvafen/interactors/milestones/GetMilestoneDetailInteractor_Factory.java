/*
 * Builds GetMilestoneDetailInteractor objects from two providers held since construction. Each
 * get() call takes one value from each provider and passes them to newInstance, which runs the
 * interactor constructor. create only wraps the constructor. newInstance can also be called
 * directly with ready-made dependencies, bypassing the providers.
 */
package com.cyvafen.interactors.milestones;

import com.cyvafen.api.MilestoneService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMilestoneDetailInteractor_Factory implements Factory<GetMilestoneDetailInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<MilestoneService> milestoneServiceProvider;

  /**
   * Stores the providers without calling them or checking them for null, so a null provider fails
   * with a NullPointerException only when get() runs.
   */
  public GetMilestoneDetailInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<MilestoneService> milestoneServiceProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.milestoneServiceProvider = milestoneServiceProvider;
  }

  @Override
  public GetMilestoneDetailInteractor get() {
    // Java evaluates arguments left to right, so the preferences provider is queried before the
    // service provider; every call returns a new interactor.
    return newInstance(userPrefsProvider.get(), milestoneServiceProvider.get());
  }

  public static GetMilestoneDetailInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider,
      Provider<MilestoneService> milestoneServiceProvider) {
    return new GetMilestoneDetailInteractor_Factory(userPrefsProvider, milestoneServiceProvider);
  }

  public static GetMilestoneDetailInteractor newInstance(IUserPrefsV2 userPrefs,
      MilestoneService milestoneService) {
    return new GetMilestoneDetailInteractor(userPrefs, milestoneService);
  }
}
