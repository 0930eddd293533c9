/*
 * Dagger factory for SkillMilestonesViewModel. It holds five providers, and each get pulls one
 * value from every provider and passes them to the view model constructor. The create method only
 * wraps the providers, so nothing is resolved until get runs. newInstance is the direct
 * constructor path for a caller that already holds all five dependencies.
 */
package com.cyvafen.skillassessmentlist;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.interactors.milestones.LoadMilestonesInteractor;
import com.cyvafen.interactors.milestones.SaveAnswersInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SkillMilestonesViewModel_Factory implements Factory<SkillMilestonesViewModel> {
  private final Provider<LoadMilestonesInteractor> loadMilestonesInteractorProvider;

  private final Provider<SaveAnswersInteractor> saveAnswersInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  public SkillMilestonesViewModel_Factory(
      Provider<LoadMilestonesInteractor> loadMilestonesInteractorProvider,
      Provider<SaveAnswersInteractor> saveAnswersInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<IBabyPrefs> babyPrefsProvider) {
    this.loadMilestonesInteractorProvider = loadMilestonesInteractorProvider;
    this.saveAnswersInteractorProvider = saveAnswersInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
    this.babyPrefsProvider = babyPrefsProvider;
  }

  @Override
  public SkillMilestonesViewModel get() {
    // Each call asks every provider again, so whether two view models share a dependency depends
    // on that provider's own scoping, not on this class.
    return newInstance(loadMilestonesInteractorProvider.get(), saveAnswersInteractorProvider.get(), schedulerProvider.get(), disposableProvider.get(), babyPrefsProvider.get());
  }

  /**
   * Stores the providers without calling them, so any failure in a provider shows up only when get
   * runs.
   */
  public static SkillMilestonesViewModel_Factory create(
      Provider<LoadMilestonesInteractor> loadMilestonesInteractorProvider,
      Provider<SaveAnswersInteractor> saveAnswersInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<IBabyPrefs> babyPrefsProvider) {
    return new SkillMilestonesViewModel_Factory(loadMilestonesInteractorProvider, saveAnswersInteractorProvider, schedulerProvider, disposableProvider, babyPrefsProvider);
  }

  /**
   * Skips the providers entirely and passes the arguments to the constructor in the same order get
   * uses.
   */
  public static SkillMilestonesViewModel newInstance(
      LoadMilestonesInteractor loadMilestonesInteractor,
      SaveAnswersInteractor saveAnswersInteractor, SchedulerProvider schedulerProvider,
      CompositeDisposable disposable, IBabyPrefs babyPrefs) {
    return new SkillMilestonesViewModel(loadMilestonesInteractor, saveAnswersInteractor, schedulerProvider, disposable, babyPrefs);
  }
}
