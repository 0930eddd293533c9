/*
 * Produces SkillHomeViewModel instances from a skill repository, a scheduler provider and a
 * CompositeDisposable. The constructor stores one provider for each. get() resolves all three and
 * passes them to newInstance, and create() is a static alternative to the constructor.
 */
package com.cyvafen.initialassessment.skillhome;

import com.cyvafen.initialassessment.skill.ISkillRepo;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SkillHomeViewModel_Factory implements Factory<SkillHomeViewModel> {
  /**
   * Typed against the ISkillRepo interface, so any implementation the provider returns is
   * accepted. The concrete SkillRepo class is not referenced in this factory.
   */
  private final Provider<ISkillRepo> skillRepoProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public SkillHomeViewModel_Factory(Provider<ISkillRepo> skillRepoProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.skillRepoProvider = skillRepoProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  /**
   * Each call asks all three providers again and constructs a new view model.
   */
  @Override
  public SkillHomeViewModel get() {
    return newInstance(skillRepoProvider.get(), schedulerProvider.get(), disposablesProvider.get());
  }

  public static SkillHomeViewModel_Factory create(Provider<ISkillRepo> skillRepoProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new SkillHomeViewModel_Factory(skillRepoProvider, schedulerProvider, disposablesProvider);
  }

  public static SkillHomeViewModel newInstance(ISkillRepo skillRepo,
      SchedulerProvider schedulerProvider, CompositeDisposable disposables) {
    return new SkillHomeViewModel(skillRepo, schedulerProvider, disposables);
  }
}
