/*
 * Supplies WelcomeVideoViewModel instances on demand. The constructor stores five providers. get()
 * draws one value from each and forwards them to newInstance, which invokes the view model's
 * constructor. create() wraps the constructor for callers that prefer a static method.
 */
package com.cyvafen.initialassessment.setup.welcomevideo;

import com.cyvafen.api.IAService;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilities.RxTimer;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WelcomeVideoViewModel_Factory implements Factory<WelcomeVideoViewModel> {
  private final Provider<IAService> iaServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  /**
   * The timer comes through a provider like the other dependencies, so a view model built by get()
   * receives whichever RxTimer that provider returns at that moment.
   */
  private final Provider<RxTimer> rxTimerProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public WelcomeVideoViewModel_Factory(Provider<IAService> iaServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<RxTimer> rxTimerProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.iaServiceProvider = iaServiceProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.rxTimerProvider = rxTimerProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Every call queries all five providers afresh and builds a new view model. Two view models may
   * or may not share a timer or CompositeDisposable, depending on each provider's binding.
   */
  @Override
  public WelcomeVideoViewModel get() {
    return newInstance(iaServiceProvider.get(), userPrefsProvider.get(), rxTimerProvider.get(), disposablesProvider.get(), schedulerProvider.get());
  }

  public static WelcomeVideoViewModel_Factory create(Provider<IAService> iaServiceProvider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<RxTimer> rxTimerProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new WelcomeVideoViewModel_Factory(iaServiceProvider, userPrefsProvider, rxTimerProvider, disposablesProvider, schedulerProvider);
  }

  /**
   * The names change between layers, from userPrefsProvider to userPrefs and from
   * disposablesProvider to disposables. Each value still reaches the constructor in the same
   * position it was drawn in get().
   */
  public static WelcomeVideoViewModel newInstance(IAService iaService, IUserPrefsV2 userPrefs,
      RxTimer rxTimer, CompositeDisposable disposables, SchedulerProvider schedulerProvider) {
    return new WelcomeVideoViewModel(iaService, userPrefs, rxTimer, disposables, schedulerProvider);
  }
}
