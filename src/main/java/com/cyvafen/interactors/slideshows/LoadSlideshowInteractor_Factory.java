/*
 * Produces LoadSlideshowInteractor instances from four providers: user preferences, baby
 * preferences, the slideshows service and a coroutine dispatcher. get() resolves each provider
 * once per call and passes the values, in that order, to newInstance, which constructs the
 * interactor. create() is the static entry point that builds the factory. The factory keeps only
 * its final provider fields, so repeated get() calls do not influence each other.
 */
package com.cyvafen.interactors.slideshows;

import com.cyvafen.api.SlideshowsService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadSlideshowInteractor_Factory implements Factory<LoadSlideshowInteractor> {
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<SlideshowsService> slideshowsServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LoadSlideshowInteractor_Factory(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<SlideshowsService> slideshowsServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.slideshowsServiceProvider = slideshowsServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LoadSlideshowInteractor get() {
    // Each call yields a new interactor. Whether the two preference objects or the dispatcher are
    // shared between interactors depends on how their providers are scoped.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(), slideshowsServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static LoadSlideshowInteractor_Factory create(Provider<IUserPrefsV2> userPrefsV2Provider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<SlideshowsService> slideshowsServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LoadSlideshowInteractor_Factory(userPrefsV2Provider, babyPrefsProvider, slideshowsServiceProvider, ioDispatcherProvider);
  }

  public static LoadSlideshowInteractor newInstance(IUserPrefsV2 userPrefsV2,
      IBabyPrefs babyPrefs, SlideshowsService slideshowsService, CoroutineDispatcher ioDispatcher) {
    return new LoadSlideshowInteractor(userPrefsV2, babyPrefs, slideshowsService, ioDispatcher);
  }
}
