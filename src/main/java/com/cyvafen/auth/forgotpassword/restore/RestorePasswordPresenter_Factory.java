/*
 * Builds RestorePasswordPresenter instances for dependency injection from five javax.inject
 * Providers. The constructor and create only store the providers. Each get() pulls one value from
 * every provider, in constructor order, and passes them to newInstance, which calls the presenter
 * constructor. Whether the event logger, interactor, disposable, scheduler provider or navigator
 * is shared between presenters or new for each one depends on how each provider is bound, not on
 * this class. newInstance can also be called directly with ready-made objects, bypassing the
 * providers.
 */
package com.cyvafen.auth.forgotpassword.restore;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.interactors.authentication.RestorePasswordInteractor;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RestorePasswordPresenter_Factory implements Factory<RestorePasswordPresenter> {
  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<RestorePasswordInteractor> restorePasswordInteractorProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  /**
   * Supplies the SchedulerProvider that the presenter takes as its provider argument, fourth in
   * order.
   */
  private final Provider<SchedulerProvider> providerProvider;

  private final Provider<INavigator> navigatorProvider;

  public RestorePasswordPresenter_Factory(Provider<IEventLogger> eventLoggerProvider,
      Provider<RestorePasswordInteractor> restorePasswordInteractorProvider,
      Provider<CompositeDisposable> disposableProvider, Provider<SchedulerProvider> providerProvider,
      Provider<INavigator> navigatorProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.restorePasswordInteractorProvider = restorePasswordInteractorProvider;
    this.disposableProvider = disposableProvider;
    this.providerProvider = providerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RestorePasswordPresenter get() {
    // Providers are called left to right, so if one throws, the later ones are never called and no
    // presenter is made.
    return newInstance(eventLoggerProvider.get(), restorePasswordInteractorProvider.get(), disposableProvider.get(), providerProvider.get(), navigatorProvider.get());
  }

  public static RestorePasswordPresenter_Factory create(Provider<IEventLogger> eventLoggerProvider,
      Provider<RestorePasswordInteractor> restorePasswordInteractorProvider,
      Provider<CompositeDisposable> disposableProvider, Provider<SchedulerProvider> providerProvider,
      Provider<INavigator> navigatorProvider) {
    return new RestorePasswordPresenter_Factory(eventLoggerProvider, restorePasswordInteractorProvider, disposableProvider, providerProvider, navigatorProvider);
  }

  public static RestorePasswordPresenter newInstance(IEventLogger eventLogger,
      RestorePasswordInteractor restorePasswordInteractor, CompositeDisposable disposable,
      SchedulerProvider provider, INavigator navigator) {
    return new RestorePasswordPresenter(eventLogger, restorePasswordInteractor, disposable, provider, navigator);
  }
}
