/*
 * Builds CalendarEventsV4Interactor objects from providers of a CalendarServiceV4, IUserPrefsV2,
 * IBabyPrefs and a CoroutineDispatcher. The providers are stored untouched at construction. get
 * resolves each one once per call and forwards the values, in that order, through newInstance to
 * the interactor constructor.
 */
package com.cyvafen.interactors.classrooms;

import com.cyvafen.api.CalendarServiceV4;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CalendarEventsV4Interactor_Factory implements Factory<CalendarEventsV4Interactor> {
  /**
   * Holds a CalendarServiceV4 provider; its type, not its name, decides what reaches the first
   * constructor argument.
   */
  private final Provider<CalendarServiceV4> calendarGroupServiceV4Provider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CalendarEventsV4Interactor_Factory(
      Provider<CalendarServiceV4> calendarGroupServiceV4Provider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.calendarGroupServiceV4Provider = calendarGroupServiceV4Provider;
    this.userPrefsProvider = userPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CalendarEventsV4Interactor get() {
    // Creates a new interactor per call. Since nothing is resolved before this point, a provider
    // that fails surfaces its failure here rather than at construction.
    return newInstance(calendarGroupServiceV4Provider.get(), userPrefsProvider.get(), babyPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static CalendarEventsV4Interactor_Factory create(
      Provider<CalendarServiceV4> calendarGroupServiceV4Provider,
      Provider<IUserPrefsV2> userPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CalendarEventsV4Interactor_Factory(calendarGroupServiceV4Provider, userPrefsProvider, babyPrefsProvider, ioDispatcherProvider);
  }

  /**
   * Takes finished dependencies directly, the route to use when no providers exist.
   */
  public static CalendarEventsV4Interactor newInstance(CalendarServiceV4 calendarServiceV4,
      IUserPrefsV2 userPrefs, IBabyPrefs babyPrefs, CoroutineDispatcher ioDispatcher) {
    return new CalendarEventsV4Interactor(calendarServiceV4, userPrefs, babyPrefs, ioDispatcher);
  }
}
