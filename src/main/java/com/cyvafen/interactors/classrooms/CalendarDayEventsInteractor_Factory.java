/*
 * Dagger factory that builds CalendarDayEventsInteractor from a calendar service and classroom
 * preferences. The constructor only stores the two providers, and nothing is resolved until get.
 * get asks each provider for a value and passes both to newInstance, so each get call returns a
 * new interactor.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.classrooms.api.CalendarService;
import com.cyvafen.data.IClassroomsPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarDayEventsInteractor_Factory implements Factory<CalendarDayEventsInteractor> {
  private final Provider<CalendarService> calendarServiceProvider;

  private final Provider<IClassroomsPrefs> classroomsPrefsProvider;

  public CalendarDayEventsInteractor_Factory(
      Provider<CalendarService> calendarServiceProvider,
      Provider<IClassroomsPrefs> classroomsPrefsProvider) {
    this.calendarServiceProvider = calendarServiceProvider;
    this.classroomsPrefsProvider = classroomsPrefsProvider;
  }

  @Override
  public CalendarDayEventsInteractor get() {
    // The provider order must match newInstance: the calendar service first, then the preferences.
    return newInstance(calendarServiceProvider.get(), classroomsPrefsProvider.get());
  }

  public static CalendarDayEventsInteractor_Factory create(
      Provider<CalendarService> calendarServiceProvider,
      Provider<IClassroomsPrefs> classroomsPrefsProvider) {
    return new CalendarDayEventsInteractor_Factory(calendarServiceProvider, classroomsPrefsProvider);
  }

  /**
   * Builds the interactor directly from ready values, with no providers involved.
   */
  public static CalendarDayEventsInteractor newInstance(
      CalendarService calendarService, IClassroomsPrefs classroomPref) {
    return new CalendarDayEventsInteractor(calendarService, classroomPref);
  }
}
