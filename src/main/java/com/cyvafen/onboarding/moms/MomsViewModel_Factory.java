/*
 * Builds MomsViewModel objects from seven providers. The constructor and create only store the
 * providers. Each get call asks every provider for a value and passes the values to newInstance,
 * which calls the MomsViewModel constructor. Whether those values are shared between view models
 * or new each time depends on the providers supplied, not on this class.
 */
package com.cyvafen.onboarding.moms;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.analytics.IThirdPartyLibraryHelper;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.onboarding.SendOnboardingMomsInteractor;
import com.cyvafen.onboarding.moms.events.MomSelectionAnswerEventBus;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MomsViewModel_Factory implements Factory<MomsViewModel> {
  private final Provider<MomSelectionAnswerEventBus> momSelectionAnswerEventBusProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<SendOnboardingMomsInteractor> sendOnboardingMomsInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  /**
   * Keeps the providers unresolved, so no dependency is fetched until get runs.
   */
  public MomsViewModel_Factory(
      Provider<MomSelectionAnswerEventBus> momSelectionAnswerEventBusProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SendOnboardingMomsInteractor> sendOnboardingMomsInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<IUserPrefsV2> userPrefsV2Provider) {
    this.momSelectionAnswerEventBusProvider = momSelectionAnswerEventBusProvider;
    this.disposableProvider = disposableProvider;
    this.sendOnboardingMomsInteractorProvider = sendOnboardingMomsInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.thirdPartyLibraryHelperProvider = thirdPartyLibraryHelperProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
  }

  @Override
  public MomsViewModel get() {
    // Resolves each dependency again on every call, in constructor order, so two get calls yield
    // two separate MomsViewModel objects. If any provider throws, the exception propagates and no
    // view model is created.
    return newInstance(momSelectionAnswerEventBusProvider.get(), disposableProvider.get(), sendOnboardingMomsInteractorProvider.get(), schedulerProvider.get(), thirdPartyLibraryHelperProvider.get(), eventLoggerProvider.get(), userPrefsV2Provider.get());
  }

  /**
   * Static counterpart of the constructor that returns a new factory on each call, unlike the
   * no-argument factories in this package that reuse one instance.
   */
  public static MomsViewModel_Factory create(
      Provider<MomSelectionAnswerEventBus> momSelectionAnswerEventBusProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<SendOnboardingMomsInteractor> sendOnboardingMomsInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<IThirdPartyLibraryHelper> thirdPartyLibraryHelperProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<IUserPrefsV2> userPrefsV2Provider) {
    return new MomsViewModel_Factory(momSelectionAnswerEventBusProvider, disposableProvider, sendOnboardingMomsInteractorProvider, schedulerProvider, thirdPartyLibraryHelperProvider, eventLoggerProvider, userPrefsV2Provider);
  }

  /**
   * Takes already resolved values instead of providers, so a caller that holds the dependencies
   * can build a view model directly; the values go to the constructor unchanged and unchecked.
   */
  public static MomsViewModel newInstance(
      MomSelectionAnswerEventBus momSelectionAnswerEventBus, CompositeDisposable disposable,
      SendOnboardingMomsInteractor sendOnboardingMomsInteractor, SchedulerProvider schedulerProvider,
      IThirdPartyLibraryHelper thirdPartyLibraryHelper, IEventLogger eventLogger,
      IUserPrefsV2 userPrefsV2) {
    return new MomsViewModel(momSelectionAnswerEventBus, disposable, sendOnboardingMomsInteractor, schedulerProvider, thirdPartyLibraryHelper, eventLogger, userPrefsV2);
  }
}
