/*
 * Builds BrowseBySkillRepository objects on demand for Dagger. It keeps one Provider per
 * constructor dependency, and each get() call resolves both providers and passes the results to
 * newInstance, which calls the constructor. create wraps a pair of providers into a factory.
 * newInstance lets a caller that already holds both interactors skip the providers.
 */
package com.cyvafen.catalog.v2.activities.browsebyskill.repository;

import com.cyvafen.interactors.catalog.v2.GetAgesInteractor;
import com.cyvafen.interactors.catalog.v2.LoadBabySkillsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowseBySkillRepository_Factory implements Factory<BrowseBySkillRepository> {
  private final Provider<LoadBabySkillsInteractor> loadBabySkillsInteractorProvider;

  private final Provider<GetAgesInteractor> getAgesInteractorProvider;

  public BrowseBySkillRepository_Factory(
      Provider<LoadBabySkillsInteractor> loadBabySkillsInteractorProvider,
      Provider<GetAgesInteractor> getAgesInteractorProvider) {
    this.loadBabySkillsInteractorProvider = loadBabySkillsInteractorProvider;
    this.getAgesInteractorProvider = getAgesInteractorProvider;
  }

  @Override
  public BrowseBySkillRepository get() {
    // Each call resolves both providers again and returns a new repository. Whether the
    // interactors themselves are shared depends on how their providers are bound.
    return newInstance(loadBabySkillsInteractorProvider.get(), getAgesInteractorProvider.get());
  }

  public static BrowseBySkillRepository_Factory create(
      Provider<LoadBabySkillsInteractor> loadBabySkillsInteractorProvider,
      Provider<GetAgesInteractor> getAgesInteractorProvider) {
    return new BrowseBySkillRepository_Factory(loadBabySkillsInteractorProvider, getAgesInteractorProvider);
  }

  public static BrowseBySkillRepository newInstance(
      LoadBabySkillsInteractor loadBabySkillsInteractor, GetAgesInteractor getAgesInteractor) {
    return new BrowseBySkillRepository(loadBabySkillsInteractor, getAgesInteractor);
  }
}
