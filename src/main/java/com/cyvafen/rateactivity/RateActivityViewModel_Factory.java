/*
 * Creates RateActivityViewModel objects for Dagger from seven providers: the rating interactor,
 * schedulers, a CompositeDisposable, baby preferences, the user experience helper, the event
 * logger and RateEventBus. The constructor keeps the providers. get() reads each one and forwards
 * the values to newInstance, which invokes the view model constructor. create is a static
 * equivalent of the constructor.
 */
package com.cyvafen.rateactivity;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.interactors.activity.RateActivityInteractor;
import com.cyvafen.utilities.SchedulerProvider;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.eventbus.RateEventBus;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RateActivityViewModel_Factory implements Factory<RateActivityViewModel> {
  private final Provider<RateActivityInteractor> rateActivityInteractorProvider;

  /**
   * This is a Provider of a SchedulerProvider, so calling get() on it yields the SchedulerProvider
   * object itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The CompositeDisposable arrives through a provider like every other dependency. The binding
   * behind this provider decides whether each view model gets its own instance or shares one.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<RateEventBus> rateEventBusProvider;

  public RateActivityViewModel_Factory(
      Provider<RateActivityInteractor> rateActivityInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<RateEventBus> rateEventBusProvider) {
    this.rateActivityInteractorProvider = rateActivityInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.rateEventBusProvider = rateEventBusProvider;
  }

  @Override
  public RateActivityViewModel get() {
    // Providers are read left to right in constructor order on every call, and no value is kept
    // between calls, so each call builds a separate view model.
    return newInstance(rateActivityInteractorProvider.get(), schedulerProvider.get(), disposableProvider.get(), babyPrefsProvider.get(), userExperienceHelperProvider.get(), eventLoggerProvider.get(), rateEventBusProvider.get());
  }

  public static RateActivityViewModel_Factory create(
      Provider<RateActivityInteractor> rateActivityInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<RateEventBus> rateEventBusProvider) {
    return new RateActivityViewModel_Factory(rateActivityInteractorProvider, schedulerProvider, disposableProvider, babyPrefsProvider, userExperienceHelperProvider, eventLoggerProvider, rateEventBusProvider);
  }

  /**
   * Builds the view model from values already in hand, without providers. Arguments pass to the
   * constructor unchanged, in its declared order, with no null checks.
   */
  public static RateActivityViewModel newInstance(RateActivityInteractor rateActivityInteractor,
      SchedulerProvider schedulerProvider, CompositeDisposable disposable, IBabyPrefs babyPrefs,
      UserExperienceHelper userExperienceHelper, IEventLogger eventLogger,
      RateEventBus rateEventBus) {
    return new RateActivityViewModel(rateActivityInteractor, schedulerProvider, disposable, babyPrefs, userExperienceHelper, eventLogger, rateEventBus);
  }
}
