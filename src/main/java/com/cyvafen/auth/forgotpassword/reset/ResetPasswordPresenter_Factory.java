/*
 * Builds ResetPasswordPresenter from a CompositeDisposable, the password-reset request interactor
 * and a SchedulerProvider, each taken from a provider. The constructor or create stores the
 * providers. get resolves them and passes the values to newInstance, which calls the presenter
 * constructor. Every get yields a new presenter.
 */
package com.cyvafen.auth.forgotpassword.reset;

import com.cyvafen.interactors.authentication.RequestPasswordResetInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<RequestPasswordResetInteractor> interactorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ResetPasswordPresenter_Factory(Provider<CompositeDisposable> disposableProvider,
      Provider<RequestPasswordResetInteractor> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.disposableProvider = disposableProvider;
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    // Resolves the disposable first, then the interactor, then the scheduler. Whether the
    // CompositeDisposable is fresh or shared per presenter depends on its provider's binding.
    return newInstance(disposableProvider.get(), interactorProvider.get(), schedulerProvider.get());
  }

  public static ResetPasswordPresenter_Factory create(
      Provider<CompositeDisposable> disposableProvider,
      Provider<RequestPasswordResetInteractor> interactorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ResetPasswordPresenter_Factory(disposableProvider, interactorProvider, schedulerProvider);
  }

  /**
   * Direct construction for callers that already hold the three dependencies.
   */
  public static ResetPasswordPresenter newInstance(CompositeDisposable disposable,
      RequestPasswordResetInteractor interactor, SchedulerProvider schedulerProvider) {
    return new ResetPasswordPresenter(disposable, interactor, schedulerProvider);
  }
}
