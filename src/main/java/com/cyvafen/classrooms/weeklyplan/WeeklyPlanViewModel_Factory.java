/*
 * Builds WeeklyPlanViewModel instances for injection by matching four javax.inject Providers to
 * the ViewModel's four constructor arguments. create stores the providers without calling them.
 * get resolves all four providers on every call and builds a fresh ViewModel through newInstance.
 * newInstance skips providers entirely and takes values that are already resolved.
 */
package com.cyvafen.classrooms.weeklyplan;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.interactors.classrooms.GetWeeklyPlanInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WeeklyPlanViewModel_Factory implements Factory<WeeklyPlanViewModel> {
  /**
   * The providers are held rather than their values, so nothing is resolved until get runs.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<GetWeeklyPlanInteractor> getWeeklyPlanInteractorProvider;

  public WeeklyPlanViewModel_Factory(Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<GetWeeklyPlanInteractor> getWeeklyPlanInteractorProvider) {
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.getWeeklyPlanInteractorProvider = getWeeklyPlanInteractorProvider;
  }

  @Override
  public WeeklyPlanViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order,
    // and an exception from any of them aborts get before the ViewModel is built.
    return newInstance(disposablesProvider.get(), schedulerProvider.get(), eventLoggerProvider.get(), getWeeklyPlanInteractorProvider.get());
  }

  public static WeeklyPlanViewModel_Factory create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<GetWeeklyPlanInteractor> getWeeklyPlanInteractorProvider) {
    return new WeeklyPlanViewModel_Factory(disposablesProvider, schedulerProvider, eventLoggerProvider, getWeeklyPlanInteractorProvider);
  }

  public static WeeklyPlanViewModel newInstance(CompositeDisposable disposables,
      SchedulerProvider schedulerProvider, IEventLogger eventLogger,
      GetWeeklyPlanInteractor getWeeklyPlanInteractor) {
    return new WeeklyPlanViewModel(disposables, schedulerProvider, eventLogger, getWeeklyPlanInteractor);
  }
}
