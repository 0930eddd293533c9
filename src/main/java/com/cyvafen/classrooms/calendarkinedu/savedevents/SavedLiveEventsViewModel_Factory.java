/*
 * Creates SavedLiveEventsViewModel objects for Dagger from four Providers. The constructor and
 * create() store the providers, get() resolves each one, and newInstance passes the values to the
 * view model constructor in the same order. Any sharing of a dependency between get() calls
 * depends on how each provider is scoped.
 */
package com.cyvafen.classrooms.calendarkinedu.savedevents;

import com.cyvafen.classrooms.calendar.cache.LocalEventsRepository;
import com.cyvafen.classrooms.calendarkinedu.CalendarLiveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SavedLiveEventsViewModel_Factory implements Factory<SavedLiveEventsViewModel> {
  /**
   * The IO dispatcher comes first here, while the event-detail factory puts the main dispatcher
   * first. Both use the same type, so a swap would still compile.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<LocalEventsRepository> localEventsRepositoryProvider;

  private final Provider<CalendarLiveRepository> calendarLiveRepositoryProvider;

  public SavedLiveEventsViewModel_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<LocalEventsRepository> localEventsRepositoryProvider,
      Provider<CalendarLiveRepository> calendarLiveRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.localEventsRepositoryProvider = localEventsRepositoryProvider;
    this.calendarLiveRepositoryProvider = calendarLiveRepositoryProvider;
  }

  @Override
  public SavedLiveEventsViewModel get() {
    // The providers are queried in argument order. An exception from any of them leaves get()
    // before the view model is constructed.
    return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), localEventsRepositoryProvider.get(), calendarLiveRepositoryProvider.get());
  }

  public static SavedLiveEventsViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<LocalEventsRepository> localEventsRepositoryProvider,
      Provider<CalendarLiveRepository> calendarLiveRepositoryProvider) {
    // Resolves nothing. It only wraps the given providers in a new factory.
    return new SavedLiveEventsViewModel_Factory(ioDispatcherProvider, mainDispatcherProvider, localEventsRepositoryProvider, calendarLiveRepositoryProvider);
  }

  public static SavedLiveEventsViewModel newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, LocalEventsRepository localEventsRepository,
      CalendarLiveRepository calendarLiveRepository) {
    return new SavedLiveEventsViewModel(ioDispatcher, mainDispatcher, localEventsRepository, calendarLiveRepository);
  }
}
