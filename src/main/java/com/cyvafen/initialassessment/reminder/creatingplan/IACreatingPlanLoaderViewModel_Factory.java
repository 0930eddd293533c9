package com.cyvafen.initialassessment.reminder.creatingplan;

import com.cyvafen.interactors.user.GetUserInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds IACreatingPlanLoaderViewModel from three providers. Each get() asks every provider again,
 * so the bindings' scopes decide whether view models share instances.
 */
public final class IACreatingPlanLoaderViewModel_Factory implements Factory<IACreatingPlanLoaderViewModel> {
  private final Provider<GetUserInteractor> getUserInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public IACreatingPlanLoaderViewModel_Factory(Provider<GetUserInteractor> getUserInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.getUserInteractorProvider = getUserInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public IACreatingPlanLoaderViewModel get() {
    // Arguments must follow the constructor order: interactor, scheduler provider, disposable.
    // Each view model gets its own CompositeDisposable only if that binding is unscoped.
    return newInstance(getUserInteractorProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static IACreatingPlanLoaderViewModel_Factory create(
      Provider<GetUserInteractor> getUserInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new IACreatingPlanLoaderViewModel_Factory(getUserInteractorProvider, schedulerProvider, disposableProvider);
  }

  /**
   * Builds the view model directly from dependencies the caller already holds, without consulting
   * any provider.
   */
  public static IACreatingPlanLoaderViewModel newInstance(GetUserInteractor getUserInteractor,
      SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new IACreatingPlanLoaderViewModel(getUserInteractor, schedulerProvider, disposable);
  }
}
