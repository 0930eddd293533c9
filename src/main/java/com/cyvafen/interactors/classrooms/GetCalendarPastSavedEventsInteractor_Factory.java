/*
 * Produces GetCalendarPastSavedEventsInteractor instances for Dagger, wiring the same four
 * dependencies as the future-events factory: CalendarServiceV5, IUserPrefsV2, IBabyPrefs and a
 * CoroutineDispatcher. The providers are kept in final fields and resolved only inside get().
 * get() calls newInstance, so each request constructs a new interactor.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.api.CalendarServiceV5;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCalendarPastSavedEventsInteractor_Factory implements Factory<GetCalendarPastSavedEventsInteractor> {
  private final Provider<CalendarServiceV5> calendarGroupServiceV4Provider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetCalendarPastSavedEventsInteractor_Factory(
      Provider<CalendarServiceV5> calendarGroupServiceV4Provider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // No null check happens here; a null provider only fails, with a NullPointerException, once
    // get() dereferences it.
    this.calendarGroupServiceV4Provider = calendarGroupServiceV4Provider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetCalendarPastSavedEventsInteractor get() {
    // Each call resolves all four providers again rather than caching an interactor.
    return newInstance(calendarGroupServiceV4Provider.get(), userPrefsProvider.get(), babyPrefsProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static GetCalendarPastSavedEventsInteractor_Factory create(
      Provider<CalendarServiceV5> calendarGroupServiceV4Provider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetCalendarPastSavedEventsInteractor_Factory(calendarGroupServiceV4Provider, userPrefsProvider, babyPrefsProvider, ioDispatcherProvider);
  }

  public static GetCalendarPastSavedEventsInteractor newInstance(
      CalendarServiceV5 calendarGroupServiceV4, IUserPrefsV2 userPrefs, IBabyPrefs babyPrefs,
      CoroutineDispatcher ioDispatcher) {
    return new GetCalendarPastSavedEventsInteractor(calendarGroupServiceV4, userPrefs, babyPrefs, ioDispatcher);
  }
}
