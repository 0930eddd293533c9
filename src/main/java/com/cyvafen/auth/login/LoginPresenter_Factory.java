/*
 * Builds LoginPresenter instances for Dagger from seven providers. get() reads six of them for the
 * constructor through newInstance, then passes the event logger through
 * LoginPresenter_MembersInjector. The logger is therefore a field set after construction rather
 * than a constructor argument. Each get() call asks every provider again, so whether instances are
 * shared depends on how those providers are scoped.
 */
package com.cyvafen.auth.login;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.analytics.IThirdPartyLibraryHelper;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.authentication.CredentialLoginInteractor;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Holds providers, not values, so nothing is resolved until get() runs.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<CredentialLoginInteractor> credentialLoginInteractorProvider;

  private final Provider<INavigator> navigatorProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<IThirdPartyLibraryHelper> thirdPartyLibHelperProvider;

  /**
   * Read on every get(), so each presenter receives whatever this provider returns at that moment.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  public LoginPresenter_Factory(Provider<CredentialLoginInteractor> credentialLoginInteractorProvider,
      Provider<INavigator> navigatorProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibHelperProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<IEventLogger> eventLoggerProvider) {
    this.credentialLoginInteractorProvider = credentialLoginInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.schedulerProvider = schedulerProvider;
    this.thirdPartyLibHelperProvider = thirdPartyLibHelperProvider;
    this.disposableProvider = disposableProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * Resolves all seven providers once per call and returns a new, fully injected presenter.
   */
  @Override
  public LoginPresenter get() {
    // Provider values are fetched in constructor parameter order; the event logger provider is
    // deliberately left out of this call.
    LoginPresenter instance = newInstance(credentialLoginInteractorProvider.get(), navigatorProvider.get(), userPrefsV2Provider.get(), schedulerProvider.get(), thirdPartyLibHelperProvider.get(), disposableProvider.get());
    // The logger is assigned only after the constructor returns, so LoginPresenter's constructor
    // must not rely on eventLogger.
    LoginPresenter_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same seven providers in the same order.
   */
  public static LoginPresenter_Factory create(
      Provider<CredentialLoginInteractor> credentialLoginInteractorProvider,
      Provider<INavigator> navigatorProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibHelperProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<IEventLogger> eventLoggerProvider) {
    return new LoginPresenter_Factory(credentialLoginInteractorProvider, navigatorProvider, userPrefsV2Provider, schedulerProvider, thirdPartyLibHelperProvider, disposableProvider, eventLoggerProvider);
  }

  /**
   * Builds the presenter without an event logger; a direct caller must set it afterwards, for
   * example through LoginPresenter_MembersInjector.injectEventLogger, because this method never
   * assigns it.
   */
  public static LoginPresenter newInstance(CredentialLoginInteractor credentialLoginInteractor,
      INavigator navigator, IUserPrefsV2 userPrefsV2, SchedulerProvider schedulerProvider,
      IThirdPartyLibraryHelper thirdPartyLibHelper, CompositeDisposable disposable) {
    return new LoginPresenter(credentialLoginInteractor, navigator, userPrefsV2, schedulerProvider, thirdPartyLibHelper, disposable);
  }
}
