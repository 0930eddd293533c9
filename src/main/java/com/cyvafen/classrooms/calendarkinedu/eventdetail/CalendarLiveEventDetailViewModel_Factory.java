/*
 * Creates CalendarLiveEventDetailViewModel objects for Dagger from nine javax.inject Providers,
 * one for each constructor argument. The constructor and create() only store the providers, so no
 * dependency is resolved until get() is called. Each get() call asks every provider for a value
 * and passes the results to newInstance, which calls the view model constructor directly. The
 * providers' own scoping decides whether two get() calls share a dependency, because this class
 * keeps no state beyond the providers.
 */
package com.cyvafen.classrooms.calendarkinedu.eventdetail;

import com.cyvafen.classrooms.calendar.cache.LocalEventsRepository;
import com.cyvafen.classrooms.calendarkinedu.CalendarLiveRepository;
import com.cyvafen.classrooms.calendarkinedu.eventdetail.eventbus.SaveMySpotEventBus;
import com.cyvafen.interactors.baby.SpendLifeInteractor;
import com.cyvafen.utilitiesandroid.eventbus.DetailsMenuEventBus;
import com.cyvafen.vidas.IVidasStore;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Instances can be reused, since get() reads the provider fields and never writes them.
 */
public final class CalendarLiveEventDetailViewModel_Factory implements Factory<CalendarLiveEventDetailViewModel> {
  private final Provider<LocalEventsRepository> localEventsRepositoryProvider;

  private final Provider<CalendarLiveRepository> calendarLiveRepositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  /**
   * The main and IO dispatchers share the type Provider<CoroutineDispatcher>, so only their
   * position tells them apart, and the compiler would accept the two being swapped.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SaveMySpotEventBus> saveMySpotEventBusProvider;

  private final Provider<SpendLifeInteractor> spendLifeInteractorProvider;

  private final Provider<IVidasStore> vidasStoreProvider;

  private final Provider<DetailsMenuEventBus> detailsMenuEventBusProvider;

  public CalendarLiveEventDetailViewModel_Factory(
      Provider<LocalEventsRepository> localEventsRepositoryProvider,
      Provider<CalendarLiveRepository> calendarLiveRepositoryProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SaveMySpotEventBus> saveMySpotEventBusProvider,
      Provider<SpendLifeInteractor> spendLifeInteractorProvider,
      Provider<IVidasStore> vidasStoreProvider,
      Provider<DetailsMenuEventBus> detailsMenuEventBusProvider) {
    // Each argument is stored without a null check, so a null provider only fails later, inside
    // get().
    this.localEventsRepositoryProvider = localEventsRepositoryProvider;
    this.calendarLiveRepositoryProvider = calendarLiveRepositoryProvider;
    this.disposableProvider = disposableProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.saveMySpotEventBusProvider = saveMySpotEventBusProvider;
    this.spendLifeInteractorProvider = spendLifeInteractorProvider;
    this.vidasStoreProvider = vidasStoreProvider;
    this.detailsMenuEventBusProvider = detailsMenuEventBusProvider;
  }

  @Override
  public CalendarLiveEventDetailViewModel get() {
    // The providers are queried left to right in constructor order. If one throws, the exception
    // leaves get() and no view model is built.
    return newInstance(localEventsRepositoryProvider.get(), calendarLiveRepositoryProvider.get(), disposableProvider.get(), mainDispatcherProvider.get(), ioDispatcherProvider.get(), saveMySpotEventBusProvider.get(), spendLifeInteractorProvider.get(), vidasStoreProvider.get(), detailsMenuEventBusProvider.get());
  }

  /**
   * Static entry point that stores the nine providers in a new factory and resolves none of them.
   */
  public static CalendarLiveEventDetailViewModel_Factory create(
      Provider<LocalEventsRepository> localEventsRepositoryProvider,
      Provider<CalendarLiveRepository> calendarLiveRepositoryProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SaveMySpotEventBus> saveMySpotEventBusProvider,
      Provider<SpendLifeInteractor> spendLifeInteractorProvider,
      Provider<IVidasStore> vidasStoreProvider,
      Provider<DetailsMenuEventBus> detailsMenuEventBusProvider) {
    return new CalendarLiveEventDetailViewModel_Factory(localEventsRepositoryProvider, calendarLiveRepositoryProvider, disposableProvider, mainDispatcherProvider, ioDispatcherProvider, saveMySpotEventBusProvider, spendLifeInteractorProvider, vidasStoreProvider, detailsMenuEventBusProvider);
  }

  /**
   * Builds the view model from values the caller already holds, skipping the providers entirely.
   * Arguments pass to the constructor in the same order they arrive.
   */
  public static CalendarLiveEventDetailViewModel newInstance(
      LocalEventsRepository localEventsRepository,
      CalendarLiveRepository calendarLiveRepository, CompositeDisposable disposable,
      CoroutineDispatcher mainDispatcher, CoroutineDispatcher ioDispatcher,
      SaveMySpotEventBus saveMySpotEventBus, SpendLifeInteractor spendLifeInteractor,
      IVidasStore vidasStore, DetailsMenuEventBus detailsMenuEventBus) {
    return new CalendarLiveEventDetailViewModel(localEventsRepository, calendarLiveRepository, disposable, mainDispatcher, ioDispatcher, saveMySpotEventBus, spendLifeInteractor, vidasStore, detailsMenuEventBus);
  }
}
