/*
 * Supplies AreaContentRepository objects for Dagger. The only dependency is an
 * AreaContentDetailsInteractor, which get() reads from its stored provider each time it builds a
 * repository.
 */
package com.cyvafen.tapv2.areacontent;

import com.cyvafen.interactors.tap.AreaContentDetailsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AreaContentRepository_Factory implements Factory<AreaContentRepository> {
  private final Provider<AreaContentDetailsInteractor> areaContentDetailsInteractorProvider;

  public AreaContentRepository_Factory(
      Provider<AreaContentDetailsInteractor> areaContentDetailsInteractorProvider) {
    this.areaContentDetailsInteractorProvider = areaContentDetailsInteractorProvider;
  }

  /**
   * Each call builds a new AreaContentRepository. Whether the interactor is shared between
   * repositories depends on how its provider is bound.
   */
  @Override
  public AreaContentRepository get() {
    return newInstance(areaContentDetailsInteractorProvider.get());
  }

  public static AreaContentRepository_Factory create(
      Provider<AreaContentDetailsInteractor> areaContentDetailsInteractorProvider) {
    return new AreaContentRepository_Factory(areaContentDetailsInteractorProvider);
  }

  /**
   * Builds the repository directly from an interactor the caller already holds, without any
   * provider.
   */
  public static AreaContentRepository newInstance(
      AreaContentDetailsInteractor areaContentDetailsInteractor) {
    return new AreaContentRepository(areaContentDetailsInteractor);
  }
}
