/*
 * Produces SaveFavoriteSlideshowInteractor objects from providers of the slideshows service, user
 * preferences, baby preferences and a coroutine dispatcher. get() resolves the four providers in
 * declaration order and hands the values to newInstance, which calls the constructor; create()
 * wraps the providers in a factory. Its shape is identical to the remove-favorite factory and
 * differs only in the interactor type it produces.
 */
package com.cyvafen.interactors.slideshows;

import com.cyvafen.api.SlideshowsService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SaveFavoriteSlideshowInteractor_Factory implements Factory<SaveFavoriteSlideshowInteractor> {
  private final Provider<SlideshowsService> slideshowsServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SaveFavoriteSlideshowInteractor_Factory(
      Provider<SlideshowsService> slideshowsServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.slideshowsServiceProvider = slideshowsServiceProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SaveFavoriteSlideshowInteractor get() {
    // Every call constructs a new interactor, so changing the dispatcher binding changes the
    // dispatcher that all interactors built here receive.
    return newInstance(slideshowsServiceProvider.get(), userPrefsV2Provider.get(), babyPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static SaveFavoriteSlideshowInteractor_Factory create(
      Provider<SlideshowsService> slideshowsServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SaveFavoriteSlideshowInteractor_Factory(slideshowsServiceProvider, userPrefsV2Provider, babyPrefsProvider, ioDispatcherProvider);
  }

  /**
   * Static, so that callers holding concrete dependencies can skip providers entirely.
   */
  public static SaveFavoriteSlideshowInteractor newInstance(SlideshowsService slideshowsService,
      IUserPrefsV2 userPrefsV2, IBabyPrefs babyPrefs, CoroutineDispatcher ioDispatcher) {
    return new SaveFavoriteSlideshowInteractor(slideshowsService, userPrefsV2, babyPrefs, ioDispatcher);
  }
}
