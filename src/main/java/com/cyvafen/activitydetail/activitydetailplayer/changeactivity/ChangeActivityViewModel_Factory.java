/*
 * Builds ChangeActivityViewModel instances from three providers: a repository, a scheduler source
 * and a disposable container. get pulls a value from each provider on every call and hands them to
 * newInstance, the single place the constructor is called; create only wraps the providers in a
 * new factory.
 */
package com.cyvafen.activitydetail.activitydetailplayer.changeactivity;

import com.cyvafen.dap.data.IDapRepo;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChangeActivityViewModel_Factory implements Factory<ChangeActivityViewModel> {
  private final Provider<IDapRepo> dapRepoProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public ChangeActivityViewModel_Factory(Provider<IDapRepo> dapRepoProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.dapRepoProvider = dapRepoProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public ChangeActivityViewModel get() {
    // Providers are asked in constructor-argument order; whether each get returns a shared or a
    // new object is up to that provider.
    return newInstance(dapRepoProvider.get(), schedulerProvider.get(), disposablesProvider.get());
  }

  public static ChangeActivityViewModel_Factory create(Provider<IDapRepo> dapRepoProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new ChangeActivityViewModel_Factory(dapRepoProvider, schedulerProvider, disposablesProvider);
  }

  /**
   * Usable directly when the three values are already at hand, with no providers involved.
   */
  public static ChangeActivityViewModel newInstance(IDapRepo dapRepo,
      SchedulerProvider schedulerProvider, CompositeDisposable disposables) {
    return new ChangeActivityViewModel(dapRepo, schedulerProvider, disposables);
  }
}
