/*
 * Builds ProgressOverviewViewModel instances under Dagger's Factory contract from four providers:
 * the constructor or create only stores the providers, and each get call asks every provider for a
 * value and passes the four results to newInstance, which calls the view model constructor.
 * Nothing is resolved until get runs, so building the factory touches no dependency, and each get
 * returns a new view model.
 */
package com.cyvafen.progress.overview;

import com.cyvafen.interactors.baby.ProgressOverviewInteractor;
import com.cyvafen.interactors.baby.ProgressOverviewOverTimeInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProgressOverviewViewModel_Factory implements Factory<ProgressOverviewViewModel> {
  private final Provider<ProgressOverviewOverTimeInteractor> progressOverviewOverTimeInteractorProvider;

  private final Provider<ProgressOverviewInteractor> progressOverviewInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public ProgressOverviewViewModel_Factory(
      Provider<ProgressOverviewOverTimeInteractor> progressOverviewOverTimeInteractorProvider,
      Provider<ProgressOverviewInteractor> progressOverviewInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.progressOverviewOverTimeInteractorProvider = progressOverviewOverTimeInteractorProvider;
    this.progressOverviewInteractorProvider = progressOverviewInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  /**
   * Each call queries all four providers in constructor-parameter order; whether the interactors,
   * scheduler provider or disposable are shared between view models depends on what those
   * providers return.
   */
  @Override
  public ProgressOverviewViewModel get() {
    return newInstance(progressOverviewOverTimeInteractorProvider.get(), progressOverviewInteractorProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static ProgressOverviewViewModel_Factory create(
      Provider<ProgressOverviewOverTimeInteractor> progressOverviewOverTimeInteractorProvider,
      Provider<ProgressOverviewInteractor> progressOverviewInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new ProgressOverviewViewModel_Factory(progressOverviewOverTimeInteractorProvider, progressOverviewInteractorProvider, schedulerProvider, disposableProvider);
  }

  /**
   * Takes resolved values instead of providers, so a caller that already holds them can build the
   * view model without a factory.
   */
  public static ProgressOverviewViewModel newInstance(
      ProgressOverviewOverTimeInteractor progressOverviewOverTimeInteractor,
      ProgressOverviewInteractor progressOverviewInteractor, SchedulerProvider schedulerProvider,
      CompositeDisposable disposable) {
    return new ProgressOverviewViewModel(progressOverviewOverTimeInteractor, progressOverviewInteractor, schedulerProvider, disposable);
  }
}
