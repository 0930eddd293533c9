/*
 * Dagger factory for SlideshowDetailViewModel. It holds providers for the repository, favorites
 * sources, two coroutine dispatchers, event buses, helpers and a CompositeDisposable, and creates
 * nothing until get is called. create and the public constructor both only store the providers.
 * get resolves them and calls newInstance, which invokes the view model constructor with plain
 * values. Nothing is cached, so every get produces a new view model.
 */
package com.cyvafen.slideshows;

import com.cyvafen.activitydetail.activitydetailplayer.repository.IActivityRepo;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.interactors.masterClassLesson.SubcategoryCarouselDataSource;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.cache.repository.favorites.IFavoritesRepository;
import com.cyvafen.utilitiesandroid.eventbus.DetailsMenuEventBus;
import com.cyvafen.utilitiesandroid.eventbus.FavoriteBus;
import com.cyvafen.utilitiesandroid.eventbus.OpenDetailEventBus;
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a SlideshowDetailViewModel from fourteen providers; get asks each one for an instance, in
 * constructor order.
 */
public final class SlideshowDetailViewModel_Factory implements Factory<SlideshowDetailViewModel> {
  /**
   * The fields mirror the constructor parameters one to one and are read only by get.
   */
  private final Provider<SlideshowDetailRepository> repositoryProvider;

  private final Provider<IFavoritesRepository> favoritesRepositoryProvider;

  private final Provider<SubcategoryCarouselDataSource> subcategoryCarouselDataSourceProvider;

  /**
   * The main and io dispatcher providers share the type Provider<CoroutineDispatcher>, so the
   * compiler cannot catch them being swapped. Only their position in the constructor, create and
   * newInstance tells them apart, with main always before io.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<IActivityRepo> activityRepositoryProvider;

  private final Provider<FavoriteBus> favoritesBusProvider;

  private final Provider<OpenDetailEventBus> openDetailEventBusProvider;

  private final Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider;

  private final Provider<DetailsMenuEventBus> detailsMenuEventBusProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  /**
   * Each new view model receives whatever CompositeDisposable this provider returns; if the
   * provider hands out one shared instance, every view model built here shares it.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  /**
   * Stores the fourteen providers without calling any of them, so building the factory does no
   * dependency work. The parameter order must match create, newInstance and the view model
   * constructor.
   */
  public SlideshowDetailViewModel_Factory(
      Provider<SlideshowDetailRepository> repositoryProvider,
      Provider<IFavoritesRepository> favoritesRepositoryProvider,
      Provider<SubcategoryCarouselDataSource> subcategoryCarouselDataSourceProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IActivityRepo> activityRepositoryProvider,
      Provider<FavoriteBus> favoritesBusProvider,
      Provider<OpenDetailEventBus> openDetailEventBusProvider,
      Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider,
      Provider<DetailsMenuEventBus> detailsMenuEventBusProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.repositoryProvider = repositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.subcategoryCarouselDataSourceProvider = subcategoryCarouselDataSourceProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.favoritesBusProvider = favoritesBusProvider;
    this.openDetailEventBusProvider = openDetailEventBusProvider;
    this.updateContentTagsEventBusProvider = updateContentTagsEventBusProvider;
    this.detailsMenuEventBusProvider = detailsMenuEventBusProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.disposableProvider = disposableProvider;
  }

  /**
   * Java evaluates these arguments left to right, so a provider that throws stops the build before
   * any later provider is asked. For example, a failing eventLoggerProvider means
   * babyPrefsProvider and disposableProvider are never called, and no view model is created.
   */
  @Override
  public SlideshowDetailViewModel get() {
    return newInstance(repositoryProvider.get(), favoritesRepositoryProvider.get(), subcategoryCarouselDataSourceProvider.get(), mainDispatcherProvider.get(), ioDispatcherProvider.get(), activityRepositoryProvider.get(), favoritesBusProvider.get(), openDetailEventBusProvider.get(), updateContentTagsEventBusProvider.get(), detailsMenuEventBusProvider.get(), userExperienceHelperProvider.get(), eventLoggerProvider.get(), babyPrefsProvider.get(), disposableProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same fourteen providers in the same order,
   * with the dispatchers main then io.
   */
  public static SlideshowDetailViewModel_Factory create(
      Provider<SlideshowDetailRepository> repositoryProvider,
      Provider<IFavoritesRepository> favoritesRepositoryProvider,
      Provider<SubcategoryCarouselDataSource> subcategoryCarouselDataSourceProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IActivityRepo> activityRepositoryProvider,
      Provider<FavoriteBus> favoritesBusProvider,
      Provider<OpenDetailEventBus> openDetailEventBusProvider,
      Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider,
      Provider<DetailsMenuEventBus> detailsMenuEventBusProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new SlideshowDetailViewModel_Factory(repositoryProvider, favoritesRepositoryProvider, subcategoryCarouselDataSourceProvider, mainDispatcherProvider, ioDispatcherProvider, activityRepositoryProvider, favoritesBusProvider, openDetailEventBusProvider, updateContentTagsEventBusProvider, detailsMenuEventBusProvider, userExperienceHelperProvider, eventLoggerProvider, babyPrefsProvider, disposableProvider);
  }

  /**
   * Bypasses the providers. Callers that already hold the fourteen instances pass them here, and
   * they reach the view model constructor unchanged and in the same order.
   */
  public static SlideshowDetailViewModel newInstance(
      SlideshowDetailRepository repository, IFavoritesRepository favoritesRepository,
      SubcategoryCarouselDataSource subcategoryCarouselDataSource,
      CoroutineDispatcher mainDispatcher, CoroutineDispatcher ioDispatcher,
      IActivityRepo activityRepository,
      FavoriteBus favoritesBus, OpenDetailEventBus openDetailEventBus,
      UpdateContentTagsEventBus updateContentTagsEventBus,
      DetailsMenuEventBus detailsMenuEventBus, UserExperienceHelper userExperienceHelper,
      IEventLogger eventLogger, IBabyPrefs babyPrefs, CompositeDisposable disposable) {
    return new SlideshowDetailViewModel(repository, favoritesRepository, subcategoryCarouselDataSource, mainDispatcher, ioDispatcher, activityRepository, favoritesBus, openDetailEventBus, updateContentTagsEventBus, detailsMenuEventBus, userExperienceHelper, eventLogger, babyPrefs, disposable);
  }
}
