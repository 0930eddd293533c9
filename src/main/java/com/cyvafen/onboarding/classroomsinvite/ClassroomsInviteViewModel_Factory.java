/*
 * Produces ClassroomsInviteViewModel instances from eight injected providers. The constructor or
 * create records the providers. Each get() then pulls one value from every provider and passes
 * them to newInstance, which calls the view model's constructor in the same argument order.
 * Nothing besides the final provider fields is held.
 */
package com.cyvafen.onboarding.classroomsinvite;

import com.cyvafen.analytics.IThirdPartyLibraryHelper;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.classrooms.InviteResponseInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * No view model is cached, so every get() yields a separate instance even when the providers hand
 * back shared dependencies.
 */
public final class ClassroomsInviteViewModel_Factory implements Factory<ClassroomsInviteViewModel> {
  private final Provider<InviteResponseInteractor> inviteResponseInteractorProvider;

  /**
   * The view model gets the SchedulerProvider itself; get() unwraps only this outer Provider.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<IClassroomsPrefs> classroomsPrefsProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IFamilyPrefs> familyPrefsProvider;

  private final Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider;

  /**
   * All eight providers must be non-null; none is checked here, so a null one fails only later,
   * inside get().
   */
  public ClassroomsInviteViewModel_Factory(
      Provider<InviteResponseInteractor> inviteResponseInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<IClassroomsPrefs> classroomsPrefsProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IFamilyPrefs> familyPrefsProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider) {
    this.inviteResponseInteractorProvider = inviteResponseInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
    this.classroomsPrefsProvider = classroomsPrefsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.familyPrefsProvider = familyPrefsProvider;
    this.thirdPartyLibraryHelperProvider = thirdPartyLibraryHelperProvider;
  }

  @Override
  public ClassroomsInviteViewModel get() {
    // Arguments are evaluated left to right, so the interactor provider is asked first and the
    // third-party helper last; an exception from any provider stops the remaining calls and
    // propagates to the caller.
    return newInstance(inviteResponseInteractorProvider.get(), schedulerProvider.get(), disposablesProvider.get(), classroomsPrefsProvider.get(), userPrefsProvider.get(), babyPrefsProvider.get(), familyPrefsProvider.get(), thirdPartyLibraryHelperProvider.get());
  }

  /**
   * Same parameters and order as the constructor; returns a fresh factory on each call.
   */
  public static ClassroomsInviteViewModel_Factory create(
      Provider<InviteResponseInteractor> inviteResponseInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<IClassroomsPrefs> classroomsPrefsProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IFamilyPrefs> familyPrefsProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider) {
    return new ClassroomsInviteViewModel_Factory(inviteResponseInteractorProvider, schedulerProvider, disposablesProvider, classroomsPrefsProvider, userPrefsProvider, babyPrefsProvider, familyPrefsProvider, thirdPartyLibraryHelperProvider);
  }

  public static ClassroomsInviteViewModel newInstance(
      InviteResponseInteractor inviteResponseInteractor, SchedulerProvider schedulerProvider,
      CompositeDisposable disposables, IClassroomsPrefs classroomsPrefs, IUserPrefsV2 userPrefs,
      IBabyPrefs babyPrefs, IFamilyPrefs familyPrefs,
      IThirdPartyLibraryHelper thirdPartyLibraryHelper) {
    // Forwards the eight values untouched; its parameter order must stay in step with the call in
    // get(), which relies on the same positions.
    return new ClassroomsInviteViewModel(inviteResponseInteractor, schedulerProvider, disposables, classroomsPrefs, userPrefs, babyPrefs, familyPrefs, thirdPartyLibraryHelper);
  }
}
