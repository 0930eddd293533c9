/*
 * Creates CalendarEventsInteractor objects from providers of IClassroomsPrefs, CalendarV2Service
 * and a CoroutineDispatcher. Construction only records the three providers. Every get call
 * resolves each one and passes the values, in that order, to newInstance, which invokes the
 * interactor constructor.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.classrooms.api.CalendarV2Service;
import com.cyvafen.data.IClassroomsPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CalendarEventsInteractor_Factory implements Factory<CalendarEventsInteractor> {
  /**
   * Supplies the classroom preferences that become the first constructor argument.
   */
  private final Provider<IClassroomsPrefs> classroomPrefProvider;

  private final Provider<CalendarV2Service> calendarV2ServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CalendarEventsInteractor_Factory(Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<CalendarV2Service> calendarV2ServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.classroomPrefProvider = classroomPrefProvider;
    this.calendarV2ServiceProvider = calendarV2ServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CalendarEventsInteractor get() {
    // No instance is cached, so repeated calls give separate interactors that may still share
    // whatever the providers return.
    return newInstance(classroomPrefProvider.get(), calendarV2ServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static CalendarEventsInteractor_Factory create(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<CalendarV2Service> calendarV2ServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CalendarEventsInteractor_Factory(classroomPrefProvider, calendarV2ServiceProvider, ioDispatcherProvider);
  }

  /**
   * Direct path for callers already holding the three objects, bypassing provider lookups.
   */
  public static CalendarEventsInteractor newInstance(IClassroomsPrefs classroomPrefs,
      CalendarV2Service calendarV2Service, CoroutineDispatcher ioDispatcher) {
    return new CalendarEventsInteractor(classroomPrefs, calendarV2Service, ioDispatcher);
  }
}
