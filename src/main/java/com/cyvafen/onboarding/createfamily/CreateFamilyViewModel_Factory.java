/*
 * Produces CreateFamilyViewModel for Dagger from six providers. get() resolves each provider once,
 * in declaration order, and passes the results through newInstance to the view model constructor.
 * The view model receives the family creation interactor, the RxJava scheduler and disposal
 * objects, user and family prefs, and the third-party library helper.
 */
package com.cyvafen.onboarding.createfamily;

import com.cyvafen.analytics.IThirdPartyLibraryHelper;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.family.CreateFamilyInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreateFamilyViewModel_Factory implements Factory<CreateFamilyViewModel> {
  private final Provider<CreateFamilyInteractor> createFamilyInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Whether each view model gets its own CompositeDisposable or shares one depends on the binding
   * behind this provider, because get() simply asks it again on every call.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IFamilyPrefs> familyPrefsProvider;

  private final Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider;

  /**
   * Stores the providers as given, with no null checks, so a bad provider only shows up when get()
   * runs.
   */
  public CreateFamilyViewModel_Factory(
      Provider<CreateFamilyInteractor> createFamilyInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IFamilyPrefs> familyPrefsProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider) {
    this.createFamilyInteractorProvider = createFamilyInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.familyPrefsProvider = familyPrefsProvider;
    this.thirdPartyLibraryHelperProvider = thirdPartyLibraryHelperProvider;
  }

  @Override
  public CreateFamilyViewModel get() {
    return newInstance(createFamilyInteractorProvider.get(), schedulerProvider.get(), disposableProvider.get(), userPrefsProvider.get(), familyPrefsProvider.get(), thirdPartyLibraryHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same six providers in the same order.
   */
  public static CreateFamilyViewModel_Factory create(
      Provider<CreateFamilyInteractor> createFamilyInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IFamilyPrefs> familyPrefsProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider) {
    return new CreateFamilyViewModel_Factory(createFamilyInteractorProvider, schedulerProvider, disposableProvider, userPrefsProvider, familyPrefsProvider, thirdPartyLibraryHelperProvider);
  }

  public static CreateFamilyViewModel newInstance(
      CreateFamilyInteractor createFamilyInteractor, SchedulerProvider schedulerProvider,
      CompositeDisposable disposable, IUserPrefsV2 userPrefs, IFamilyPrefs familyPrefs,
      IThirdPartyLibraryHelper thirdPartyLibraryHelper) {
    // In this factory the scheduler provider comes before the disposable. Since every parameter
    // type differs, a positional slip here is a compile error rather than a silent swap.
    return new CreateFamilyViewModel(createFamilyInteractor, schedulerProvider, disposable, userPrefs, familyPrefs, thirdPartyLibraryHelper);
  }
}
