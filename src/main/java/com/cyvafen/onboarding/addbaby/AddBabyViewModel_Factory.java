/*
 * Turns injected providers into AddBabyViewModel instances. The constructor or the static create
 * stores the providers, and get() asks each one for a value. It hands those values to newInstance,
 * which passes them unchanged to the AddBabyViewModel constructor. The only state is the final
 * provider references, so whether two view models share a dependency depends on how each provider
 * is bound.
 */
package com.cyvafen.onboarding.addbaby;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.analytics.IThirdPartyLibraryHelper;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.baby.CreateBabyInteractor;
import com.cyvafen.interactors.baby.CreatePrenatalBabyInteractor;
import com.cyvafen.interactors.baby.CreateTwinsInteractor;
import com.cyvafen.interactors.account.SetDefaultBabyInteractor;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a new AddBabyViewModel on each get() from thirteen providers. Holding providers rather than
 * instances defers resolving every dependency until a view model is actually requested.
 */
public final class AddBabyViewModel_Factory implements Factory<AddBabyViewModel> {
  /**
   * Queried once per get(); whether successive view models receive the same CompositeDisposable
   * depends entirely on this provider's binding.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<CreateBabyInteractor> createBabyInteractorProvider;

  private final Provider<SetDefaultBabyInteractor> setDefaultBabyInteractProvider;

  /**
   * A provider of a SchedulerProvider: get() unwraps only the outer Provider, so the view model
   * receives the SchedulerProvider object itself, not a scheduler taken from it.
   */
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
   * Supplies the CoroutineDispatcher passed as the last constructor argument; which dispatcher
   * that is comes from the binding, not from this class.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Every provider must be non-null; nothing is checked here, so a null one first surfaces as a
   * NullPointerException when get() calls it.
   */
  public AddBabyViewModel_Factory(Provider<CompositeDisposable> disposableProvider,
      Provider<CreateBabyInteractor> createBabyInteractorProvider,
      Provider<SetDefaultBabyInteractor> setDefaultBabyInteractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider,
      Provider<CreateTwinsInteractor> createTwinsInteractorProvider,
      Provider<CreatePrenatalBabyInteractor> createPrenatalBabyInteractorProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.disposableProvider = disposableProvider;
    this.createBabyInteractorProvider = createBabyInteractorProvider;
    this.setDefaultBabyInteractProvider = setDefaultBabyInteractProvider;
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
  }

  @Override
  public AddBabyViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // disposable first and dispatcher last; if one throws, the later ones are never called and no
    // view model is returned.
    return newInstance(disposableProvider.get(), createBabyInteractorProvider.get(), setDefaultBabyInteractProvider.get(), schedulerProvider.get(), userPrefsProvider.get(), familyPrefsProvider.get(), babyPrefsProvider.get(), eventLoggerProvider.get(), thirdPartyLibraryHelperProvider.get(), createTwinsInteractorProvider.get(), createPrenatalBabyInteractorProvider.get(), userExperienceHelperProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Static twin of the constructor with the same parameter order; each call builds a new factory,
   * and nothing is cached between calls.
   */
  public static AddBabyViewModel_Factory create(Provider<CompositeDisposable> disposableProvider,
      Provider<CreateBabyInteractor> createBabyInteractorProvider,
      Provider<SetDefaultBabyInteractor> setDefaultBabyInteractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider,
      Provider<CreateTwinsInteractor> createTwinsInteractorProvider,
      Provider<CreatePrenatalBabyInteractor> createPrenatalBabyInteractorProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new AddBabyViewModel_Factory(disposableProvider, createBabyInteractorProvider, setDefaultBabyInteractProvider, schedulerProvider, userPrefsProvider, familyPrefsProvider, babyPrefsProvider, eventLoggerProvider, thirdPartyLibraryHelperProvider, createTwinsInteractorProvider, createPrenatalBabyInteractorProvider, userExperienceHelperProvider, mainDispatcherProvider);
  }

  /**
   * Builds the view model from already-resolved values, bypassing the providers. Arguments are
   * passed positionally in the constructor's order; all thirteen types differ, so a reordering here
   * fails to compile instead of silently swapping dependencies.
   */
  public static AddBabyViewModel newInstance(CompositeDisposable disposable,
      CreateBabyInteractor createBabyInteractor, SetDefaultBabyInteractor setDefaultBabyInteract,
      SchedulerProvider schedulerProvider,
      IUserPrefsV2 userPrefs, IFamilyPrefs familyPrefs, IBabyPrefs babyPrefs,
      IEventLogger eventLogger, IThirdPartyLibraryHelper thirdPartyLibraryHelper,
      CreateTwinsInteractor createTwinsInteractor,
      CreatePrenatalBabyInteractor createPrenatalBabyInteractor,
      UserExperienceHelper userExperienceHelper, CoroutineDispatcher mainDispatcher) {
    // Uses new on every call, so each invocation returns a distinct view model and keeps nothing
    // from earlier calls.
    return new AddBabyViewModel(disposable, createBabyInteractor, setDefaultBabyInteract, schedulerProvider, userPrefs, familyPrefs, babyPrefs, eventLogger, thirdPartyLibraryHelper, createTwinsInteractor, createPrenatalBabyInteractor, userExperienceHelper, mainDispatcher);
  }
}
