/*
 * Builds ClassroomsConfirmJoinByCodeViewModel instances from nine injected providers. The
 * constructor or create keeps the providers in final fields, and get() resolves each one in turn.
 * It passes the results to newInstance, which forwards them to the view model constructor. The
 * factory shares no mutable state, so any reuse of a dependency between view models comes from the
 * providers' bindings.
 */
package com.cyvafen.onboarding.classroomsinvite.confirmlinkbycode;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.analytics.IThirdPartyLibraryHelper;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.baby.CreateBabyInteractor;
import com.cyvafen.interactors.onboarding.ConfirmCodeInviteInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Holds no cached instance, so each get() returns a new view model.
 */
public final class ClassroomsConfirmJoinByCodeViewModel_Factory implements Factory<ClassroomsConfirmJoinByCodeViewModel> {
  /**
   * The type is ConfirmCodeInviteInteractor even though the field name omits "Invite"; its value
   * is the first constructor argument.
   */
  private final Provider<ConfirmCodeInviteInteractor> confirmCodeInteractorProvider;

  private final Provider<CreateBabyInteractor> createBabyInteractorProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  /**
   * A Provider wrapping a SchedulerProvider; only the outer layer is unwrapped, so the view model
   * receives the SchedulerProvider object.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IFamilyPrefs> familyPrefsProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider;

  /**
   * Each provider must be non-null; none is checked here, so a null provider first fails with a
   * NullPointerException in get().
   */
  public ClassroomsConfirmJoinByCodeViewModel_Factory(
      Provider<ConfirmCodeInviteInteractor> confirmCodeInteractorProvider,
      Provider<CreateBabyInteractor> createBabyInteractorProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider) {
    this.confirmCodeInteractorProvider = confirmCodeInteractorProvider;
    this.createBabyInteractorProvider = createBabyInteractorProvider;
    this.disposableProvider = disposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.familyPrefsProvider = familyPrefsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.thirdPartyLibraryHelperProvider = thirdPartyLibraryHelperProvider;
  }

  @Override
  public ClassroomsConfirmJoinByCodeViewModel get() {
    // Left-to-right evaluation queries the providers in field order, confirm-code interactor first
    // and third-party helper last; if one throws, the rest are skipped and no view model is built.
    return newInstance(confirmCodeInteractorProvider.get(), createBabyInteractorProvider.get(), disposableProvider.get(), schedulerProvider.get(), userPrefsV2Provider.get(), familyPrefsProvider.get(), eventLoggerProvider.get(), babyPrefsProvider.get(), thirdPartyLibraryHelperProvider.get());
  }

  /**
   * Mirrors the constructor parameter for parameter and returns a new factory on every call.
   */
  public static ClassroomsConfirmJoinByCodeViewModel_Factory create(
      Provider<ConfirmCodeInviteInteractor> confirmCodeInteractorProvider,
      Provider<CreateBabyInteractor> createBabyInteractorProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider) {
    return new ClassroomsConfirmJoinByCodeViewModel_Factory(confirmCodeInteractorProvider, createBabyInteractorProvider, disposableProvider, schedulerProvider, userPrefsV2Provider, familyPrefsProvider, eventLoggerProvider, babyPrefsProvider, thirdPartyLibraryHelperProvider);
  }

  public static ClassroomsConfirmJoinByCodeViewModel newInstance(
      ConfirmCodeInviteInteractor confirmCodeInteractor,
      CreateBabyInteractor createBabyInteractor, CompositeDisposable disposable,
      SchedulerProvider schedulerProvider, IUserPrefsV2 userPrefsV2, IFamilyPrefs familyPrefs,
      IEventLogger eventLogger, IBabyPrefs babyPrefs,
      IThirdPartyLibraryHelper thirdPartyLibraryHelper) {
    // Passes the nine values straight through in the order get() supplies them, so the two
    // parameter lists must change together.
    return new ClassroomsConfirmJoinByCodeViewModel(confirmCodeInteractor, createBabyInteractor, disposable, schedulerProvider, userPrefsV2, familyPrefs, eventLogger, babyPrefs, thirdPartyLibraryHelper);
  }
}
