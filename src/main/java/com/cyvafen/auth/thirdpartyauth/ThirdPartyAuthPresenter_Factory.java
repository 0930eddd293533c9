/*
 * Builds ThirdPartyAuthPresenter objects from twelve injected dependencies: the Facebook and
 * Google login interactors, UserService, user and family preferences, a personal-email validator,
 * navigator, event logger, scheduler provider, Google auth intent provider and a
 * CompositeDisposable. The constructor only stores one Provider per dependency. Nothing is
 * resolved until get() runs, which asks every provider for its value and passes the results to
 * newInstance. newInstance is the only place that calls the presenter constructor, so the
 * create()/get() path and a direct newInstance call build presenters the same way. The factory
 * keeps no presenter, so each get() returns a new one.
 */
package com.cyvafen.auth.thirdpartyauth;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.analytics.IThirdPartyLibraryHelper;
import com.cyvafen.api.UserService;
import com.cyvafen.auth.validation.RequiresPersonalEmailValidator;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.facebook.interactors.FacebookLoginInteractor;
import com.cyvafen.interactorsandroid.authentication.GoogleAuthInteractor;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ThirdPartyAuthPresenter_Factory implements Factory<ThirdPartyAuthPresenter> {
  /**
   * Each field holds a provider rather than a value, so dependencies are fetched on every get()
   * and not when the factory is built.
   */
  private final Provider<FacebookLoginInteractor> facebookLoginInteractorProvider;

  private final Provider<GoogleAuthInteractor> googleAuthInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IThirdPartyLibraryHelper> thirdPartyLibHelperProvider;

  private final Provider<RequiresPersonalEmailValidator> requiresPersonalEmailValidatorProvider;

  private final Provider<INavigator> navigatorProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<GoogleAuthIntentProvider> gAuthIntentProvider;

  private final Provider<IFamilyPrefs> familyPrefsProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  /**
   * Only stores the twelve providers and calls none of them, so a provider that fails or is costly
   * is untouched until a presenter is requested.
   */
  public ThirdPartyAuthPresenter_Factory(
      Provider<FacebookLoginInteractor> facebookLoginInteractorProvider,
      Provider<GoogleAuthInteractor> googleAuthInteractorProvider,
      Provider<UserService> userServiceProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibHelperProvider,
      Provider<RequiresPersonalEmailValidator> requiresPersonalEmailValidatorProvider,
      Provider<INavigator> navigatorProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<GoogleAuthIntentProvider> gAuthIntentProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<CompositeDisposable> disposableProvider) {
    this.facebookLoginInteractorProvider = facebookLoginInteractorProvider;
    this.googleAuthInteractorProvider = googleAuthInteractorProvider;
    this.userServiceProvider = userServiceProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.thirdPartyLibHelperProvider = thirdPartyLibHelperProvider;
    this.requiresPersonalEmailValidatorProvider = requiresPersonalEmailValidatorProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.gAuthIntentProvider = gAuthIntentProvider;
    this.familyPrefsProvider = familyPrefsProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public ThirdPartyAuthPresenter get() {
    // Java evaluates these arguments left to right, so the providers are queried in the
    // constructor's parameter order on every call. If any provider throws, no presenter is built
    // and the exception reaches the caller. Whether two presenters share an object, such as the
    // CompositeDisposable, depends only on what each provider returns.
    return newInstance(facebookLoginInteractorProvider.get(), googleAuthInteractorProvider.get(), userServiceProvider.get(), userPrefsV2Provider.get(), thirdPartyLibHelperProvider.get(), requiresPersonalEmailValidatorProvider.get(), navigatorProvider.get(), eventLoggerProvider.get(), schedulerProvider.get(), gAuthIntentProvider.get(), familyPrefsProvider.get(), disposableProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor; unlike the no-argument
   * factories, each call makes a new factory because this one carries its own providers.
   */
  public static ThirdPartyAuthPresenter_Factory create(
      Provider<FacebookLoginInteractor> facebookLoginInteractorProvider,
      Provider<GoogleAuthInteractor> googleAuthInteractorProvider,
      Provider<UserService> userServiceProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibHelperProvider,
      Provider<RequiresPersonalEmailValidator> requiresPersonalEmailValidatorProvider,
      Provider<INavigator> navigatorProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<GoogleAuthIntentProvider> gAuthIntentProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<CompositeDisposable> disposableProvider) {
    return new ThirdPartyAuthPresenter_Factory(facebookLoginInteractorProvider, googleAuthInteractorProvider, userServiceProvider, userPrefsV2Provider, thirdPartyLibHelperProvider, requiresPersonalEmailValidatorProvider, navigatorProvider, eventLoggerProvider, schedulerProvider, gAuthIntentProvider, familyPrefsProvider, disposableProvider);
  }

  /**
   * Builds a presenter from ready values without any providers; the argument order mirrors
   * ThirdPartyAuthPresenter's constructor, and get() depends on that same order.
   */
  public static ThirdPartyAuthPresenter newInstance(
      FacebookLoginInteractor facebookLoginInteractor,
      GoogleAuthInteractor googleAuthInteractor, UserService userService,
      IUserPrefsV2 userPrefsV2, IThirdPartyLibraryHelper thirdPartyLibHelper,
      RequiresPersonalEmailValidator requiresPersonalEmailValidator, INavigator navigator,
      IEventLogger eventLogger, SchedulerProvider schedulerProvider,
      GoogleAuthIntentProvider gAuthIntentProvider, IFamilyPrefs familyPrefs,
      CompositeDisposable disposable) {
    return new ThirdPartyAuthPresenter(facebookLoginInteractor, googleAuthInteractor, userService, userPrefsV2, thirdPartyLibHelper, requiresPersonalEmailValidator, navigator, eventLogger, schedulerProvider, gAuthIntentProvider, familyPrefs, disposable);
  }
}
