/*
 * Builds MilestoneDetailPresenter instances for Dagger from five stored providers: the milestone
 * detail interactor, a scheduler provider, a CompositeDisposable, and the user and baby preference
 * stores. get() resolves every provider on each call and hands the values to newInstance(), the
 * only place the presenter constructor is invoked, while create() is a static wrapper around the
 * constructor. The factory holds no mutable state, so whether two presenters share a disposable or
 * a preference object depends on the providers passed in, not on this class.
 */
package com.cyvafen.milestonedetail;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.milestones.GetMilestoneDetailInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MilestoneDetailPresenter_Factory implements Factory<MilestoneDetailPresenter> {
  private final Provider<GetMilestoneDetailInteractor> getMilestoneDetailInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  public MilestoneDetailPresenter_Factory(
      Provider<GetMilestoneDetailInteractor> getMilestoneDetailInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider) {
    this.getMilestoneDetailInteractorProvider = getMilestoneDetailInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
  }

  @Override
  public MilestoneDetailPresenter get() {
    // Resolved in constructor order; the argument order here, in newInstance() and in the
    // presenter constructor must stay aligned when a dependency changes.
    return newInstance(getMilestoneDetailInteractorProvider.get(), schedulerProvider.get(), disposableProvider.get(), userPrefsProvider.get(), babyPrefsProvider.get());
  }

  public static MilestoneDetailPresenter_Factory create(
      Provider<GetMilestoneDetailInteractor> getMilestoneDetailInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider) {
    return new MilestoneDetailPresenter_Factory(getMilestoneDetailInteractorProvider, schedulerProvider, disposableProvider, userPrefsProvider, babyPrefsProvider);
  }

  public static MilestoneDetailPresenter newInstance(
      GetMilestoneDetailInteractor getMilestoneDetailInteractor, SchedulerProvider schedulerProvider,
      CompositeDisposable disposable, IUserPrefsV2 userPrefs, IBabyPrefs babyPrefs) {
    return new MilestoneDetailPresenter(getMilestoneDetailInteractor, schedulerProvider, disposable, userPrefs, babyPrefs);
  }
}
