/*
 * Builds SignupPresenter instances from five providers. All five values go to the constructor, so,
 * unlike LoginPresenter_Factory, nothing is field-injected afterwards. get() fetches a fresh value
 * from each provider on every call. create() and newInstance() offer static routes to the same
 * wiring.
 */
package com.cyvafen.auth.signup;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.interactors.authentication.CheckEmailIsLinkedToAccountInteractor;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SignupPresenter_Factory implements Factory<SignupPresenter> {
  /**
   * Supplies the interactor the presenter is given for checking whether an email already belongs
   * to an account.
   */
  private final Provider<CheckEmailIsLinkedToAccountInteractor> checkEmailIsLinkedToAccountInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<INavigator> navigatorProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  public SignupPresenter_Factory(
      Provider<CheckEmailIsLinkedToAccountInteractor> checkEmailIsLinkedToAccountInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider, Provider<INavigator> navigatorProvider,
      Provider<IEventLogger> eventLoggerProvider) {
    this.checkEmailIsLinkedToAccountInteractorProvider = checkEmailIsLinkedToAccountInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * Resolves all five providers on each call and returns a new presenter that needs no further
   * injection.
   */
  @Override
  public SignupPresenter get() {
    // The argument order here must match newInstance's parameter order, which differs from the
    // field declaration order only in name, not in position.
    return newInstance(checkEmailIsLinkedToAccountInteractorProvider.get(), schedulerProvider.get(), disposableProvider.get(), navigatorProvider.get(), eventLoggerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same five providers in the same order.
   */
  public static SignupPresenter_Factory create(
      Provider<CheckEmailIsLinkedToAccountInteractor> checkEmailIsLinkedToAccountInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider, Provider<INavigator> navigatorProvider,
      Provider<IEventLogger> eventLoggerProvider) {
    return new SignupPresenter_Factory(checkEmailIsLinkedToAccountInteractorProvider, schedulerProvider, disposableProvider, navigatorProvider, eventLoggerProvider);
  }

  /**
   * Passes every dependency, including the event logger, to the constructor, so the result is
   * complete without any member injection step.
   */
  public static SignupPresenter newInstance(
      CheckEmailIsLinkedToAccountInteractor checkEmailIsLinkedToAccountInteractor,
      SchedulerProvider schedulerProvider, CompositeDisposable disposable, INavigator navigator,
      IEventLogger eventLogger) {
    return new SignupPresenter(checkEmailIsLinkedToAccountInteractor, schedulerProvider, disposable, navigator, eventLogger);
  }
}
