/*
 * Dagger factory that builds a SlideshowDetailRepository from a load interactor and a mark-as-done
 * interactor. create wraps the two providers, and get asks each provider for a value on every call
 * and passes both to newInstance. newInstance calls the repository constructor directly, so code
 * that already holds the interactors can skip the providers.
 */
package com.cyvafen.slideshows;

import com.cyvafen.interactors.slideshows.LoadSlideshowInteractor;
import com.cyvafen.interactors.slideshows.MarkAsDoneSlideshowInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SlideshowDetailRepository_Factory implements Factory<SlideshowDetailRepository> {
  private final Provider<LoadSlideshowInteractor> loadSlideshowInteractorProvider;

  private final Provider<MarkAsDoneSlideshowInteractor> markAsDoneSlideshowInteractorProvider;

  public SlideshowDetailRepository_Factory(
      Provider<LoadSlideshowInteractor> loadSlideshowInteractorProvider,
      Provider<MarkAsDoneSlideshowInteractor> markAsDoneSlideshowInteractorProvider) {
    this.loadSlideshowInteractorProvider = loadSlideshowInteractorProvider;
    this.markAsDoneSlideshowInteractorProvider = markAsDoneSlideshowInteractorProvider;
  }

  @Override
  public SlideshowDetailRepository get() {
    // Both providers are asked on each get, load first and then mark-as-done. Whether repeated
    // calls share interactors depends on those providers, not on this factory.
    return newInstance(loadSlideshowInteractorProvider.get(), markAsDoneSlideshowInteractorProvider.get());
  }

  public static SlideshowDetailRepository_Factory create(
      Provider<LoadSlideshowInteractor> loadSlideshowInteractorProvider,
      Provider<MarkAsDoneSlideshowInteractor> markAsDoneSlideshowInteractorProvider) {
    return new SlideshowDetailRepository_Factory(loadSlideshowInteractorProvider, markAsDoneSlideshowInteractorProvider);
  }

  public static SlideshowDetailRepository newInstance(
      LoadSlideshowInteractor loadSlideshowInteractor,
      MarkAsDoneSlideshowInteractor markAsDoneSlideshowInteractor) {
    return new SlideshowDetailRepository(loadSlideshowInteractor, markAsDoneSlideshowInteractor);
  }
}
