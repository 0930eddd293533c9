/*
 * Supplies PRConfirmationScreenViewModel instances from six providers, resolving all of them on
 * each get() call. get() passes the results to newInstance, which calls the view model's
 * constructor. The provider types and their order are the same as in
 * ChoosePersonalizationViewModel_Factory: service, user prefs, timer, disposables, scheduler
 * provider and network helper.
 */
package com.cyvafen.initialassessment.setup.confirmationscreen;

import com.cyvafen.api.IAService;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.RxTimer;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilitiesandroid.NetworkUtils;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PRConfirmationScreenViewModel_Factory implements Factory<PRConfirmationScreenViewModel> {
  private final Provider<IAService> iaServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<RxTimer> rxTimerProvider;

  /**
   * Each get() asks this provider again. An unscoped binding therefore gives every view model its
   * own CompositeDisposable, while a scoped one shares a single container across them.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Stores the providers exactly as given. No provider is resolved here, and a null one surfaces
   * only when get() calls it.
   */
  public PRConfirmationScreenViewModel_Factory(Provider<IAService> iaServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<RxTimer> rxTimerProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.iaServiceProvider = iaServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.rxTimerProvider = rxTimerProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  /**
   * The arguments are resolved left to right in constructor order. The resulting view model is new
   * on every call, even if some of its dependencies are shared.
   */
  @Override
  public PRConfirmationScreenViewModel get() {
    return newInstance(iaServiceProvider.get(), userPrefsProvider.get(), rxTimerProvider.get(), disposablesProvider.get(), schedulerProvider.get(), networkUtilsProvider.get());
  }

  public static PRConfirmationScreenViewModel_Factory create(
      Provider<IAService> iaServiceProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<RxTimer> rxTimerProvider, Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new PRConfirmationScreenViewModel_Factory(iaServiceProvider, userPrefsProvider, rxTimerProvider, disposablesProvider, schedulerProvider, networkUtilsProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies, without providers. get() also goes
   * through here, so both paths construct the view model the same way.
   */
  public static PRConfirmationScreenViewModel newInstance(IAService iaService,
      IUserPrefsV2 userPrefs, RxTimer rxTimer, CompositeDisposable disposables,
      SchedulerProvider schedulerProvider, NetworkUtils networkUtils) {
    return new PRConfirmationScreenViewModel(iaService, userPrefs, rxTimer, disposables, schedulerProvider, networkUtils);
  }
}
