/*
 * Assembles a FavoritesRepositoryImpl from seven interactors: save and remove for favorite
 * activities, articles and slideshows, plus a general favorites interactor. The factory only
 * stores providers, and create and the constructor take them in the same fixed order. get resolves
 * each provider, and newInstance passes the resolved objects to the repository constructor. No
 * instance is retained, so each get call produces a separate repository built from whatever the
 * providers return at that moment.
 */
package com.cyvafen.utilitiesandroid.cache.repository.favorites;

import com.cyvafen.interactors.activity.RemoveFavoriteActivityInteractor;
import com.cyvafen.interactors.activity.SaveFavoriteActivityInteractor;
import com.cyvafen.interactors.articledetails.RemoveFavoriteArticleInteractor;
import com.cyvafen.interactors.articledetails.SaveFavoriteArticleInteractor;
import com.cyvafen.interactors.catalog.FavoritesInteractor;
import com.cyvafen.interactors.slideshows.RemoveFavoriteSlideshowInteractor;
import com.cyvafen.interactors.slideshows.SaveFavoriteSlideshowInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesRepositoryImpl_Factory implements Factory<FavoritesRepositoryImpl> {
  /**
   * Providers are kept rather than resolved values, so each interactor is obtained only when a
   * repository is actually built.
   */
  private final Provider<SaveFavoriteActivityInteractor> saveFavoriteActivityInteractorProvider;

  private final Provider<RemoveFavoriteActivityInteractor> removeFavoriteActivityInteractorProvider;

  private final Provider<SaveFavoriteArticleInteractor> saveFavoriteArticleInteractorProvider;

  private final Provider<RemoveFavoriteArticleInteractor> removeFavoriteArticleInteractorProvider;

  private final Provider<FavoritesInteractor> favoritesInteractorProvider;

  private final Provider<SaveFavoriteSlideshowInteractor> saveFavoriteSlideshowInteractorProvider;

  private final Provider<RemoveFavoriteSlideshowInteractor> removeFavoriteSlideshowInteractorProvider;

  /**
   * Plain field assignment with no provider called, so constructing the factory does not touch any
   * interactor.
   */
  public FavoritesRepositoryImpl_Factory(
      Provider<SaveFavoriteActivityInteractor> saveFavoriteActivityInteractorProvider,
      Provider<RemoveFavoriteActivityInteractor> removeFavoriteActivityInteractorProvider,
      Provider<SaveFavoriteArticleInteractor> saveFavoriteArticleInteractorProvider,
      Provider<RemoveFavoriteArticleInteractor> removeFavoriteArticleInteractorProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<SaveFavoriteSlideshowInteractor> saveFavoriteSlideshowInteractorProvider,
      Provider<RemoveFavoriteSlideshowInteractor> removeFavoriteSlideshowInteractorProvider) {
    this.saveFavoriteActivityInteractorProvider = saveFavoriteActivityInteractorProvider;
    this.removeFavoriteActivityInteractorProvider = removeFavoriteActivityInteractorProvider;
    this.saveFavoriteArticleInteractorProvider = saveFavoriteArticleInteractorProvider;
    this.removeFavoriteArticleInteractorProvider = removeFavoriteArticleInteractorProvider;
    this.favoritesInteractorProvider = favoritesInteractorProvider;
    this.saveFavoriteSlideshowInteractorProvider = saveFavoriteSlideshowInteractorProvider;
    this.removeFavoriteSlideshowInteractorProvider = removeFavoriteSlideshowInteractorProvider;
  }

  @Override
  public FavoritesRepositoryImpl get() {
    // Java evaluates these arguments left to right, so the seven providers are queried in the
    // listed order: activity save and remove, article save and remove, the general favorites
    // interactor, then slideshow save and remove. If any provider throws, the remaining ones are
    // not called and no repository is built.
    return newInstance(saveFavoriteActivityInteractorProvider.get(), removeFavoriteActivityInteractorProvider.get(), saveFavoriteArticleInteractorProvider.get(), removeFavoriteArticleInteractorProvider.get(), favoritesInteractorProvider.get(), saveFavoriteSlideshowInteractorProvider.get(), removeFavoriteSlideshowInteractorProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor. It returns a fresh factory on each
   * call rather than a shared one, because each factory depends on the providers supplied.
   */
  public static FavoritesRepositoryImpl_Factory create(
      Provider<SaveFavoriteActivityInteractor> saveFavoriteActivityInteractorProvider,
      Provider<RemoveFavoriteActivityInteractor> removeFavoriteActivityInteractorProvider,
      Provider<SaveFavoriteArticleInteractor> saveFavoriteArticleInteractorProvider,
      Provider<RemoveFavoriteArticleInteractor> removeFavoriteArticleInteractorProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<SaveFavoriteSlideshowInteractor> saveFavoriteSlideshowInteractorProvider,
      Provider<RemoveFavoriteSlideshowInteractor> removeFavoriteSlideshowInteractorProvider) {
    return new FavoritesRepositoryImpl_Factory(saveFavoriteActivityInteractorProvider, removeFavoriteActivityInteractorProvider, saveFavoriteArticleInteractorProvider, removeFavoriteArticleInteractorProvider, favoritesInteractorProvider, saveFavoriteSlideshowInteractorProvider, removeFavoriteSlideshowInteractorProvider);
  }

  /**
   * Builds a repository directly from already resolved interactors, skipping the providers; get
   * delegates here so construction lives in one place.
   */
  public static FavoritesRepositoryImpl newInstance(
      SaveFavoriteActivityInteractor saveFavoriteActivityInteractor,
      RemoveFavoriteActivityInteractor removeFavoriteActivityInteractor,
      SaveFavoriteArticleInteractor saveFavoriteArticleInteractor,
      RemoveFavoriteArticleInteractor removeFavoriteArticleInteractor,
      FavoritesInteractor favoritesInteractor,
      SaveFavoriteSlideshowInteractor saveFavoriteSlideshowInteractor,
      RemoveFavoriteSlideshowInteractor removeFavoriteSlideshowInteractor) {
    return new FavoritesRepositoryImpl(saveFavoriteActivityInteractor, removeFavoriteActivityInteractor, saveFavoriteArticleInteractor, removeFavoriteArticleInteractor, favoritesInteractor, saveFavoriteSlideshowInteractor, removeFavoriteSlideshowInteractor);
  }
}
