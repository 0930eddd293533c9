/*
 * Creates RemoveFavoriteSlideshowInteractor instances from providers of the slideshows service,
 * user preferences, baby preferences and a coroutine dispatcher. create() builds the factory,
 * get() resolves the four providers, and newInstance constructs the interactor from the results.
 * Its wiring matches SaveFavoriteSlideshowInteractor_Factory provider for provider, so both
 * favorite interactors are fed the same kinds of dependencies.
 */
package com.cyvafen.interactors.slideshows;

import com.cyvafen.api.SlideshowsService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RemoveFavoriteSlideshowInteractor_Factory implements Factory<RemoveFavoriteSlideshowInteractor> {
  private final Provider<SlideshowsService> slideshowsServiceProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Providers are stored as given; a null one is only detected when get() dereferences it.
   */
  public RemoveFavoriteSlideshowInteractor_Factory(
      Provider<SlideshowsService> slideshowsServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.slideshowsServiceProvider = slideshowsServiceProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RemoveFavoriteSlideshowInteractor get() {
    // Provider values are fetched on every call rather than cached, so each interactor receives
    // whatever the providers return at that moment.
    return newInstance(slideshowsServiceProvider.get(), userPrefsV2Provider.get(), babyPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static RemoveFavoriteSlideshowInteractor_Factory create(
      Provider<SlideshowsService> slideshowsServiceProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RemoveFavoriteSlideshowInteractor_Factory(slideshowsServiceProvider, userPrefsV2Provider, babyPrefsProvider, ioDispatcherProvider);
  }

  public static RemoveFavoriteSlideshowInteractor newInstance(
      SlideshowsService slideshowsService, IUserPrefsV2 userPrefsV2, IBabyPrefs babyPrefs,
      CoroutineDispatcher ioDispatcher) {
    return new RemoveFavoriteSlideshowInteractor(slideshowsService, userPrefsV2, babyPrefs, ioDispatcher);
  }
}
