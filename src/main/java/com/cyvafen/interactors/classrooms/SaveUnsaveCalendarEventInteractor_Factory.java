/*
 * Builds SaveUnsaveCalendarEventInteractor instances for Dagger from providers of
 * CalendarServiceV5, IUserPrefsV2, IBabyPrefs and a CoroutineDispatcher, the same set and order as
 * the saved-events factories. Providers are only stored when the factory is built. get() resolves
 * each once and passes the results to newInstance, so every request gets its own interactor.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.api.CalendarServiceV5;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SaveUnsaveCalendarEventInteractor_Factory implements Factory<SaveUnsaveCalendarEventInteractor> {
  /**
   * Yields the CalendarServiceV5 given to the interactor as its first argument.
   */
  private final Provider<CalendarServiceV5> calendarGroupServiceV4Provider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SaveUnsaveCalendarEventInteractor_Factory(
      Provider<CalendarServiceV5> calendarGroupServiceV4Provider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Fields are final and assigned once, so a factory's providers cannot be swapped after
    // construction.
    this.calendarGroupServiceV4Provider = calendarGroupServiceV4Provider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SaveUnsaveCalendarEventInteractor get() {
    // Whether interactors built by successive calls share a service or prefs object depends on the
    // scoping of these providers.
    return newInstance(calendarGroupServiceV4Provider.get(), userPrefsProvider.get(), babyPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static SaveUnsaveCalendarEventInteractor_Factory create(
      Provider<CalendarServiceV5> calendarGroupServiceV4Provider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SaveUnsaveCalendarEventInteractor_Factory(calendarGroupServiceV4Provider, userPrefsProvider, babyPrefsProvider, ioDispatcherProvider);
  }

  public static SaveUnsaveCalendarEventInteractor newInstance(
      CalendarServiceV5 calendarGroupServiceV4, IUserPrefsV2 userPrefs, IBabyPrefs babyPrefs,
      CoroutineDispatcher ioDispatcher) {
    return new SaveUnsaveCalendarEventInteractor(calendarGroupServiceV4, userPrefs, babyPrefs, ioDispatcher);
  }
}
