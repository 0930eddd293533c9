/*
 * Supplies CreateBabyProfileViewModel to Dagger. Providers are captured by the constructor or by
 * create, and each one is resolved once per get() call. The resolved values go to newInstance,
 * which forwards them unchanged and in order to the view model constructor. Along with the prefs
 * and analytics helpers, the view model receives a baby data source, twins and prenatal creation
 * interactors, and a user experience helper.
 */
package com.cyvafen.onboarding.createbaby;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.analytics.IThirdPartyLibraryHelper;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.baby.CreateBabyDataSource;
import com.cyvafen.interactors.baby.CreatePrenatalBabyInteractor;
import com.cyvafen.interactors.baby.CreateTwinsInteractor;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger factory for CreateBabyProfileViewModel over thirteen providers. It mixes RxJava
 * dependencies (CompositeDisposable, SchedulerProvider) with a coroutine CoroutineDispatcher, so
 * the view model receives both.
 */
public final class CreateBabyProfileViewModel_Factory implements Factory<CreateBabyProfileViewModel> {
  /**
   * Fields mirror the constructor parameters one to one. The factory holds no other state, so a
   * single instance can serve any number of get() calls.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<CreateBabyDataSource> createBabyDataSourceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IFamilyPrefs> familyPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider;

  private final Provider<CreateTwinsInteractor> createTwinsInteractorProvider;

  private final Provider<CreatePrenatalBabyInteractor> createPrenatalBabyInteractorProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  /**
   * mainDispatcherProvider and ioDispatcherProvider share the type Provider<CoroutineDispatcher>,
   * so only their position tells them apart. Swapping them in the constructor, create or
   * newInstance still compiles, but it hands the view model each dispatcher in the other's role.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * No argument is null-checked. A null provider goes unnoticed until get() calls it and throws a
   * NullPointerException.
   */
  public CreateBabyProfileViewModel_Factory(Provider<CompositeDisposable> disposableProvider,
      Provider<CreateBabyDataSource> createBabyDataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider,
      Provider<CreateTwinsInteractor> createTwinsInteractorProvider,
      Provider<CreatePrenatalBabyInteractor> createPrenatalBabyInteractorProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.disposableProvider = disposableProvider;
    this.createBabyDataSourceProvider = createBabyDataSourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.familyPrefsProvider = familyPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.thirdPartyLibraryHelperProvider = thirdPartyLibraryHelperProvider;
    this.createTwinsInteractorProvider = createTwinsInteractorProvider;
    this.createPrenatalBabyInteractorProvider = createPrenatalBabyInteractorProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CreateBabyProfileViewModel get() {
    // All thirteen providers are resolved on every call, left to right, including the baby data source and
    // the twins and prenatal creation interactors. Whether separate view models share the
    // CompositeDisposable or the dispatcher depends on how those providers are bound.
    return newInstance(disposableProvider.get(), createBabyDataSourceProvider.get(), schedulerProvider.get(), userPrefsProvider.get(), familyPrefsProvider.get(), babyPrefsProvider.get(), eventLoggerProvider.get(), thirdPartyLibraryHelperProvider.get(), createTwinsInteractorProvider.get(), createPrenatalBabyInteractorProvider.get(), userExperienceHelperProvider.get(), mainDispatcherProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor. It takes the same thirteen providers in the same order,
   * and no argument is checked or transformed.
   */
  public static CreateBabyProfileViewModel_Factory create(
      Provider<CompositeDisposable> disposableProvider,
      Provider<CreateBabyDataSource> createBabyDataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider,
      Provider<CreateTwinsInteractor> createTwinsInteractorProvider,
      Provider<CreatePrenatalBabyInteractor> createPrenatalBabyInteractorProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CreateBabyProfileViewModel_Factory(disposableProvider, createBabyDataSourceProvider, schedulerProvider, userPrefsProvider, familyPrefsProvider, babyPrefsProvider, eventLoggerProvider, thirdPartyLibraryHelperProvider, createTwinsInteractorProvider, createPrenatalBabyInteractorProvider, userExperienceHelperProvider, mainDispatcherProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers build the view model from ready values without any providers. It adds nothing
   * beyond calling the constructor, so a new instance results on each call.
   */
  public static CreateBabyProfileViewModel newInstance(CompositeDisposable disposable,
      CreateBabyDataSource createBabyDataSource, SchedulerProvider schedulerProvider,
      IUserPrefsV2 userPrefs, IFamilyPrefs familyPrefs, IBabyPrefs babyPrefs,
      IEventLogger eventLogger, IThirdPartyLibraryHelper thirdPartyLibraryHelper,
      CreateTwinsInteractor createTwinsInteractor,
      CreatePrenatalBabyInteractor createPrenatalBabyInteractor,
      UserExperienceHelper userExperienceHelper, CoroutineDispatcher mainDispatcher,
      CoroutineDispatcher ioDispatcher) {
    // The thirteen values reach the constructor in exactly the order received, with the main
    // dispatcher second to last and the IO dispatcher last. That order is the only thing keeping
    // the two dispatchers in their intended roles.
    return new CreateBabyProfileViewModel(disposable, createBabyDataSource, schedulerProvider, userPrefs, familyPrefs, babyPrefs, eventLogger, thirdPartyLibraryHelper, createTwinsInteractor, createPrenatalBabyInteractor, userExperienceHelper, mainDispatcher, ioDispatcher);
  }
}
