/*
 * Builds CreateTwinsProfileViewModel instances for Dagger by holding one Provider per constructor
 * argument. The injector calls create once with the nine providers. Each later get() pulls a value
 * from every provider and passes them, in constructor order, to newInstance, which calls the view
 * model's constructor. newInstance can also be called directly with ready-made dependencies,
 * bypassing the providers. The factory keeps no built objects, so whether two view models share a
 * dependency depends only on what each Provider returns.
 */
package com.cyvafen.onboarding.createtwins;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.analytics.IThirdPartyLibraryHelper;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.baby.CreateTwinsInteractor;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreateTwinsProfileViewModel_Factory implements Factory<CreateTwinsProfileViewModel> {
  /**
   * Providers are stored instead of their values, so nothing is resolved until get() runs.
   */
  private final Provider<CreateTwinsInteractor> createTwinsInteractorProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IFamilyPrefs> familyPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<INavigator> navigatorProvider;

  private final Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider;

  /**
   * Stores the providers as given with no null checks, so a null provider only shows up when get()
   * dereferences it.
   */
  public CreateTwinsProfileViewModel_Factory(
      Provider<CreateTwinsInteractor> createTwinsInteractorProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<INavigator> navigatorProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider) {
    this.createTwinsInteractorProvider = createTwinsInteractorProvider;
    this.disposableProvider = disposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.familyPrefsProvider = familyPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.thirdPartyLibraryHelperProvider = thirdPartyLibraryHelperProvider;
  }

  /**
   * Each call asks every provider again, in field order, so each result is a new view model whose
   * dependencies are fresh or shared exactly as the providers decide.
   */
  @Override
  public CreateTwinsProfileViewModel get() {
    return newInstance(createTwinsInteractorProvider.get(), disposableProvider.get(), schedulerProvider.get(), userPrefsProvider.get(), familyPrefsProvider.get(), babyPrefsProvider.get(), eventLoggerProvider.get(), navigatorProvider.get(), thirdPartyLibraryHelperProvider.get());
  }

  /**
   * Static entry point for the injector; it does the same as calling the constructor with the nine
   * providers in the same order.
   */
  public static CreateTwinsProfileViewModel_Factory create(
      Provider<CreateTwinsInteractor> createTwinsInteractorProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<INavigator> navigatorProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider) {
    return new CreateTwinsProfileViewModel_Factory(createTwinsInteractorProvider, disposableProvider, schedulerProvider, userPrefsProvider, familyPrefsProvider, babyPrefsProvider, eventLoggerProvider, navigatorProvider, thirdPartyLibraryHelperProvider);
  }

  /**
   * Argument order must match the view model constructor, because get() forwards the provider
   * values positionally and this method passes them on unchanged.
   */
  public static CreateTwinsProfileViewModel newInstance(
      CreateTwinsInteractor createTwinsInteractor, CompositeDisposable disposable,
      SchedulerProvider schedulerProvider, IUserPrefsV2 userPrefs, IFamilyPrefs familyPrefs,
      IBabyPrefs babyPrefs, IEventLogger eventLogger, INavigator navigator,
      IThirdPartyLibraryHelper thirdPartyLibraryHelper) {
    return new CreateTwinsProfileViewModel(createTwinsInteractor, disposable, schedulerProvider, userPrefs, familyPrefs, babyPrefs, eventLogger, navigator, thirdPartyLibraryHelper);
  }
}
