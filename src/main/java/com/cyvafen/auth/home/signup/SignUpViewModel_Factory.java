/*
 * Creates SignUpViewModel instances from five javax.inject Providers: an email-check interactor, a
 * SchedulerProvider, a CompositeDisposable, an event logger and a coroutine dispatcher. create and
 * the constructor only store the providers. get() resolves all five in order and passes them
 * through newInstance to the view model constructor, so each get() yields a new SignUpViewModel.
 * The static newInstance also serves callers that already hold the dependencies.
 */
package com.cyvafen.auth.home.signup;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.interactors.authentication.CheckEmailIsLinkedToAccountInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<CheckEmailIsLinkedToAccountInteractor> checkEmailIsLinkedToAccountInteractorProvider;

  /**
   * Holds a Provider of SchedulerProvider; the scheduler object itself comes from calling get() on
   * it.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Which CompositeDisposable each new view model receives, shared or fresh, is set by this
   * provider's binding.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public SignUpViewModel_Factory(
      Provider<CheckEmailIsLinkedToAccountInteractor> checkEmailIsLinkedToAccountInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.checkEmailIsLinkedToAccountInteractorProvider = checkEmailIsLinkedToAccountInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Providers are called left to right; an exception from one aborts the rest, and no view model
    // is returned.
    return newInstance(checkEmailIsLinkedToAccountInteractorProvider.get(), schedulerProvider.get(), disposableProvider.get(), eventLoggerProvider.get(), mainDispatcherProvider.get());
  }

  public static SignUpViewModel_Factory create(
      Provider<CheckEmailIsLinkedToAccountInteractor> checkEmailIsLinkedToAccountInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new SignUpViewModel_Factory(checkEmailIsLinkedToAccountInteractorProvider, schedulerProvider, disposableProvider, eventLoggerProvider, mainDispatcherProvider);
  }

  /**
   * Arguments go to the constructor unchanged and in the same order; no null checks are made here.
   */
  public static SignUpViewModel newInstance(
      CheckEmailIsLinkedToAccountInteractor checkEmailIsLinkedToAccountInteractor,
      SchedulerProvider schedulerProvider, CompositeDisposable disposable,
      IEventLogger eventLogger, CoroutineDispatcher mainDispatcher) {
    return new SignUpViewModel(checkEmailIsLinkedToAccountInteractor, schedulerProvider, disposable, eventLogger, mainDispatcher);
  }
}
