/*
 * Supplies ValidateTokenStatusInteractor instances to Dagger from an IClassroomsPrefs provider and
 * a CalendarService provider. That CalendarService comes from the classrooms api package, not the
 * CalendarServiceV5 used by the calendar interactor factories. Each get() resolves both and builds
 * a new interactor through newInstance.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.classrooms.api.CalendarService;
import com.cyvafen.data.IClassroomsPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateTokenStatusInteractor_Factory implements Factory<ValidateTokenStatusInteractor> {
  private final Provider<IClassroomsPrefs> classroomPrefProvider;

  /**
   * Source of the CalendarService passed as the interactor's second argument.
   */
  private final Provider<CalendarService> calendarServiceProvider;

  public ValidateTokenStatusInteractor_Factory(Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<CalendarService> calendarServiceProvider) {
    this.classroomPrefProvider = classroomPrefProvider;
    this.calendarServiceProvider = calendarServiceProvider;
  }

  @Override
  public ValidateTokenStatusInteractor get() {
    return newInstance(classroomPrefProvider.get(), calendarServiceProvider.get());
  }

  public static ValidateTokenStatusInteractor_Factory create(
      Provider<IClassroomsPrefs> classroomPrefProvider,
      Provider<CalendarService> calendarServiceProvider) {
    return new ValidateTokenStatusInteractor_Factory(classroomPrefProvider, calendarServiceProvider);
  }

  /**
   * Builds the interactor directly from instances, without providers.
   */
  public static ValidateTokenStatusInteractor newInstance(IClassroomsPrefs classroomPref,
      CalendarService calendarService) {
    return new ValidateTokenStatusInteractor(classroomPref, calendarService);
  }
}
