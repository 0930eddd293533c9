/*
 * Produces SetPersonalEmailPresenter instances from four javax.inject Providers: the
 * email-linked-account interactor, a CompositeDisposable, a SchedulerProvider and a navigator. The
 * constructor and create just store the providers. get() resolves them in order and forwards the
 * values through newInstance to the presenter constructor, giving a new presenter on each call.
 * Whether the disposable or navigator is shared across presenters depends on the providers'
 * bindings.
 */
package com.cyvafen.auth.setpersonalemail;

import com.cyvafen.interactors.authentication.CheckEmailIsLinkedToAccountInteractor;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SetPersonalEmailPresenter_Factory implements Factory<SetPersonalEmailPresenter> {
  private final Provider<CheckEmailIsLinkedToAccountInteractor> checkEmailIsLinkedToAccountInteractorProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  /**
   * Supplies the SchedulerProvider that the presenter receives as its provider parameter, third in
   * order.
   */
  private final Provider<SchedulerProvider> providerProvider;

  private final Provider<INavigator> navigatorProvider;

  public SetPersonalEmailPresenter_Factory(
      Provider<CheckEmailIsLinkedToAccountInteractor> checkEmailIsLinkedToAccountInteractorProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SchedulerProvider> providerProvider, Provider<INavigator> navigatorProvider) {
    this.checkEmailIsLinkedToAccountInteractorProvider = checkEmailIsLinkedToAccountInteractorProvider;
    this.disposableProvider = disposableProvider;
    this.providerProvider = providerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SetPersonalEmailPresenter get() {
    // Provider calls run left to right; a throwing provider stops the remaining calls, and no
    // presenter is made.
    return newInstance(checkEmailIsLinkedToAccountInteractorProvider.get(), disposableProvider.get(), providerProvider.get(), navigatorProvider.get());
  }

  public static SetPersonalEmailPresenter_Factory create(
      Provider<CheckEmailIsLinkedToAccountInteractor> checkEmailIsLinkedToAccountInteractorProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SchedulerProvider> providerProvider, Provider<INavigator> navigatorProvider) {
    return new SetPersonalEmailPresenter_Factory(checkEmailIsLinkedToAccountInteractorProvider, disposableProvider, providerProvider, navigatorProvider);
  }

  /**
   * Usable without providers, for example to build a presenter from ready objects; the arguments
   * are passed on unchanged.
   */
  public static SetPersonalEmailPresenter newInstance(
      CheckEmailIsLinkedToAccountInteractor checkEmailIsLinkedToAccountInteractor,
      CompositeDisposable disposable, SchedulerProvider provider, INavigator navigator) {
    return new SetPersonalEmailPresenter(checkEmailIsLinkedToAccountInteractor, disposable, provider, navigator);
  }
}
