/*
 * Produces GetCalendarEventDetailByIdInteractor objects from providers of IClassroomsPrefs,
 * CalendarService and a CoroutineDispatcher. The constructor and create store the providers
 * without calling them. get resolves each one once and passes the values through newInstance to
 * the interactor constructor.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.classrooms.api.CalendarService;
import com.cyvafen.data.IClassroomsPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCalendarEventDetailByIdInteractor_Factory implements Factory<GetCalendarEventDetailByIdInteractor> {
  private final Provider<IClassroomsPrefs> classroomPrefProvider;

  /**
   * Holds a provider of the plain CalendarService type, not the CalendarV2Service that
   * CalendarEventsInteractor_Factory supplies.
   */
  private final Provider<CalendarService> calendarServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetCalendarEventDetailByIdInteractor_Factory(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<CalendarService> calendarServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.classroomPrefProvider = classroomPrefProvider;
    this.calendarServiceProvider = calendarServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetCalendarEventDetailByIdInteractor get() {
    // Returns a fresh interactor per call; if a provider throws, this call throws and no partial
    // object is kept.
    return newInstance(classroomPrefProvider.get(), calendarServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static GetCalendarEventDetailByIdInteractor_Factory create(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<CalendarService> calendarServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetCalendarEventDetailByIdInteractor_Factory(classroomPrefProvider, calendarServiceProvider, ioDispatcherProvider);
  }

  /**
   * Builds the interactor from given objects with no provider involved.
   */
  public static GetCalendarEventDetailByIdInteractor newInstance(IClassroomsPrefs classroomPrefs,
      CalendarService calendarService, CoroutineDispatcher ioDispatcher) {
    return new GetCalendarEventDetailByIdInteractor(classroomPrefs, calendarService, ioDispatcher);
  }
}
