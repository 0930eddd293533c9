package com.cyvafen.slideshows;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.cache.repository.favorites.IFavoritesRepository;
import com.cyvafen.utilitiesandroid.eventbus.DetailsMenuEventBus;
import com.cyvafen.utilitiesandroid.eventbus.FavoriteBus;
import com.cyvafen.utilitiesandroid.eventbus.OpenDetailEventBus;
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a SlideshowDetailViewModel from ten providers; get asks each one for an instance, in
 * constructor order.
 */
public final class SlideshowDetailViewModel_Factory implements Factory<SlideshowDetailViewModel> {
  private final Provider<SlideshowDetailRepository> repositoryProvider;

  private final Provider<IFavoritesRepository> favoritesRepositoryProvider;

  /**
   * The main and IO dispatchers share the type CoroutineDispatcher, so only their position tells
   * them apart. Swapped arguments still compile but run work on the wrong dispatcher.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<FavoriteBus> favoritesBusProvider;

  private final Provider<OpenDetailEventBus> openDetailEventBusProvider;

  private final Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider;

  private final Provider<DetailsMenuEventBus> detailsMenuEventBusProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  /**
   * Stores the providers only; nothing is resolved until get is called.
   */
  public SlideshowDetailViewModel_Factory(
      Provider<SlideshowDetailRepository> repositoryProvider,
      Provider<IFavoritesRepository> favoritesRepositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<FavoriteBus> favoritesBusProvider,
      Provider<OpenDetailEventBus> openDetailEventBusProvider,
      Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider,
      Provider<DetailsMenuEventBus> detailsMenuEventBusProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IEventLogger> eventLoggerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.favoritesBusProvider = favoritesBusProvider;
    this.openDetailEventBusProvider = openDetailEventBusProvider;
    this.updateContentTagsEventBusProvider = updateContentTagsEventBusProvider;
    this.detailsMenuEventBusProvider = detailsMenuEventBusProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public SlideshowDetailViewModel get() {
    // Each call builds a new view model and calls every provider once, so whether dependencies are
    // shared depends on the provider scopes, not on this factory.
    return newInstance(repositoryProvider.get(), favoritesRepositoryProvider.get(), mainDispatcherProvider.get(), ioDispatcherProvider.get(), favoritesBusProvider.get(), openDetailEventBusProvider.get(), updateContentTagsEventBusProvider.get(), detailsMenuEventBusProvider.get(), userExperienceHelperProvider.get(), eventLoggerProvider.get());
  }

  /**
   * Argument order must match the constructor; mainDispatcherProvider and ioDispatcherProvider
   * have the same type, so a mix-up is not caught at compile time.
   */
  public static SlideshowDetailViewModel_Factory create(
      Provider<SlideshowDetailRepository> repositoryProvider,
      Provider<IFavoritesRepository> favoritesRepositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<FavoriteBus> favoritesBusProvider,
      Provider<OpenDetailEventBus> openDetailEventBusProvider,
      Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider,
      Provider<DetailsMenuEventBus> detailsMenuEventBusProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IEventLogger> eventLoggerProvider) {
    return new SlideshowDetailViewModel_Factory(repositoryProvider, favoritesRepositoryProvider, mainDispatcherProvider, ioDispatcherProvider, favoritesBusProvider, openDetailEventBusProvider, updateContentTagsEventBusProvider, detailsMenuEventBusProvider, userExperienceHelperProvider, eventLoggerProvider);
  }

  /**
   * Direct construction without providers; the main dispatcher comes third and the IO dispatcher
   * fourth, matching the view model constructor.
   */
  public static SlideshowDetailViewModel newInstance(
      SlideshowDetailRepository repository, IFavoritesRepository favoritesRepository,
      CoroutineDispatcher mainDispatcher, CoroutineDispatcher ioDispatcher,
      FavoriteBus favoritesBus, OpenDetailEventBus openDetailEventBus,
      UpdateContentTagsEventBus updateContentTagsEventBus,
      DetailsMenuEventBus detailsMenuEventBus, UserExperienceHelper userExperienceHelper,
      IEventLogger eventLogger) {
    return new SlideshowDetailViewModel(repository, favoritesRepository, mainDispatcher, ioDispatcher, favoritesBus, openDetailEventBus, updateContentTagsEventBus, detailsMenuEventBus, userExperienceHelper, eventLogger);
  }
}
