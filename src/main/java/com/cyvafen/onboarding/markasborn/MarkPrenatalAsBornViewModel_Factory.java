/*
 * Builds MarkPrenatalAsBornViewModel instances for Dagger from fourteen dependency providers. The
 * constructor and the static create only store the providers and resolve nothing. Each call to get
 * pulls one value from every provider and passes them, in a fixed order, to newInstance, which
 * calls the view model constructor. So every get call yields a new view model. Any sharing of the
 * dependencies themselves comes from how each provider behaves, not from this class.
 */
package com.cyvafen.onboarding.markasborn;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.analytics.IThirdPartyLibraryHelper;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.baby.CreateBabyInteractor;
import com.cyvafen.interactors.baby.CreatePrenatalBabyInteractor;
import com.cyvafen.interactors.baby.CreateTwinsInteractor;
import com.cyvafen.interactors.baby.PrenatalWasBornInteractor;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger's Factory is itself a Provider, so this object can be used wherever a provider of the
 * view model is expected.
 */
public final class MarkPrenatalAsBornViewModel_Factory implements Factory<MarkPrenatalAsBornViewModel> {
  /**
   * Fields hold providers rather than values, so dependencies are obtained each time get runs, not
   * when the factory is built.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<CreateBabyInteractor> createBabyInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IFamilyPrefs> familyPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider;

  private final Provider<CreateTwinsInteractor> createTwinsInteractorProvider;

  private final Provider<CreatePrenatalBabyInteractor> createPrenatalBabyInteractorProvider;

  private final Provider<PrenatalWasBornInteractor> prenatalWasBornInteractorProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  /**
   * ioDispatcherProvider and mainDispatcherProvider have the same type,
   * Provider<CoroutineDispatcher>. Only their position in each argument list keeps them apart, and
   * swapping them would still compile.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Stores the providers without checking them. A null provider is noticed only when get calls it.
   */
  public MarkPrenatalAsBornViewModel_Factory(Provider<CompositeDisposable> disposableProvider,
      Provider<CreateBabyInteractor> createBabyInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider,
      Provider<CreateTwinsInteractor> createTwinsInteractorProvider,
      Provider<CreatePrenatalBabyInteractor> createPrenatalBabyInteractorProvider,
      Provider<PrenatalWasBornInteractor> prenatalWasBornInteractorProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.disposableProvider = disposableProvider;
    this.createBabyInteractorProvider = createBabyInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.familyPrefsProvider = familyPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.thirdPartyLibraryHelperProvider = thirdPartyLibraryHelperProvider;
    this.createTwinsInteractorProvider = createTwinsInteractorProvider;
    this.createPrenatalBabyInteractorProvider = createPrenatalBabyInteractorProvider;
    this.prenatalWasBornInteractorProvider = prenatalWasBornInteractorProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public MarkPrenatalAsBornViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in parameter order.
    // If one throws, the later providers are not asked and no view model is built.
    return newInstance(disposableProvider.get(), createBabyInteractorProvider.get(), schedulerProvider.get(), userPrefsProvider.get(), familyPrefsProvider.get(), babyPrefsProvider.get(), eventLoggerProvider.get(), thirdPartyLibraryHelperProvider.get(), createTwinsInteractorProvider.get(), createPrenatalBabyInteractorProvider.get(), prenatalWasBornInteractorProvider.get(), userExperienceHelperProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Same as the constructor; both paths yield a factory holding the same fourteen providers.
   */
  public static MarkPrenatalAsBornViewModel_Factory create(
      Provider<CompositeDisposable> disposableProvider,
      Provider<CreateBabyInteractor> createBabyInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider,
      Provider<CreateTwinsInteractor> createTwinsInteractorProvider,
      Provider<CreatePrenatalBabyInteractor> createPrenatalBabyInteractorProvider,
      Provider<PrenatalWasBornInteractor> prenatalWasBornInteractorProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new MarkPrenatalAsBornViewModel_Factory(disposableProvider, createBabyInteractorProvider, schedulerProvider, userPrefsProvider, familyPrefsProvider, babyPrefsProvider, eventLoggerProvider, thirdPartyLibraryHelperProvider, createTwinsInteractorProvider, createPrenatalBabyInteractorProvider, prenatalWasBornInteractorProvider, userExperienceHelperProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Passes ready values straight to the view model constructor with no provider calls. Code that
   * already holds all fourteen dependencies can build the view model exactly as get does.
   */
  public static MarkPrenatalAsBornViewModel newInstance(CompositeDisposable disposable,
      CreateBabyInteractor createBabyInteractor, SchedulerProvider schedulerProvider,
      IUserPrefsV2 userPrefs, IFamilyPrefs familyPrefs, IBabyPrefs babyPrefs,
      IEventLogger eventLogger, IThirdPartyLibraryHelper thirdPartyLibraryHelper,
      CreateTwinsInteractor createTwinsInteractor,
      CreatePrenatalBabyInteractor createPrenatalBabyInteractor,
      PrenatalWasBornInteractor prenatalWasBornInteractor,
      UserExperienceHelper userExperienceHelper, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    // The argument order must match the view model's constructor. As with the dispatchers,
    // same-typed parameters swapped by mistake would not be caught by the compiler.
    return new MarkPrenatalAsBornViewModel(disposable, createBabyInteractor, schedulerProvider, userPrefs, familyPrefs, babyPrefs, eventLogger, thirdPartyLibraryHelper, createTwinsInteractor, createPrenatalBabyInteractor, prenatalWasBornInteractor, userExperienceHelper, ioDispatcher, mainDispatcher);
  }
}
