/*
 * Builds UserProfileViewModel instances for Dagger by holding one Provider per constructor
 * argument and resolving all six each time get() runs. create() wraps a given set of providers in
 * a new factory, and newInstance() is the single place that calls the view model constructor, so
 * both get() and any caller that already holds the dependencies go through it. The provider fields
 * are assigned once in the constructor and never changed, so the factory keeps no per-call state
 * of its own. Whether two view models end up sharing a disposable, scheduler provider or
 * dispatcher is decided by how the supplied providers behave, not by this class.
 */
package com.cyvafen.menu.userprofile;

import com.cyvafen.interactors.user.DeleteAccountInteractor;
import com.cyvafen.interactors.user.GetStripeSubsPortalInteractor;
import com.cyvafen.interactors.user.ShareDataInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  private final Provider<DeleteAccountInteractor> deleteAccountInteractorProvider;

  private final Provider<ShareDataInteractor> shareDataInteractorProvider;

  private final Provider<GetStripeSubsPortalInteractor> getStripePortalInteractorProvider;

  /**
   * Queried on every get(), so each view model receives whatever CompositeDisposable this provider
   * returns at that moment; nothing is cached here.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UserProfileViewModel_Factory(
      Provider<DeleteAccountInteractor> deleteAccountInteractorProvider,
      Provider<ShareDataInteractor> shareDataInteractorProvider,
      Provider<GetStripeSubsPortalInteractor> getStripePortalInteractorProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.deleteAccountInteractorProvider = deleteAccountInteractorProvider;
    this.shareDataInteractorProvider = shareDataInteractorProvider;
    this.getStripePortalInteractorProvider = getStripePortalInteractorProvider;
    this.disposableProvider = disposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // The providers are resolved left to right in constructor order, so the argument order here,
    // in newInstance() and in the view model constructor must stay aligned whenever a dependency
    // is added or removed.
    return newInstance(deleteAccountInteractorProvider.get(), shareDataInteractorProvider.get(), getStripePortalInteractorProvider.get(), disposableProvider.get(), schedulerProvider.get(), ioDispatcherProvider.get());
  }

  public static UserProfileViewModel_Factory create(
      Provider<DeleteAccountInteractor> deleteAccountInteractorProvider,
      Provider<ShareDataInteractor> shareDataInteractorProvider,
      Provider<GetStripeSubsPortalInteractor> getStripePortalInteractorProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Adds nothing beyond the constructor; it is a static entry point taking the same six
    // providers in the same order.
    return new UserProfileViewModel_Factory(deleteAccountInteractorProvider, shareDataInteractorProvider, getStripePortalInteractorProvider, disposableProvider, schedulerProvider, ioDispatcherProvider);
  }

  public static UserProfileViewModel newInstance(DeleteAccountInteractor deleteAccountInteractor,
      ShareDataInteractor shareDataInteractor,
      GetStripeSubsPortalInteractor getStripePortalInteractor,
      CompositeDisposable disposable, SchedulerProvider schedulerProvider,
      CoroutineDispatcher ioDispatcher) {
    return new UserProfileViewModel(deleteAccountInteractor, shareDataInteractor, getStripePortalInteractor, disposable, schedulerProvider, ioDispatcher);
  }
}
