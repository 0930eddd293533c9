/*
 * Builds CreateUserProfileViewModel instances from sixteen injected providers. create wraps the
 * providers in a factory, and get() resolves them and forwards the values to newInstance, which
 * calls the view model's constructor in the same order. Besides interactors, preferences and
 * analytics helpers, the view model receives an Android Context and a CoroutineDispatcher
 * alongside an RxJava SchedulerProvider and two CompositeDisposable containers. The factory keeps
 * only providers and never holds a built object.
 */
package com.cyvafen.onboarding.createuser;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.analytics.IPaymentEventHelper;
import com.cyvafen.analytics.IThirdPartyLibraryHelper;
import com.cyvafen.api.UserService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.data.IVidasNewExperiencePrefs;
import com.cyvafen.interactors.user.CreateUserInteractor;
import com.cyvafen.interactors.user.UpdateUserInteractor;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilitiesandroid.clevertap.ClevertapRemoteConfigHelper;
import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Factory<CreateUserProfileViewModel> is Dagger's Provider-style interface, so the graph calls
 * get() each time it needs this view model.
 */
public final class CreateUserProfileViewModel_Factory implements Factory<CreateUserProfileViewModel> {
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * disposablesProvider and nonDisposablesProvider have the same type, so only their position in
   * each parameter list keeps them apart. Swapping them still compiles and hands the view model
   * each container in the other's role.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<UpdateUserInteractor> updateUserInteractorProvider;

  private final Provider<CreateUserInteractor> createUserInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IFamilyPrefs> familyPrefsProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider;

  private final Provider<IVidasNewExperiencePrefs> vidasPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<IPaymentEventHelper> paymentEventHelperProvider;

  /**
   * Feeds the view model's nonDisposables parameter, thirteenth in newInstance, not the second
   * slot that disposablesProvider fills.
   */
  private final Provider<CompositeDisposable> nonDisposablesProvider;

  private final Provider<ClevertapRemoteConfigHelper> clevertapRemoteConfigHelperProvider;

  /**
   * Resolved on every get() like the others, so the view model holds whatever Context the binding
   * supplies.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Assigns each provider to its field in parameter order and resolves none of them, so building
   * the factory does not touch any dependency.
   */
  public CreateUserProfileViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<UpdateUserInteractor> updateUserInteractorProvider,
      Provider<CreateUserInteractor> createUserInteractorProvider,
      Provider<UserService> userServiceProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider,
      Provider<IVidasNewExperiencePrefs> vidasPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IPaymentEventHelper> paymentEventHelperProvider,
      Provider<CompositeDisposable> nonDisposablesProvider,
      Provider<ClevertapRemoteConfigHelper> clevertapRemoteConfigHelperProvider, Provider<Context> contextProvider, Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
    this.updateUserInteractorProvider = updateUserInteractorProvider;
    this.createUserInteractorProvider = createUserInteractorProvider;
    this.userServiceProvider = userServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.familyPrefsProvider = familyPrefsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.thirdPartyLibraryHelperProvider = thirdPartyLibraryHelperProvider;
    this.vidasPrefsProvider = vidasPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.paymentEventHelperProvider = paymentEventHelperProvider;
    this.nonDisposablesProvider = nonDisposablesProvider;
    this.clevertapRemoteConfigHelperProvider = clevertapRemoteConfigHelperProvider;
    this.contextProvider = contextProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public CreateUserProfileViewModel get() {
    // Each call resolves all sixteen providers and creates a new view model. disposablesProvider
    // and nonDisposablesProvider are asked separately, so the two containers are distinct unless
    // those providers return a shared instance.
    return newInstance(schedulerProvider.get(), disposablesProvider.get(), updateUserInteractorProvider.get(), createUserInteractorProvider.get(), userServiceProvider.get(), userPrefsProvider.get(), familyPrefsProvider.get(), eventLoggerProvider.get(), thirdPartyLibraryHelperProvider.get(), vidasPrefsProvider.get(), babyPrefsProvider.get(), paymentEventHelperProvider.get(), nonDisposablesProvider.get(), clevertapRemoteConfigHelperProvider.get(), contextProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Entry point the injector calls with the sixteen providers; it only forwards them to the
   * constructor in the same order.
   */
  public static CreateUserProfileViewModel_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<UpdateUserInteractor> updateUserInteractorProvider,
      Provider<CreateUserInteractor> createUserInteractorProvider,
      Provider<UserService> userServiceProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider,
      Provider<IVidasNewExperiencePrefs> vidasPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<IPaymentEventHelper> paymentEventHelperProvider,
      Provider<CompositeDisposable> nonDisposablesProvider,
      Provider<ClevertapRemoteConfigHelper> clevertapRemoteConfigHelperProvider, Provider<Context> contextProvider, Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new CreateUserProfileViewModel_Factory(schedulerProvider, disposablesProvider, updateUserInteractorProvider, createUserInteractorProvider, userServiceProvider, userPrefsProvider, familyPrefsProvider, eventLoggerProvider, thirdPartyLibraryHelperProvider, vidasPrefsProvider, babyPrefsProvider, paymentEventHelperProvider, nonDisposablesProvider, clevertapRemoteConfigHelperProvider, contextProvider, mainDispatcherProvider);
  }

  /**
   * Builds one view model directly without providers, for example from stub interactors and a
   * chosen dispatcher. Keep the parameter order in step with the view model constructor, since the
   * two CompositeDisposable arguments cannot be told apart by type.
   */
  public static CreateUserProfileViewModel newInstance(SchedulerProvider schedulerProvider,
      CompositeDisposable disposable, UpdateUserInteractor updateUserInteractor,
      CreateUserInteractor createUserInteractor, UserService userService, IUserPrefsV2 userPrefs,
      IFamilyPrefs familyPrefs, IEventLogger eventLogger,
      IThirdPartyLibraryHelper thirdPartyLibraryHelper, IVidasNewExperiencePrefs vidasPrefs,
      IBabyPrefs babyPrefs, IPaymentEventHelper paymentEventHelper,
      CompositeDisposable nonDisposables, ClevertapRemoteConfigHelper clevertapRemoteConfigHelper, Context context, CoroutineDispatcher mainDispatcher) {
    // Forwards every argument unchanged, with disposable second and nonDisposables thirteenth,
    // matching the constructor signature.
    return new CreateUserProfileViewModel(schedulerProvider, disposable, updateUserInteractor, createUserInteractor, userService, userPrefs, familyPrefs, eventLogger, thirdPartyLibraryHelper, vidasPrefs, babyPrefs, paymentEventHelper, nonDisposables, clevertapRemoteConfigHelper, context, mainDispatcher);
  }
}
