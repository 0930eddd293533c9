/*
 * Supplies GetCalendarFutureSavedEventsInteractor instances to Dagger from four providers:
 * CalendarServiceV5, IUserPrefsV2, IBabyPrefs and a CoroutineDispatcher. The constructor only
 * stores the providers, and nothing is resolved until get() runs. get() asks each provider once
 * and hands the results to newInstance, so every get() yields a fresh interactor.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.api.CalendarServiceV5;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCalendarFutureSavedEventsInteractor_Factory implements Factory<GetCalendarFutureSavedEventsInteractor> {
  /**
   * Source of the CalendarServiceV5 that becomes the interactor's first constructor argument.
   */
  private final Provider<CalendarServiceV5> calendarGroupServiceV4Provider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetCalendarFutureSavedEventsInteractor_Factory(
      Provider<CalendarServiceV5> calendarGroupServiceV4Provider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.calendarGroupServiceV4Provider = calendarGroupServiceV4Provider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetCalendarFutureSavedEventsInteractor get() {
    // Providers are queried in constructor-argument order on each call; whether two interactors
    // share one service or prefs object depends on how those providers are scoped.
    return newInstance(calendarGroupServiceV4Provider.get(), userPrefsProvider.get(), babyPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static GetCalendarFutureSavedEventsInteractor_Factory create(
      Provider<CalendarServiceV5> calendarGroupServiceV4Provider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetCalendarFutureSavedEventsInteractor_Factory(calendarGroupServiceV4Provider, userPrefsProvider, babyPrefsProvider, ioDispatcherProvider);
  }

  /**
   * Builds the interactor straight from ready instances, with no providers involved.
   */
  public static GetCalendarFutureSavedEventsInteractor newInstance(
      CalendarServiceV5 calendarGroupServiceV4, IUserPrefsV2 userPrefs, IBabyPrefs babyPrefs,
      CoroutineDispatcher ioDispatcher) {
    return new GetCalendarFutureSavedEventsInteractor(calendarGroupServiceV4, userPrefs, babyPrefs, ioDispatcher);
  }
}
