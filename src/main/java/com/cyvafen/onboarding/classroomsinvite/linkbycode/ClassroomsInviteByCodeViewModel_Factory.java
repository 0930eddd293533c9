/*
 * Builds ClassroomsInviteByCodeViewModel instances for Dagger from nine providers. The constructor
 * or the static create stores the providers. Each get() call then pulls one value from every
 * provider and hands them to newInstance, which passes them in the same order to the view model
 * constructor. Callers that already hold the values can call newInstance directly and skip the
 * providers.
 */
package com.cyvafen.onboarding.classroomsinvite.linkbycode;

import com.google.gson.Gson;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.analytics.IThirdPartyLibraryHelper;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.interactors.baby.CreateBabyInteractor;
import com.cyvafen.interactors.onboarding.ValidateCodeInviteInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ClassroomsInviteByCodeViewModel_Factory implements Factory<ClassroomsInviteByCodeViewModel> {
  /**
   * Each field holds a provider rather than a value, so resolution waits until get() and is
   * repeated on every call. The factory keeps no other state.
   */
  private final Provider<ValidateCodeInviteInteractor> codeValidationInteractorProvider;

  private final Provider<CreateBabyInteractor> createBabyInteractorProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<IFamilyPrefs> familyPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider;

  /**
   * Providers are stored without null checks, so a null provider only fails, with a
   * NullPointerException, when get() dereferences it.
   */
  public ClassroomsInviteByCodeViewModel_Factory(
      Provider<ValidateCodeInviteInteractor> codeValidationInteractorProvider,
      Provider<CreateBabyInteractor> createBabyInteractorProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<Gson> gsonProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider) {
    this.codeValidationInteractorProvider = codeValidationInteractorProvider;
    this.createBabyInteractorProvider = createBabyInteractorProvider;
    this.disposableProvider = disposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.familyPrefsProvider = familyPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.gsonProvider = gsonProvider;
    this.thirdPartyLibraryHelperProvider = thirdPartyLibraryHelperProvider;
  }

  @Override
  public ClassroomsInviteByCodeViewModel get() {
    // Providers are resolved left to right in parameter order. Whether two calls return the same
    // interactor or CompositeDisposable depends on the binding behind each provider, not on this
    // factory.
    return newInstance(codeValidationInteractorProvider.get(), createBabyInteractorProvider.get(), disposableProvider.get(), schedulerProvider.get(), eventLoggerProvider.get(), familyPrefsProvider.get(), babyPrefsProvider.get(), gsonProvider.get(), thirdPartyLibraryHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order and no validation or
   * transformation.
   */
  public static ClassroomsInviteByCodeViewModel_Factory create(
      Provider<ValidateCodeInviteInteractor> codeValidationInteractorProvider,
      Provider<CreateBabyInteractor> createBabyInteractorProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<Gson> gsonProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider) {
    return new ClassroomsInviteByCodeViewModel_Factory(codeValidationInteractorProvider, createBabyInteractorProvider, disposableProvider, schedulerProvider, eventLoggerProvider, familyPrefsProvider, babyPrefsProvider, gsonProvider, thirdPartyLibraryHelperProvider);
  }

  public static ClassroomsInviteByCodeViewModel newInstance(
      ValidateCodeInviteInteractor codeValidationInteractor,
      CreateBabyInteractor createBabyInteractor, CompositeDisposable disposable,
      SchedulerProvider schedulerProvider, IEventLogger eventLogger, IFamilyPrefs familyPrefs,
      IBabyPrefs babyPrefs, Gson gson, IThirdPartyLibraryHelper thirdPartyLibraryHelper) {
    // Arguments reach the constructor by position. All nine parameter types differ, so a
    // reordering here fails to compile rather than silently swapping values.
    return new ClassroomsInviteByCodeViewModel(codeValidationInteractor, createBabyInteractor, disposable, schedulerProvider, eventLogger, familyPrefs, babyPrefs, gson, thirdPartyLibraryHelper);
  }
}
