/*
 * Creates RedeemCodeViewModel objects for Dagger from four providers: the redeem-code interactor,
 * the event logger, a SchedulerProvider and a CompositeDisposable. get() pulls one value from each
 * and passes them to newInstance, which calls the view model constructor. create is a static alias
 * for the constructor.
 */
package com.cyvafen.redeemcode.redeem;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.interactors.redeemcode.RedeemCodeInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RedeemCodeViewModel_Factory implements Factory<RedeemCodeViewModel> {
  private final Provider<RedeemCodeInteractor> redeemCodeInteractorProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * get() asks this provider again for every view model, so the binding behind it decides whether
   * each view model receives its own CompositeDisposable.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  public RedeemCodeViewModel_Factory(
      Provider<RedeemCodeInteractor> redeemCodeInteractorProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.redeemCodeInteractorProvider = redeemCodeInteractorProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public RedeemCodeViewModel get() {
    return newInstance(redeemCodeInteractorProvider.get(), eventLoggerProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static RedeemCodeViewModel_Factory create(
      Provider<RedeemCodeInteractor> redeemCodeInteractorProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new RedeemCodeViewModel_Factory(redeemCodeInteractorProvider, eventLoggerProvider, schedulerProvider, disposableProvider);
  }

  public static RedeemCodeViewModel newInstance(RedeemCodeInteractor redeemCodeInteractor,
      IEventLogger eventLogger, SchedulerProvider schedulerProvider,
      CompositeDisposable disposable) {
    // The parameter order matches the view model constructor. Values are forwarded without checks,
    // so a null argument reaches the constructor as is.
    return new RedeemCodeViewModel(redeemCodeInteractor, eventLogger, schedulerProvider, disposable);
  }
}
