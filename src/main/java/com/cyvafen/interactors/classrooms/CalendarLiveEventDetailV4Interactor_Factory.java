/*
 * Creates CalendarLiveEventDetailV4Interactor objects from providers of IUserPrefsV2, IBabyPrefs,
 * a CalendarServiceV5 and a CoroutineDispatcher. Each provider is kept in a final field and read
 * once per get call. Its value passes through newInstance to the interactor constructor in the
 * order user preferences, baby preferences, calendar service, dispatcher.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.api.CalendarServiceV5;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CalendarLiveEventDetailV4Interactor_Factory implements Factory<CalendarLiveEventDetailV4Interactor> {
  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  /**
   * Although its name says V4, this field and the matching parameters carry a CalendarServiceV5.
   */
  private final Provider<CalendarServiceV5> calendarServiceV4Provider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CalendarLiveEventDetailV4Interactor_Factory(Provider<IUserPrefsV2> userPrefsProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CalendarServiceV5> calendarServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.calendarServiceV4Provider = calendarServiceV4Provider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CalendarLiveEventDetailV4Interactor get() {
    // Every call yields a new interactor; the providers are queried left to right, preferences
    // first.
    return newInstance(userPrefsProvider.get(), babyPrefsProvider.get(), calendarServiceV4Provider.get(), ioDispatcherProvider.get());
  }

  public static CalendarLiveEventDetailV4Interactor_Factory create(
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CalendarServiceV5> calendarServiceV4Provider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CalendarLiveEventDetailV4Interactor_Factory(userPrefsProvider, babyPrefsProvider, calendarServiceV4Provider, ioDispatcherProvider);
  }

  /**
   * Accepts built objects so callers can create the interactor without any providers.
   */
  public static CalendarLiveEventDetailV4Interactor newInstance(IUserPrefsV2 userPrefs,
      IBabyPrefs babyPrefs, CalendarServiceV5 calendarServiceV4, CoroutineDispatcher ioDispatcher) {
    return new CalendarLiveEventDetailV4Interactor(userPrefs, babyPrefs, calendarServiceV4, ioDispatcher);
  }
}
