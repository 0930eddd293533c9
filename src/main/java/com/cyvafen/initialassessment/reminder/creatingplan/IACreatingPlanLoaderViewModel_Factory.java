/*
 * Supplies IACreatingPlanLoaderViewModel instances for dependency injection. The six providers are
 * stored once at construction and are only resolved when get() runs. get() passes the results in a
 * fixed order to newInstance, which is the one place that calls the view model's constructor.
 * create() is a static shortcut to the constructor. newInstance can also be called with ready-made
 * dependencies, with no providers at all.
 */
package com.cyvafen.initialassessment.reminder.creatingplan;

import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.initialassessment.reminder.creatingplan.repository.CreatePlanRepository;
import com.cyvafen.interactors.user.GetUserInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds IACreatingPlanLoaderViewModel from six providers. Each get() asks every provider again,
 * so the bindings' scopes decide whether view models share instances.
 */
public final class IACreatingPlanLoaderViewModel_Factory implements Factory<IACreatingPlanLoaderViewModel> {
  /**
   * The provider fields are final and assigned only in the constructor. None of them is resolved
   * before get(), so building the factory builds no dependency.
   */
  private final Provider<GetUserInteractor> getUserInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<CreatePlanRepository> createPlanRepositoryProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  /**
   * Only one dispatcher is taken here, and it is passed through unchanged as the view model's last
   * constructor argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers exactly as given, with no null checks. A null provider goes unnoticed
   * until get() calls it and a NullPointerException is thrown.
   */
  public IACreatingPlanLoaderViewModel_Factory(Provider<GetUserInteractor> getUserInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<CreatePlanRepository> createPlanRepositoryProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getUserInteractorProvider = getUserInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
    this.createPlanRepositoryProvider = createPlanRepositoryProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public IACreatingPlanLoaderViewModel get() {
    // Arguments must follow the constructor order: interactor, scheduler provider, disposable,
    // plan repository, user prefs, io dispatcher. Each view model gets its own CompositeDisposable
    // only if that binding is unscoped.
    return newInstance(getUserInteractorProvider.get(), schedulerProvider.get(), disposableProvider.get(), createPlanRepositoryProvider.get(), userPrefsV2Provider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order. Every parameter has a
   * distinct type, so a misplaced argument fails to compile instead of being swapped silently.
   */
  public static IACreatingPlanLoaderViewModel_Factory create(
      Provider<GetUserInteractor> getUserInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<CreatePlanRepository> createPlanRepositoryProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new IACreatingPlanLoaderViewModel_Factory(getUserInteractorProvider, schedulerProvider, disposableProvider, createPlanRepositoryProvider, userPrefsV2Provider, ioDispatcherProvider);
  }

  /**
   * Builds the view model from already resolved dependencies, so a caller can supply its own
   * instances. Because get() routes through here, both paths construct the view model identically.
   */
  public static IACreatingPlanLoaderViewModel newInstance(GetUserInteractor getUserInteractor,
      SchedulerProvider schedulerProvider, CompositeDisposable disposable,
      CreatePlanRepository createPlanRepository, IUserPrefsV2 userPrefsV2,
      CoroutineDispatcher ioDispatcher) {
    return new IACreatingPlanLoaderViewModel(getUserInteractor, schedulerProvider, disposable, createPlanRepository, userPrefsV2, ioDispatcher);
  }
}
