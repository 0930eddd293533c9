/*
 * Supplies GetPlanStatusInteractor instances through the Dagger Factory interface. Five providers
 * are stored at construction or via create. Each get() draws one value from each provider and
 * passes them, in constructor order, to newInstance, which is the only code here that builds the
 * interactor.
 */
package com.cyvafen.interactors.account;

import com.cyvafen.api.AccountServiceV4;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetPlanStatusInteractor_Factory implements Factory<GetPlanStatusInteractor> {
  private final Provider<AccountServiceV4> accountServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IFamilyPrefs> familyPrefsProvider;

  private final Provider<IClassroomsPrefs> classroomsPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the providers; none is invoked, so no dependency is resolved until get().
   */
  public GetPlanStatusInteractor_Factory(Provider<AccountServiceV4> accountServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IFamilyPrefs> familyPrefsProvider,
      Provider<IClassroomsPrefs> classroomsPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.familyPrefsProvider = familyPrefsProvider;
    this.classroomsPrefsProvider = classroomsPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetPlanStatusInteractor get() {
    // A new interactor per call: the account service is fetched first and the coroutine dispatcher
    // last, then all five are handed to newInstance.
    return newInstance(accountServiceProvider.get(), userPrefsProvider.get(), familyPrefsProvider.get(), classroomsPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static GetPlanStatusInteractor_Factory create(
      Provider<AccountServiceV4> accountServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IFamilyPrefs> familyPrefsProvider,
      Provider<IClassroomsPrefs> classroomsPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetPlanStatusInteractor_Factory(accountServiceProvider, userPrefsProvider, familyPrefsProvider, classroomsPrefsProvider, ioDispatcherProvider);
  }

  /**
   * The dispatcher is passed as ioDispatcher; this method does no null checks and simply forwards
   * its five arguments to the constructor.
   */
  public static GetPlanStatusInteractor newInstance(AccountServiceV4 accountService,
      IUserPrefsV2 userPrefs, IFamilyPrefs familyPrefs, IClassroomsPrefs classroomsPrefs,
      CoroutineDispatcher ioDispatcher) {
    return new GetPlanStatusInteractor(accountService, userPrefs, familyPrefs, classroomsPrefs, ioDispatcher);
  }
}
