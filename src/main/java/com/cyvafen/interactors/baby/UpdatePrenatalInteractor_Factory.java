/*
 * Supplies UpdatePrenatalInteractor objects from four providers: user prefs, baby prefs, the baby
 * service and a SchedulerProvider. Unlike the other interactor factories in this package, it takes
 * no coroutine dispatcher. get() resolves the providers and delegates to newInstance, the single
 * place where the constructor is called.
 */
package com.cyvafen.interactors.baby;

import com.cyvafen.api.BabyService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePrenatalInteractor_Factory implements Factory<UpdatePrenatalInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<BabyService> babyServiceProvider;

  /**
   * Despite its name, this field is a Provider whose get() yields the SchedulerProvider instance
   * that is handed to the interactor.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public UpdatePrenatalInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<BabyService> babyServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.babyServiceProvider = babyServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UpdatePrenatalInteractor get() {
    // The providers are resolved in constructor order on every call, so two calls yield two
    // separate interactors, even if the providers return shared objects.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), babyServiceProvider.get(), schedulerProvider.get());
  }

  /**
   * Static counterpart to the constructor; it returns a new factory around the same four providers
   * without resolving any of them.
   */
  public static UpdatePrenatalInteractor_Factory create(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<BabyService> babyServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new UpdatePrenatalInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, babyServiceProvider, schedulerProvider);
  }

  public static UpdatePrenatalInteractor newInstance(IUserPrefsV2 userPrefsV2, IBabyPrefs babyPrefs,
      BabyService babyService, SchedulerProvider schedulerProvider) {
    return new UpdatePrenatalInteractor(userPrefsV2, babyPrefs, babyService, schedulerProvider);
  }
}
