/*
 * Supplies GetUserInteractor objects to Dagger. It gathers nine dependencies: user and family
 * prefs, the user and third-party services, three analytics helpers, an RxJava CompositeDisposable
 * and a SchedulerProvider. The constructor or create stores one provider for each. get() resolves
 * all nine and passes them to newInstance, which calls the interactor's constructor in the same
 * parameter order. Each parameter has a distinct type, so a mismatch between the provider order
 * and the constructor order fails to compile rather than wiring the wrong object.
 */
package com.cyvafen.interactors.user;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.analytics.IPaymentEventHelper;
import com.cyvafen.analytics.IThirdPartyLibraryHelper;
import com.cyvafen.api.ThirdPartyService;
import com.cyvafen.api.UserService;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GetUserInteractor_Factory implements Factory<GetUserInteractor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<ThirdPartyService> thirdPartyServiceProvider;

  private final Provider<IFamilyPrefs> familyPrefsProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<IPaymentEventHelper> paymentEventHelperProvider;

  private final Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider;

  /**
   * Whether two interactors share one CompositeDisposable depends on how this provider is bound.
   * If one container is shared, disposing or clearing it through one interactor also ends every
   * subscription the other added to it.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  /**
   * The field holds a Provider whose value is itself a SchedulerProvider. get() calls it once per
   * interactor to obtain the SchedulerProvider object the interactor keeps.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public GetUserInteractor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<UserService> userServiceProvider,
      Provider<ThirdPartyService> thirdPartyServiceProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<IPaymentEventHelper> paymentEventHelperProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.userServiceProvider = userServiceProvider;
    this.thirdPartyServiceProvider = thirdPartyServiceProvider;
    this.familyPrefsProvider = familyPrefsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.paymentEventHelperProvider = paymentEventHelperProvider;
    this.thirdPartyLibraryHelperProvider = thirdPartyLibraryHelperProvider;
    this.disposableProvider = disposableProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetUserInteractor get() {
    // The nine providers are resolved left to right, from userPrefsProvider to schedulerProvider.
    // If one throws partway, for example the payment event helper, the earlier dependencies have
    // already been obtained, the rest are never requested, and no interactor is returned.
    return newInstance(userPrefsProvider.get(), userServiceProvider.get(), thirdPartyServiceProvider.get(), familyPrefsProvider.get(), eventLoggerProvider.get(), paymentEventHelperProvider.get(), thirdPartyLibraryHelperProvider.get(), disposableProvider.get(), schedulerProvider.get());
  }

  public static GetUserInteractor_Factory create(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<UserService> userServiceProvider,
      Provider<ThirdPartyService> thirdPartyServiceProvider,
      Provider<IFamilyPrefs> familyPrefsProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<IPaymentEventHelper> paymentEventHelperProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new GetUserInteractor_Factory(userPrefsProvider, userServiceProvider, thirdPartyServiceProvider, familyPrefsProvider, eventLoggerProvider, paymentEventHelperProvider, thirdPartyLibraryHelperProvider, disposableProvider, schedulerProvider);
  }

  public static GetUserInteractor newInstance(IUserPrefsV2 userPrefs, UserService userService,
      ThirdPartyService thirdPartyService, IFamilyPrefs familyPrefs, IEventLogger eventLogger,
      IPaymentEventHelper paymentEventHelper, IThirdPartyLibraryHelper thirdPartyLibraryHelper,
      CompositeDisposable disposable, SchedulerProvider schedulerProvider) {
    // newInstance takes ready-made dependencies and does no lookup, so a test can pass its own
    // objects, such as a separate CompositeDisposable per interactor.
    return new GetUserInteractor(userPrefs, userService, thirdPartyService, familyPrefs, eventLogger, paymentEventHelper, thirdPartyLibraryHelper, disposable, schedulerProvider);
  }
}
