/*
 * Builds GetPendingInvitesViewModel objects from four providers: the pending family invites
 * interactor, a scheduler provider, a composite disposable and a navigator. The constructor and
 * create only store the providers. get resolves each one and passes the values to newInstance,
 * which calls the view model constructor.
 */
package com.cyvafen.onboarding.pendinginvites;

import com.cyvafen.interactors.user.GetPendingFamilyInvitesInteractor;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GetPendingInvitesViewModel_Factory implements Factory<GetPendingInvitesViewModel> {
  private final Provider<GetPendingFamilyInvitesInteractor> getPendingFamilyInvitesInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<INavigator> navigatorProvider;

  /**
   * Stores the providers without calling them, so nothing is fetched before get.
   */
  public GetPendingInvitesViewModel_Factory(
      Provider<GetPendingFamilyInvitesInteractor> getPendingFamilyInvitesInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider, Provider<INavigator> navigatorProvider) {
    this.getPendingFamilyInvitesInteractorProvider = getPendingFamilyInvitesInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public GetPendingInvitesViewModel get() {
    // Asks every provider for a value on each call, so each call returns a new view model. Whether
    // the disposable is shared with other objects depends on what its provider returns.
    return newInstance(getPendingFamilyInvitesInteractorProvider.get(), schedulerProvider.get(), disposableProvider.get(), navigatorProvider.get());
  }

  public static GetPendingInvitesViewModel_Factory create(
      Provider<GetPendingFamilyInvitesInteractor> getPendingFamilyInvitesInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider, Provider<INavigator> navigatorProvider) {
    return new GetPendingInvitesViewModel_Factory(getPendingFamilyInvitesInteractorProvider, schedulerProvider, disposableProvider, navigatorProvider);
  }

  /**
   * Takes resolved values in the same order as the view model constructor and forwards them
   * unchanged.
   */
  public static GetPendingInvitesViewModel newInstance(
      GetPendingFamilyInvitesInteractor getPendingFamilyInvitesInteractor,
      SchedulerProvider schedulerProvider, CompositeDisposable disposable, INavigator navigator) {
    return new GetPendingInvitesViewModel(getPendingFamilyInvitesInteractor, schedulerProvider, disposable, navigator);
  }
}
