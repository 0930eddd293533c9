/*
 * Builds CatalogActivitiesRepository instances for Dagger from eighteen dependencies: two
 * preference stores and sixteen interactors. The constructor, or the static create method that
 * simply calls it, stores one Provider per dependency. Each call to get() asks every provider for
 * a value in a fixed order and hands the results to newInstance, which calls the repository
 * constructor. The factory keeps no repository of its own, so every get() builds a new one.
 * Whether the dependencies inside are shared across repositories depends only on what each
 * provider returns. Callers that already hold resolved values can skip the providers and call
 * newInstance directly.
 */
package com.cyvafen.catalog.v2.activities.repository;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.interactors.baby.GetPrenatalCollectionsInteractor;
import com.cyvafen.interactors.catalog.GetPrenatalCollectionDetailInteractor;
import com.cyvafen.interactors.catalog.LoadPrenatalCollectionActivitiesInteractor;
import com.cyvafen.interactors.catalog.v2.GetActivitiesSearchResultsInteractor;
import com.cyvafen.interactors.catalog.v2.GetAgeSkillActivitiesInteractor;
import com.cyvafen.interactors.catalog.v2.GetAgesInteractor;
import com.cyvafen.interactors.catalog.v2.GetCollectionActivitiesInteractor;
import com.cyvafen.interactors.catalog.v2.GetCollectionDetailsInteractor;
import com.cyvafen.interactors.catalog.v2.GetCollectionsBySubjectInteractor;
import com.cyvafen.interactors.catalog.v2.GetCollectionsBySubjectsPaginatedInteractor;
import com.cyvafen.interactors.catalog.v2.GetFeaturedCollectionsInteractor;
import com.cyvafen.interactors.catalog.v2.GetRecentlyAddedContentInteractor;
import com.cyvafen.interactors.catalog.v2.GetSkillActivitiesInteractor;
import com.cyvafen.interactors.catalog.v2.GetSkillDetailsInteractor;
import com.cyvafen.interactors.catalog.v2.GetToysInteractor;
import com.cyvafen.interactors.catalog.v2.LoadBabySkillsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory, which extends javax.inject.Provider, lets this object be passed
 * anywhere a Provider<CatalogActivitiesRepository> is expected, including into other factories.
 */
public final class CatalogActivitiesRepository_Factory implements Factory<CatalogActivitiesRepository> {
  /**
   * Every provider field is final and is set only in the constructor, so a factory's providers
   * cannot change after it is built. None is null-checked, so a null provider shows up as a
   * NullPointerException only when get() runs, not at construction.
   */
  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<LoadBabySkillsInteractor> loadBabySkillsInteractorProvider;

  private final Provider<GetFeaturedCollectionsInteractor> getFeaturedCollectionsInteractorProvider;

  private final Provider<GetCollectionsBySubjectInteractor> getCollectionsBySubjectInteractorProvider;

  private final Provider<GetAgesInteractor> getAgesInteractorProvider;

  /**
   * The name speaks of browsing by subjects, but the declared type
   * GetCollectionsBySubjectsPaginatedInteractor is what decides which object is injected here.
   */
  private final Provider<GetCollectionsBySubjectsPaginatedInteractor> getBrowseBySubjectsInteractorProvider;

  private final Provider<GetActivitiesSearchResultsInteractor> getActivitiesSearchResultsInteractorProvider;

  private final Provider<GetToysInteractor> getToysInteractorProvider;

  private final Provider<GetSkillDetailsInteractor> getSkillDetailsInteractorProvider;

  private final Provider<GetCollectionActivitiesInteractor> getCollectionActivitiesInteractorProvider;

  private final Provider<GetCollectionDetailsInteractor> getCollectionDetailsInteractorProvider;

  private final Provider<GetAgeSkillActivitiesInteractor> getAgeSkillActivitiesInteractorProvider;

  private final Provider<GetSkillActivitiesInteractor> getSkillActivitiesInteractorProvider;

  private final Provider<GetPrenatalCollectionsInteractor> getPrenatalCollectionsInteractorProvider;

  /**
   * This holds a GetRecentlyAddedContentInteractor; as with every field here, the type and not the
   * name fixes what is supplied.
   */
  private final Provider<GetRecentlyAddedContentInteractor> newPrenatalNewContentInteractorProvider;

  private final Provider<GetPrenatalCollectionDetailInteractor> getPrenatalCollectionDetailsInteractorProvider;

  private final Provider<LoadPrenatalCollectionActivitiesInteractor> loadPrenatalCollectionActivitiesInteractorProvider;

  /**
   * Parameters are positional, and each has a different type, so passing two providers in swapped
   * order fails to compile rather than silently mixing them up. The constructor only stores the
   * providers and calls none of them, so building the factory creates no dependencies.
   */
  public CatalogActivitiesRepository_Factory(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<LoadBabySkillsInteractor> loadBabySkillsInteractorProvider,
      Provider<GetFeaturedCollectionsInteractor> getFeaturedCollectionsInteractorProvider,
      Provider<GetCollectionsBySubjectInteractor> getCollectionsBySubjectInteractorProvider,
      Provider<GetAgesInteractor> getAgesInteractorProvider,
      Provider<GetCollectionsBySubjectsPaginatedInteractor> getBrowseBySubjectsInteractorProvider,
      Provider<GetActivitiesSearchResultsInteractor> getActivitiesSearchResultsInteractorProvider,
      Provider<GetToysInteractor> getToysInteractorProvider,
      Provider<GetSkillDetailsInteractor> getSkillDetailsInteractorProvider,
      Provider<GetCollectionActivitiesInteractor> getCollectionActivitiesInteractorProvider,
      Provider<GetCollectionDetailsInteractor> getCollectionDetailsInteractorProvider,
      Provider<GetAgeSkillActivitiesInteractor> getAgeSkillActivitiesInteractorProvider,
      Provider<GetSkillActivitiesInteractor> getSkillActivitiesInteractorProvider,
      Provider<GetPrenatalCollectionsInteractor> getPrenatalCollectionsInteractorProvider,
      Provider<GetRecentlyAddedContentInteractor> newPrenatalNewContentInteractorProvider,
      Provider<GetPrenatalCollectionDetailInteractor> getPrenatalCollectionDetailsInteractorProvider,
      Provider<LoadPrenatalCollectionActivitiesInteractor> loadPrenatalCollectionActivitiesInteractorProvider) {
    // Keeping providers rather than values defers creation of all eighteen dependencies until
    // get() is called.
    this.userPrefsV2Provider = userPrefsV2Provider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.loadBabySkillsInteractorProvider = loadBabySkillsInteractorProvider;
    this.getFeaturedCollectionsInteractorProvider = getFeaturedCollectionsInteractorProvider;
    this.getCollectionsBySubjectInteractorProvider = getCollectionsBySubjectInteractorProvider;
    this.getAgesInteractorProvider = getAgesInteractorProvider;
    this.getBrowseBySubjectsInteractorProvider = getBrowseBySubjectsInteractorProvider;
    this.getActivitiesSearchResultsInteractorProvider = getActivitiesSearchResultsInteractorProvider;
    this.getToysInteractorProvider = getToysInteractorProvider;
    this.getSkillDetailsInteractorProvider = getSkillDetailsInteractorProvider;
    this.getCollectionActivitiesInteractorProvider = getCollectionActivitiesInteractorProvider;
    this.getCollectionDetailsInteractorProvider = getCollectionDetailsInteractorProvider;
    this.getAgeSkillActivitiesInteractorProvider = getAgeSkillActivitiesInteractorProvider;
    this.getSkillActivitiesInteractorProvider = getSkillActivitiesInteractorProvider;
    this.getPrenatalCollectionsInteractorProvider = getPrenatalCollectionsInteractorProvider;
    this.newPrenatalNewContentInteractorProvider = newPrenatalNewContentInteractorProvider;
    this.getPrenatalCollectionDetailsInteractorProvider = getPrenatalCollectionDetailsInteractorProvider;
    this.loadPrenatalCollectionActivitiesInteractorProvider = loadPrenatalCollectionActivitiesInteractorProvider;
  }

  /**
   * Each call invokes every provider's get() exactly once, so eighteen provider calls produce one
   * repository.
   */
  @Override
  public CatalogActivitiesRepository get() {
    // Java evaluates arguments left to right, so dependencies are obtained in parameter order,
    // from userPrefsV2Provider first to loadPrenatalCollectionActivitiesInteractorProvider last.
    // If any provider throws, the providers after it are not called, the exception propagates and
    // no repository is created.
    return newInstance(userPrefsV2Provider.get(), babyPrefsProvider.get(),
        loadBabySkillsInteractorProvider.get(), getFeaturedCollectionsInteractorProvider.get(), getCollectionsBySubjectInteractorProvider.get(), getAgesInteractorProvider.get(), getBrowseBySubjectsInteractorProvider.get(), getActivitiesSearchResultsInteractorProvider.get(), getToysInteractorProvider.get(), getSkillDetailsInteractorProvider.get(), getCollectionActivitiesInteractorProvider.get(), getCollectionDetailsInteractorProvider.get(), getAgeSkillActivitiesInteractorProvider.get(), getSkillActivitiesInteractorProvider.get(), getPrenatalCollectionsInteractorProvider.get(), newPrenatalNewContentInteractorProvider.get(), getPrenatalCollectionDetailsInteractorProvider.get(), loadPrenatalCollectionActivitiesInteractorProvider.get());
  }

  /**
   * Returns a new factory that wraps the given providers, adding no checks and no caching beyond
   * the constructor. Two create calls with the same providers therefore give two independent
   * factories that behave the same way.
   */
  public static CatalogActivitiesRepository_Factory create(
      Provider<IUserPrefsV2> userPrefsV2Provider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<LoadBabySkillsInteractor> loadBabySkillsInteractorProvider,
      Provider<GetFeaturedCollectionsInteractor> getFeaturedCollectionsInteractorProvider,
      Provider<GetCollectionsBySubjectInteractor> getCollectionsBySubjectInteractorProvider,
      Provider<GetAgesInteractor> getAgesInteractorProvider,
      Provider<GetCollectionsBySubjectsPaginatedInteractor> getBrowseBySubjectsInteractorProvider,
      Provider<GetActivitiesSearchResultsInteractor> getActivitiesSearchResultsInteractorProvider,
      Provider<GetToysInteractor> getToysInteractorProvider,
      Provider<GetSkillDetailsInteractor> getSkillDetailsInteractorProvider,
      Provider<GetCollectionActivitiesInteractor> getCollectionActivitiesInteractorProvider,
      Provider<GetCollectionDetailsInteractor> getCollectionDetailsInteractorProvider,
      Provider<GetAgeSkillActivitiesInteractor> getAgeSkillActivitiesInteractorProvider,
      Provider<GetSkillActivitiesInteractor> getSkillActivitiesInteractorProvider,
      Provider<GetPrenatalCollectionsInteractor> getPrenatalCollectionsInteractorProvider,
      Provider<GetRecentlyAddedContentInteractor> newPrenatalNewContentInteractorProvider,
      Provider<GetPrenatalCollectionDetailInteractor> getPrenatalCollectionDetailsInteractorProvider,
      Provider<LoadPrenatalCollectionActivitiesInteractor> loadPrenatalCollectionActivitiesInteractorProvider) {
    return new CatalogActivitiesRepository_Factory(userPrefsV2Provider, babyPrefsProvider, loadBabySkillsInteractorProvider, getFeaturedCollectionsInteractorProvider, getCollectionsBySubjectInteractorProvider, getAgesInteractorProvider, getBrowseBySubjectsInteractorProvider, getActivitiesSearchResultsInteractorProvider, getToysInteractorProvider, getSkillDetailsInteractorProvider, getCollectionActivitiesInteractorProvider, getCollectionDetailsInteractorProvider, getAgeSkillActivitiesInteractorProvider, getSkillActivitiesInteractorProvider, getPrenatalCollectionsInteractorProvider, newPrenatalNewContentInteractorProvider, getPrenatalCollectionDetailsInteractorProvider, loadPrenatalCollectionActivitiesInteractorProvider);
  }

  /**
   * Builds a repository from values that are already resolved, bypassing the providers entirely.
   * Because get() also funnels through here, the argument order for the repository constructor is
   * written in one place. Each call yields a new object: for example, three calls with the same
   * arguments give three distinct repositories that share whatever dependency instances were
   * passed in.
   */
  public static CatalogActivitiesRepository newInstance(IUserPrefsV2 userPrefsV2, IBabyPrefs babyPrefs,
      LoadBabySkillsInteractor loadBabySkillsInteractor,
      GetFeaturedCollectionsInteractor getFeaturedCollectionsInteractor,
      GetCollectionsBySubjectInteractor getCollectionsBySubjectInteractor,
      GetAgesInteractor getAgesInteractor,
      GetCollectionsBySubjectsPaginatedInteractor getBrowseBySubjectsInteractor,
      GetActivitiesSearchResultsInteractor getActivitiesSearchResultsInteractor,
      GetToysInteractor getToysInteractor,
      GetSkillDetailsInteractor getSkillDetailsInteractor,
      GetCollectionActivitiesInteractor getCollectionActivitiesInteractor,
      GetCollectionDetailsInteractor getCollectionDetailsInteractor,
      GetAgeSkillActivitiesInteractor getAgeSkillActivitiesInteractor,
      GetSkillActivitiesInteractor getSkillActivitiesInteractor,
      GetPrenatalCollectionsInteractor getPrenatalCollectionsInteractor,
      GetRecentlyAddedContentInteractor newPrenatalNewContentInteractor,
      GetPrenatalCollectionDetailInteractor getPrenatalCollectionDetailsInteractor,
      LoadPrenatalCollectionActivitiesInteractor loadPrenatalCollectionActivitiesInteractor) {
    // The arguments must follow the repository constructor's parameter order; since all eighteen
    // types differ, a mismatch is caught at compile time.
    return new CatalogActivitiesRepository(userPrefsV2, babyPrefs, loadBabySkillsInteractor, getFeaturedCollectionsInteractor, getCollectionsBySubjectInteractor, getAgesInteractor, getBrowseBySubjectsInteractor, getActivitiesSearchResultsInteractor, getToysInteractor, getSkillDetailsInteractor, getCollectionActivitiesInteractor, getCollectionDetailsInteractor, getAgeSkillActivitiesInteractor, getSkillActivitiesInteractor, getPrenatalCollectionsInteractor, newPrenatalNewContentInteractor, getPrenatalCollectionDetailsInteractor, loadPrenatalCollectionActivitiesInteractor);
  }
}
