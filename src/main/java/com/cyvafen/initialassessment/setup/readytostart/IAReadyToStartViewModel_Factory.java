/*
 * Builds IAReadyToStartViewModel instances for Dagger. The constructor only stores five providers
 * and resolves nothing. Each get() then draws one value from every provider and hands them to
 * newInstance, which calls the view model's constructor. create() is a static route to the same
 * constructor, and newInstance can be called directly with dependencies already in hand, bypassing
 * the providers.
 */
package com.cyvafen.initialassessment.setup.readytostart;

import com.cyvafen.api.IAService;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilitiesandroid.NetworkUtils;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class IAReadyToStartViewModel_Factory implements Factory<IAReadyToStartViewModel> {
  private final Provider<IAService> iaServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public IAReadyToStartViewModel_Factory(Provider<IAService> iaServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.iaServiceProvider = iaServiceProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  /**
   * Asks all five providers again on every call and always returns a new view model. Whether two
   * view models share a CompositeDisposable or any other dependency depends on how each provider
   * is bound.
   */
  @Override
  public IAReadyToStartViewModel get() {
    return newInstance(iaServiceProvider.get(), userPrefsV2Provider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkUtilsProvider.get());
  }

  public static IAReadyToStartViewModel_Factory create(Provider<IAService> iaServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new IAReadyToStartViewModel_Factory(iaServiceProvider, userPrefsV2Provider, schedulerProvider, compositeDisposableProvider, networkUtilsProvider);
  }

  /**
   * Arguments go through in the constructor's order. Since all five parameter types differ,
   * putting two of them in the wrong order would fail to compile rather than silently swap values.
   */
  public static IAReadyToStartViewModel newInstance(IAService iaService,
      IUserPrefsV2 userPrefsV2, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable, NetworkUtils networkUtils) {
    return new IAReadyToStartViewModel(iaService, userPrefsV2, schedulerProvider, compositeDisposable, networkUtils);
  }
}
