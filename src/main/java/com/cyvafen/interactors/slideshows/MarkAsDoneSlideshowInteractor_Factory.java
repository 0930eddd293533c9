/*
 * Builds MarkAsDoneSlideshowInteractor objects from five providers: the slideshows service, its V5
 * variant, user preferences, baby preferences and a coroutine dispatcher. create() wraps the
 * providers in a factory, get() resolves them, and newInstance calls the interactor constructor
 * with the five values. Unlike the other slideshow factories here, it depends on both
 * SlideshowsService and SlideshowsServiceV5, so the graph must bind both types.
 */
package com.cyvafen.interactors.slideshows;

import com.cyvafen.api.SlideshowsServiceV5;
import com.cyvafen.api.SlideshowsService;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MarkAsDoneSlideshowInteractor_Factory implements Factory<MarkAsDoneSlideshowInteractor> {
  private final Provider<SlideshowsService> slideshowsServiceProvider;

  private final Provider<SlideshowsServiceV5> slideshowsServiceV5Provider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MarkAsDoneSlideshowInteractor_Factory(Provider<SlideshowsService> slideshowsServiceProvider, Provider<SlideshowsServiceV5> slideshowsServiceV5Provider, Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // The order of field assignment has no effect; what matters is that each provider lands in the
    // field of its own type. Because the two service providers have distinct generic types,
    // swapping them fails to compile.
    this.slideshowsServiceV5Provider = slideshowsServiceV5Provider;
    this.slideshowsServiceProvider = slideshowsServiceProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MarkAsDoneSlideshowInteractor get() {
    // Each call resolves all five providers and returns a new interactor. It shares a dependency
    // only if that provider is scoped.
    return newInstance(slideshowsServiceProvider.get(), slideshowsServiceV5Provider.get(), userPrefsV2Provider.get(), babyPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static MarkAsDoneSlideshowInteractor_Factory create(Provider<SlideshowsService> slideshowsServiceProvider, Provider<SlideshowsServiceV5> slideshowsServiceV5Provider, Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MarkAsDoneSlideshowInteractor_Factory(slideshowsServiceProvider, slideshowsServiceV5Provider, userPrefsV2Provider, babyPrefsProvider, ioDispatcherProvider);
  }

  /**
   * Can be called without providers, for example from a test, to build an interactor from
   * dependencies that already exist; the arguments must follow the constructor's order.
   */
  public static MarkAsDoneSlideshowInteractor newInstance(SlideshowsService slideshowsService, SlideshowsServiceV5 slideshowsServiceV5, IUserPrefsV2 userPrefsV2, IBabyPrefs babyPrefs, CoroutineDispatcher ioDispatcher) {
    return new MarkAsDoneSlideshowInteractor(slideshowsService, slideshowsServiceV5, userPrefsV2, babyPrefs, ioDispatcher);
  }
}
