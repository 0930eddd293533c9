/*
 * Builds ArticleDetailViewModel from ten dependencies, each held as a javax.inject Provider: the
 * article repository, the favorites repository, a user-experience helper, four event buses, an
 * event logger and two coroutine dispatchers. The constructor or the static create only stores the
 * providers. get resolves every provider at call time and passes the values to newInstance, which
 * calls the ViewModel constructor with them in a fixed order. Each get call yields a new
 * ViewModel, and whether its dependencies are shared with other objects depends on what each
 * provider returns.
 */
package com.cyvafen.articledetail;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.articledetail.data.IArticleRepo;
import com.cyvafen.utilities.helper.UserExperienceHelper;
import com.cyvafen.utilitiesandroid.cache.repository.favorites.IFavoritesRepository;
import com.cyvafen.utilitiesandroid.eventbus.DetailsMenuEventBus;
import com.cyvafen.utilitiesandroid.eventbus.FavoriteBus;
import com.cyvafen.utilitiesandroid.eventbus.OpenDetailEventBus;
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ArticleDetailViewModel_Factory implements Factory<ArticleDetailViewModel> {
  private final Provider<IArticleRepo> articleRepoProvider;

  private final Provider<IFavoritesRepository> favoritesRepositoryProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  private final Provider<FavoriteBus> favoritesBusProvider;

  private final Provider<OpenDetailEventBus> openDetailEventBusProvider;

  private final Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider;

  private final Provider<DetailsMenuEventBus> detailsMenuEventBusProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  /**
   * ioDispatcherProvider and mainDispatcherProvider have the same type, so only their position
   * tells them apart. Swapping these two arguments in create or the constructor still compiles,
   * but the ViewModel then receives its dispatchers the wrong way round.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Assigns the providers without calling them, so a provider that throws is only noticed when get
   * runs.
   */
  public ArticleDetailViewModel_Factory(Provider<IArticleRepo> articleRepoProvider,
      Provider<IFavoritesRepository> favoritesRepositoryProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<FavoriteBus> favoritesBusProvider,
      Provider<OpenDetailEventBus> openDetailEventBusProvider,
      Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider,
      Provider<DetailsMenuEventBus> detailsMenuEventBusProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.articleRepoProvider = articleRepoProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.favoritesBusProvider = favoritesBusProvider;
    this.openDetailEventBusProvider = openDetailEventBusProvider;
    this.updateContentTagsEventBusProvider = updateContentTagsEventBusProvider;
    this.detailsMenuEventBusProvider = detailsMenuEventBusProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public ArticleDetailViewModel get() {
    // Java evaluates these provider calls left to right. If one throws, the later ones are skipped
    // and no ViewModel is built. Calling get twice builds two separate ViewModels.
    return newInstance(articleRepoProvider.get(), favoritesRepositoryProvider.get(), userExperienceHelperProvider.get(), favoritesBusProvider.get(), openDetailEventBusProvider.get(), updateContentTagsEventBusProvider.get(), detailsMenuEventBusProvider.get(), eventLoggerProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same ten providers in the same order.
   */
  public static ArticleDetailViewModel_Factory create(Provider<IArticleRepo> articleRepoProvider,
      Provider<IFavoritesRepository> favoritesRepositoryProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<FavoriteBus> favoritesBusProvider,
      Provider<OpenDetailEventBus> openDetailEventBusProvider,
      Provider<UpdateContentTagsEventBus> updateContentTagsEventBusProvider,
      Provider<DetailsMenuEventBus> detailsMenuEventBusProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new ArticleDetailViewModel_Factory(articleRepoProvider, favoritesRepositoryProvider, userExperienceHelperProvider, favoritesBusProvider, openDetailEventBusProvider, updateContentTagsEventBusProvider, detailsMenuEventBusProvider, eventLoggerProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies skip the providers. As in create,
   * ioDispatcher must come before mainDispatcher, because the two share a type and cannot be told
   * apart by the compiler.
   */
  public static ArticleDetailViewModel newInstance(IArticleRepo articleRepo,
      IFavoritesRepository favoritesRepository, UserExperienceHelper userExperienceHelper,
      FavoriteBus favoritesBus, OpenDetailEventBus openDetailEventBus,
      UpdateContentTagsEventBus updateContentTagsEventBus, DetailsMenuEventBus detailsMenuEventBus,
      IEventLogger eventLogger, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new ArticleDetailViewModel(articleRepo, favoritesRepository, userExperienceHelper, favoritesBus, openDetailEventBus, updateContentTagsEventBus, detailsMenuEventBus, eventLogger, ioDispatcher, mainDispatcher);
  }
}
