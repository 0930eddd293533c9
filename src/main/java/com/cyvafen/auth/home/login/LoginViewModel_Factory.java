package com.cyvafen.auth.home.login;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.analytics.IThirdPartyLibraryHelper;
import com.cyvafen.data.IPermanentPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.authentication.CredentialLoginInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Each get() makes a fresh LoginViewModel; the eight providers stay unresolved until then.
 */
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<CredentialLoginInteractor> credentialLoginInteractorProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IPermanentPrefs> permanentPrefsProvider;

  /**
   * Supplies a SchedulerProvider; get() returns that object, not a scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<IThirdPartyLibraryHelper> thirdPartyLibHelperProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  /**
   * The dispatcher is passed through unchecked; nothing here ensures it is a main-thread
   * dispatcher.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public LoginViewModel_Factory(Provider<CredentialLoginInteractor> credentialLoginInteractorProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IPermanentPrefs> permanentPrefsProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibHelperProvider,
      Provider<CompositeDisposable> disposableProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.credentialLoginInteractorProvider = credentialLoginInteractorProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.permanentPrefsProvider = permanentPrefsProvider;
    this.schedulerProvider = schedulerProvider;
    this.thirdPartyLibHelperProvider = thirdPartyLibHelperProvider;
    this.disposableProvider = disposableProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are asked in constructor order on every call; if one throws, no view model is
    // built and later providers are not asked.
    return newInstance(credentialLoginInteractorProvider.get(), userPrefsV2Provider.get(), permanentPrefsProvider.get(), schedulerProvider.get(), thirdPartyLibHelperProvider.get(), disposableProvider.get(), eventLoggerProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Returns a new factory per call, unlike the no-argument factories that share one instance.
   */
  public static LoginViewModel_Factory create(
      Provider<CredentialLoginInteractor> credentialLoginInteractorProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IPermanentPrefs> permanentPrefsProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibHelperProvider,
      Provider<CompositeDisposable> disposableProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new LoginViewModel_Factory(credentialLoginInteractorProvider, userPrefsV2Provider, permanentPrefsProvider, schedulerProvider, thirdPartyLibHelperProvider, disposableProvider, eventLoggerProvider, mainDispatcherProvider);
  }

  /**
   * Bypasses the providers entirely; parameters must stay in the same order as the LoginViewModel
   * constructor, and any null is passed through unchecked.
   */
  public static LoginViewModel newInstance(CredentialLoginInteractor credentialLoginInteractor,
      IUserPrefsV2 userPrefs, IPermanentPrefs permanentPrefs, SchedulerProvider schedulerProvider,
      IThirdPartyLibraryHelper thirdPartyLibHelper, CompositeDisposable disposable,
      IEventLogger eventLogger, CoroutineDispatcher mainDispatcher) {
    return new LoginViewModel(credentialLoginInteractor, userPrefs, permanentPrefs, schedulerProvider, thirdPartyLibHelper, disposable, eventLogger, mainDispatcher);
  }
}
