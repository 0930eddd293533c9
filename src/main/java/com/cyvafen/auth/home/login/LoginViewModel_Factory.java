/*
 * Supplies LoginViewModel instances to the injection graph. The constructor or create stores
 * eleven javax.inject Providers. get() resolves each provider in declaration order and hands the
 * results to newInstance, which calls the LoginViewModel constructor with the same eleven
 * arguments in the same order. The static newInstance also lets callers build a view model from
 * objects they already hold, without any providers. Whether dependencies such as the
 * CompositeDisposable or the Context are shared between view models is decided by the providers'
 * bindings, not here.
 */
package com.cyvafen.auth.home.login;

import android.content.Context;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.analytics.IThirdPartyLibraryHelper;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IPermanentPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.authentication.CredentialLoginInteractor;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilitiesandroid.clevertap.ClevertapRemoteConfigHelper;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Each get() makes a fresh LoginViewModel; the eleven providers stay unresolved until then.
 */
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<CredentialLoginInteractor> credentialLoginInteractorProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  /**
   * Named babyPrefsV2Provider but typed IBabyPrefs; get() passes its value as the third
   * constructor argument, babyPrefsV2.
   */
  private final Provider<IBabyPrefs> babyPrefsV2Provider;

  private final Provider<IPermanentPrefs> permanentPrefsProvider;

  /**
   * Holds a Provider of SchedulerProvider, not a SchedulerProvider itself; get() calls
   * schedulerProvider.get() to obtain the object passed fifth.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<IThirdPartyLibraryHelper> thirdPartyLibHelperProvider;

  /**
   * Resolved once per get(), so each view model receives whatever CompositeDisposable this
   * provider yields at that moment; sharing depends on its binding.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<ClevertapRemoteConfigHelper> clevertapRemoteConfigHelperProvider;

  /**
   * The Context is passed as the tenth argument; which Context, and how long it lives, depends on
   * how this provider is bound.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the coroutine dispatcher that is passed last, as mainDispatcher, to the view model.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public LoginViewModel_Factory(Provider<CredentialLoginInteractor> credentialLoginInteractorProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsV2Provider,
      Provider<IPermanentPrefs> permanentPrefsProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibHelperProvider,
      Provider<CompositeDisposable> disposableProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<ClevertapRemoteConfigHelper> clevertapRemoteConfigHelperProvider,
      Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.credentialLoginInteractorProvider = credentialLoginInteractorProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsV2Provider = babyPrefsV2Provider;
    this.permanentPrefsProvider = permanentPrefsProvider;
    this.schedulerProvider = schedulerProvider;
    this.thirdPartyLibHelperProvider = thirdPartyLibHelperProvider;
    this.disposableProvider = disposableProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.clevertapRemoteConfigHelperProvider = clevertapRemoteConfigHelperProvider;
    this.contextProvider = contextProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public LoginViewModel get() {
    // All eleven providers are called left to right before the constructor runs; if one throws,
    // the later providers are not called and no view model is built.
    return newInstance(credentialLoginInteractorProvider.get(), userPrefsV2Provider.get(), babyPrefsV2Provider.get(), permanentPrefsProvider.get(), schedulerProvider.get(), thirdPartyLibHelperProvider.get(), disposableProvider.get(), eventLoggerProvider.get(), clevertapRemoteConfigHelperProvider.get(), contextProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the event-bus factories that hand out one held
   * instance; the providers are stored here, not invoked.
   */
  public static LoginViewModel_Factory create(
      Provider<CredentialLoginInteractor> credentialLoginInteractorProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsV2Provider,
      Provider<IPermanentPrefs> permanentPrefsProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibHelperProvider,
      Provider<CompositeDisposable> disposableProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<ClevertapRemoteConfigHelper> clevertapRemoteConfigHelperProvider,
      Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new LoginViewModel_Factory(credentialLoginInteractorProvider, userPrefsV2Provider, babyPrefsV2Provider, permanentPrefsProvider, schedulerProvider, thirdPartyLibHelperProvider, disposableProvider, eventLoggerProvider, clevertapRemoteConfigHelperProvider, contextProvider, mainDispatcherProvider);
  }

  /**
   * Parameter order mirrors the LoginViewModel constructor; userPrefs and babyPrefsV2 take
   * different names from the provider fields but keep the same positions.
   */
  public static LoginViewModel newInstance(CredentialLoginInteractor credentialLoginInteractor,
      IUserPrefsV2 userPrefs, IBabyPrefs babyPrefsV2, IPermanentPrefs permanentPrefs,
      SchedulerProvider schedulerProvider, IThirdPartyLibraryHelper thirdPartyLibHelper,
      CompositeDisposable disposable, IEventLogger eventLogger,
      ClevertapRemoteConfigHelper clevertapRemoteConfigHelper, Context context,
      CoroutineDispatcher mainDispatcher) {
    return new LoginViewModel(credentialLoginInteractor, userPrefs, babyPrefsV2, permanentPrefs, schedulerProvider, thirdPartyLibHelper, disposable, eventLogger, clevertapRemoteConfigHelper, context, mainDispatcher);
  }
}
