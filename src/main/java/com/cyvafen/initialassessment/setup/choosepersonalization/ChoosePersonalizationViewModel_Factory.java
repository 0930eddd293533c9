/*
 * Supplies ChoosePersonalizationViewModel instances from six providers, all of which are resolved
 * on each get() call. get() passes the results in constructor order to newInstance, which calls
 * the view model's constructor. The dependencies here are RxJava based: a timer, a
 * CompositeDisposable and a SchedulerProvider, with no coroutine dispatcher. The constructor
 * parameters match those of PRConfirmationScreenViewModel_Factory.
 */
package com.cyvafen.initialassessment.setup.choosepersonalization;

import com.cyvafen.api.IAService;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.RxTimer;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilitiesandroid.NetworkUtils;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChoosePersonalizationViewModel_Factory implements Factory<ChoosePersonalizationViewModel> {
  private final Provider<IAService> iaServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<RxTimer> rxTimerProvider;

  /**
   * A new CompositeDisposable per view model depends on this binding being unscoped. If it were
   * scoped, view models would share one container, and clearing it would dispose the others'
   * subscriptions as well.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Stores the providers as given without null checks. A null provider fails only when get() calls
   * it.
   */
  public ChoosePersonalizationViewModel_Factory(Provider<IAService> iaServiceProvider,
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
   * Resolves all six providers in constructor order on every call, then delegates to newInstance
   * so that construction happens in one place.
   */
  @Override
  public ChoosePersonalizationViewModel get() {
    return newInstance(iaServiceProvider.get(), userPrefsProvider.get(), rxTimerProvider.get(), disposablesProvider.get(), schedulerProvider.get(), networkUtilsProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order. All six types differ, so
   * argument mix-ups are caught at compile time.
   */
  public static ChoosePersonalizationViewModel_Factory create(
      Provider<IAService> iaServiceProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<RxTimer> rxTimerProvider, Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new ChoosePersonalizationViewModel_Factory(iaServiceProvider, userPrefsProvider, rxTimerProvider, disposablesProvider, schedulerProvider, networkUtilsProvider);
  }

  /**
   * Builds the view model from resolved dependencies, so a caller can pass its own timer,
   * scheduler provider or network helper instead of going through providers.
   */
  public static ChoosePersonalizationViewModel newInstance(IAService iaService,
      IUserPrefsV2 userPrefs, RxTimer rxTimer, CompositeDisposable disposables,
      SchedulerProvider schedulerProvider, NetworkUtils networkUtils) {
    return new ChoosePersonalizationViewModel(iaService, userPrefs, rxTimer, disposables, schedulerProvider, networkUtils);
  }
}
