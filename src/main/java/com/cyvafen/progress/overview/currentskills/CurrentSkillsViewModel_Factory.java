/*
 * Supplies CurrentSkillsViewModel instances through Dagger's Factory: the constructor or create
 * keeps three providers, and get resolves each once and hands the values to newInstance, which
 * calls the view model constructor. Because only providers are stored, no dependency is fetched
 * until get is called, and every get call builds a new view model.
 */
package com.cyvafen.progress.overview.currentskills;

import com.cyvafen.interactors.baby.CurrentSkillsInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CurrentSkillsViewModel_Factory implements Factory<CurrentSkillsViewModel> {
  private final Provider<CurrentSkillsInteractor> currentSkillsInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public CurrentSkillsViewModel_Factory(
      Provider<CurrentSkillsInteractor> currentSkillsInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.currentSkillsInteractorProvider = currentSkillsInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public CurrentSkillsViewModel get() {
    // Providers are queried in the constructor's parameter order; the three types differ, so a
    // mismatched argument would fail to compile rather than pass a value to the wrong parameter.
    return newInstance(currentSkillsInteractorProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static CurrentSkillsViewModel_Factory create(
      Provider<CurrentSkillsInteractor> currentSkillsInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new CurrentSkillsViewModel_Factory(currentSkillsInteractorProvider, schedulerProvider, disposableProvider);
  }

  public static CurrentSkillsViewModel newInstance(
      CurrentSkillsInteractor currentSkillsInteractor, SchedulerProvider schedulerProvider,
      CompositeDisposable disposable) {
    return new CurrentSkillsViewModel(currentSkillsInteractor, schedulerProvider, disposable);
  }
}
