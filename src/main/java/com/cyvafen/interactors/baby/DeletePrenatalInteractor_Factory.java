/*
 * Builds DeletePrenatalInteractor objects from user prefs (V2), BabyService and SchedulerProvider
 * providers. get() resolves the three on every call and passes them to newInstance, which calls
 * the constructor. Nothing built is kept in the factory.
 */
package com.cyvafen.interactors.baby;

import com.cyvafen.api.BabyService;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletePrenatalInteractor_Factory implements Factory<DeletePrenatalInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<BabyService> babyServiceProvider;

  /**
   * This holds a Provider of SchedulerProvider, not a scheduler. The SchedulerProvider object
   * itself is what reaches the interactor.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public DeletePrenatalInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<BabyService> babyServiceProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyServiceProvider = babyServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DeletePrenatalInteractor get() {
    // User prefs are passed first here, before the baby service, which differs from
    // CreateBabyInteractor_Factory. The order must match newInstance.
    return newInstance(userPrefsV2Provider.get(), babyServiceProvider.get(), schedulerProvider.get());
  }

  public static DeletePrenatalInteractor_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<BabyService> babyServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DeletePrenatalInteractor_Factory(userPrefsV2Provider, babyServiceProvider, schedulerProvider);
  }

  public static DeletePrenatalInteractor newInstance(IUserPrefsV2 userPrefs,
      BabyService babyService, SchedulerProvider schedulerProvider) {
    return new DeletePrenatalInteractor(userPrefs, babyService, schedulerProvider);
  }
}
