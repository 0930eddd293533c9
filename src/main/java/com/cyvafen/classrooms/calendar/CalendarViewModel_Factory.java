/*
 * Builds CalendarViewModel instances for Dagger from eleven dependency providers: a scheduler
 * provider, four interactors, a disposable container, an event logger, a local events repository,
 * two coroutine dispatchers and classrooms preferences. The constructor or create() only stores
 * the providers; get() resolves each one and passes the results to newInstance, which calls the
 * view model constructor. The factory keeps no built view model, so every get() returns a new one,
 * while how shared each dependency is depends entirely on the provider that supplies it.
 */
package com.cyvafen.classrooms.calendar;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.classrooms.calendar.cache.LocalEventsRepository;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.interactors.classrooms.CalendarEventsInteractor;
import com.cyvafen.interactors.classrooms.GenerateCalendarTokenInteractor;
import com.cyvafen.interactors.classrooms.GetCalendarEventDetailByIdInteractor;
import com.cyvafen.interactors.classrooms.ValidateTokenStatusInteractor;
import com.cyvafen.utilities.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CalendarViewModel_Factory implements Factory<CalendarViewModel> {
  /**
   * Providers are held instead of values so each dependency is resolved only when get() runs, not
   * when the factory itself is created.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CalendarEventsInteractor> calendarEventsInteractorProvider;

  private final Provider<ValidateTokenStatusInteractor> validateTokenStatusInteractorProvider;

  private final Provider<GenerateCalendarTokenInteractor> generateCalendarTokenInteractorProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<LocalEventsRepository> localEventsRepositoryProvider;

  private final Provider<GetCalendarEventDetailByIdInteractor> getEventByIdInteractorProvider;

  /**
   * ioDispatcherProvider and mainDispatcherProvider have the same type, CoroutineDispatcher, so
   * the compiler cannot catch them being swapped; their order must match in the constructor,
   * create(), get() and newInstance, or work meant for the main dispatcher would run on the IO one
   * and the reverse.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<IClassroomsPrefs> classroomsPrefsProvider;

  public CalendarViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<CalendarEventsInteractor> calendarEventsInteractorProvider,
      Provider<ValidateTokenStatusInteractor> validateTokenStatusInteractorProvider,
      Provider<GenerateCalendarTokenInteractor> generateCalendarTokenInteractorProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<LocalEventsRepository> localEventsRepositoryProvider,
      Provider<GetCalendarEventDetailByIdInteractor> getEventByIdInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<IClassroomsPrefs> classroomsPrefsProvider) {
    this.schedulerProvider = schedulerProvider;
    this.calendarEventsInteractorProvider = calendarEventsInteractorProvider;
    this.validateTokenStatusInteractorProvider = validateTokenStatusInteractorProvider;
    this.generateCalendarTokenInteractorProvider = generateCalendarTokenInteractorProvider;
    this.disposableProvider = disposableProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.localEventsRepositoryProvider = localEventsRepositoryProvider;
    this.getEventByIdInteractorProvider = getEventByIdInteractorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.classroomsPrefsProvider = classroomsPrefsProvider;
  }

  /**
   * Calls every provider exactly once per invocation, left to right in constructor-parameter
   * order; if a provider returns a new object on each get(), each view model receives its own copy
   * of that dependency, otherwise the instance is shared.
   */
  @Override
  public CalendarViewModel get() {
    return newInstance(schedulerProvider.get(), calendarEventsInteractorProvider.get(), validateTokenStatusInteractorProvider.get(), generateCalendarTokenInteractorProvider.get(), disposableProvider.get(), eventLoggerProvider.get(), localEventsRepositoryProvider.get(), getEventByIdInteractorProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), classroomsPrefsProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it performs no checks, so a null provider is
   * stored as-is and only fails with a NullPointerException when get() calls it.
   */
  public static CalendarViewModel_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<CalendarEventsInteractor> calendarEventsInteractorProvider,
      Provider<ValidateTokenStatusInteractor> validateTokenStatusInteractorProvider,
      Provider<GenerateCalendarTokenInteractor> generateCalendarTokenInteractorProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<LocalEventsRepository> localEventsRepositoryProvider,
      Provider<GetCalendarEventDetailByIdInteractor> getEventByIdInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<IClassroomsPrefs> classroomsPrefsProvider) {
    return new CalendarViewModel_Factory(schedulerProvider, calendarEventsInteractorProvider, validateTokenStatusInteractorProvider, generateCalendarTokenInteractorProvider, disposableProvider, eventLoggerProvider, localEventsRepositoryProvider, getEventByIdInteractorProvider, ioDispatcherProvider, mainDispatcherProvider, classroomsPrefsProvider);
  }

  /**
   * Builds a view model from already resolved values without touching any provider; the eleven
   * arguments map one to one, in the same order, onto the CalendarViewModel constructor.
   */
  public static CalendarViewModel newInstance(SchedulerProvider schedulerProvider,
      CalendarEventsInteractor calendarEventsInteractor,
      ValidateTokenStatusInteractor validateTokenStatusInteractor,
      GenerateCalendarTokenInteractor generateCalendarTokenInteractor,
      CompositeDisposable disposable, IEventLogger eventLogger,
      LocalEventsRepository localEventsRepository,
      GetCalendarEventDetailByIdInteractor getEventByIdInteractor, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, IClassroomsPrefs classroomsPrefs) {
    return new CalendarViewModel(schedulerProvider, calendarEventsInteractor, validateTokenStatusInteractor, generateCalendarTokenInteractor, disposable, eventLogger, localEventsRepository, getEventByIdInteractor, ioDispatcher, mainDispatcher, classroomsPrefs);
  }
}
