/*
 * Creates SkillMilestonesPresenter objects for Dagger from three providers: a milestone loader, an
 * answer saver and a scheduler provider. The constructor and create() only store the providers and
 * resolve nothing. get() asks each provider for a value on every call and passes the three values
 * to newInstance(). newInstance() is the plain constructor call, for callers that already hold the
 * dependencies.
 */
package com.cyvafen.answerskillmilestones;

import com.cyvafen.interactors.milestones.LoadMilestonesInteractor;
import com.cyvafen.interactors.milestones.SaveAnswersInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkillMilestonesPresenter_Factory implements Factory<SkillMilestonesPresenter> {
  private final Provider<LoadMilestonesInteractor> loadMilestonesInteractorProvider;

  private final Provider<SaveAnswersInteractor> saveAnswersInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SkillMilestonesPresenter_Factory(
      Provider<LoadMilestonesInteractor> loadMilestonesInteractorProvider,
      Provider<SaveAnswersInteractor> saveAnswersInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.loadMilestonesInteractorProvider = loadMilestonesInteractorProvider;
    this.saveAnswersInteractorProvider = saveAnswersInteractorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SkillMilestonesPresenter get() {
    // Each provider is queried again on every get(). Whether two presenters share an interactor
    // therefore depends on how those providers are scoped. The argument order here must match the
    // presenter constructor.
    return newInstance(loadMilestonesInteractorProvider.get(), saveAnswersInteractorProvider.get(), schedulerProvider.get());
  }

  public static SkillMilestonesPresenter_Factory create(
      Provider<LoadMilestonesInteractor> loadMilestonesInteractorProvider,
      Provider<SaveAnswersInteractor> saveAnswersInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SkillMilestonesPresenter_Factory(loadMilestonesInteractorProvider, saveAnswersInteractorProvider, schedulerProvider);
  }

  public static SkillMilestonesPresenter newInstance(LoadMilestonesInteractor loadMilestonesInteractor,
      SaveAnswersInteractor saveAnswersInteractor, SchedulerProvider schedulerProvider) {
    return new SkillMilestonesPresenter(loadMilestonesInteractor, saveAnswersInteractor, schedulerProvider);
  }
}
