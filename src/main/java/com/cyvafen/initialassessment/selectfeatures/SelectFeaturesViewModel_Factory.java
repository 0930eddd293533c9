/*
 * Supplies SelectFeaturesViewModel instances from four providers, resolving all of them again on
 * every get() call. get() hands the results to newInstance, which calls the view model's
 * constructor. create() wraps the constructor, and newInstance accepts dependencies directly for
 * callers that have them already.
 */
package com.cyvafen.initialassessment.selectfeatures;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.interactors.initialassessment.FeaturesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SelectFeaturesViewModel_Factory implements Factory<SelectFeaturesViewModel> {
  private final Provider<FeaturesInteractor> featuresInteractorProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  /**
   * Two fields share the type CoroutineDispatcher and are told apart only by position. Swapping
   * them in the constructor or in create() would still compile, but it would pass the io
   * dispatcher where the main one is expected.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public SelectFeaturesViewModel_Factory(Provider<FeaturesInteractor> featuresInteractorProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.featuresInteractorProvider = featuresInteractorProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  /**
   * Resolves the four providers left to right and keeps no result between calls. The view model is
   * new on each call, but each dependency is only as fresh as its binding's scope allows.
   */
  @Override
  public SelectFeaturesViewModel get() {
    return newInstance(featuresInteractorProvider.get(), babyPrefsProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * The parameter order matches the constructor exactly. This matters most for the last two,
   * because both are CoroutineDispatcher and a swap would not be caught at compile time.
   */
  public static SelectFeaturesViewModel_Factory create(
      Provider<FeaturesInteractor> featuresInteractorProvider,
      Provider<IBabyPrefs> babyPrefsProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new SelectFeaturesViewModel_Factory(featuresInteractorProvider, babyPrefsProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * The view model's constructor takes the io dispatcher before the main one. Keep this order in
   * every caller, since the compiler cannot tell the two apart.
   */
  public static SelectFeaturesViewModel newInstance(FeaturesInteractor featuresInteractor,
      IBabyPrefs babyPrefs, CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new SelectFeaturesViewModel(featuresInteractor, babyPrefs, ioDispatcher, mainDispatcher);
  }
}
