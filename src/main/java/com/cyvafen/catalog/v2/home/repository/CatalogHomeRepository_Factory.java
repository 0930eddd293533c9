package com.cyvafen.catalog.v2.home.repository;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.interactors.baby.GetPrenatalCollectionsInteractor;
import com.cyvafen.interactors.catalog.v2.GetAgesInteractor;
import com.cyvafen.interactors.catalog.v2.GetCollectionsArticlesInteractor;
import com.cyvafen.interactors.catalog.v2.GetCollectionsByInterestInteractor;
import com.cyvafen.interactors.catalog.v2.GetFeaturedCollectionsInteractor;
import com.cyvafen.interactors.catalog.v2.GetRecentlyAddedContentInteractor;
import com.cyvafen.interactors.catalog.v2.LoadBabySkillsInteractor;
import com.cyvafen.interactors.plan.MasterClassesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CatalogHomeRepository from eight interactors and the baby preferences. The providers
 * are kept and resolved only when get() is called.
 */
public final class CatalogHomeRepository_Factory implements Factory<CatalogHomeRepository> {
  /**
   * This field's name differs from the newContentInteractor parameter it feeds in newInstance.
   * Values are matched by position, not by name, so renaming either side changes nothing.
   */
  private final Provider<GetRecentlyAddedContentInteractor> newContentProvider;

  private final Provider<GetAgesInteractor> getAgesInteractorProvider;

  private final Provider<LoadBabySkillsInteractor> loadBabySkillsInteractorProvider;

  private final Provider<GetFeaturedCollectionsInteractor> getFeaturedCollectionsInteractorProvider;

  private final Provider<GetCollectionsByInterestInteractor> getCollectionsByInterestInteractorProvider;

  private final Provider<GetPrenatalCollectionsInteractor> getPrenatalCollectionsInteractorProvider;

  /**
   * This name is singular while its type, GetCollectionsArticlesInteractor, is plural. It is
   * matched by position only.
   */
  private final Provider<GetCollectionsArticlesInteractor> getCollectionsArticleInteractorProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<MasterClassesInteractor> getMasterClassesInteractorProvider;

  public CatalogHomeRepository_Factory(
      Provider<GetRecentlyAddedContentInteractor> newContentProvider,
      Provider<GetAgesInteractor> getAgesInteractorProvider,
      Provider<LoadBabySkillsInteractor> loadBabySkillsInteractorProvider,
      Provider<GetFeaturedCollectionsInteractor> getFeaturedCollectionsInteractorProvider,
      Provider<GetCollectionsByInterestInteractor> getCollectionsByInterestInteractorProvider,
      Provider<GetPrenatalCollectionsInteractor> getPrenatalCollectionsInteractorProvider,
      Provider<GetCollectionsArticlesInteractor> getCollectionsArticleInteractorProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<MasterClassesInteractor> getMasterClassesInteractorProvider) {
    this.newContentProvider = newContentProvider;
    this.getAgesInteractorProvider = getAgesInteractorProvider;
    this.loadBabySkillsInteractorProvider = loadBabySkillsInteractorProvider;
    this.getFeaturedCollectionsInteractorProvider = getFeaturedCollectionsInteractorProvider;
    this.getCollectionsByInterestInteractorProvider = getCollectionsByInterestInteractorProvider;
    this.getPrenatalCollectionsInteractorProvider = getPrenatalCollectionsInteractorProvider;
    this.getCollectionsArticleInteractorProvider = getCollectionsArticleInteractorProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.getMasterClassesInteractorProvider = getMasterClassesInteractorProvider;
  }

  @Override
  public CatalogHomeRepository get() {
    // All nine providers are resolved on every call and nothing is cached here. Each repository
    // instance gets whatever each binding's scope yields, which may be a shared or a new
    // interactor.
    return newInstance(newContentProvider.get(), getAgesInteractorProvider.get(), loadBabySkillsInteractorProvider.get(), getFeaturedCollectionsInteractorProvider.get(), getCollectionsByInterestInteractorProvider.get(), getPrenatalCollectionsInteractorProvider.get(), getCollectionsArticleInteractorProvider.get(), babyPrefsProvider.get(), getMasterClassesInteractorProvider.get());
  }

  public static CatalogHomeRepository_Factory create(
      Provider<GetRecentlyAddedContentInteractor> newContentProvider,
      Provider<GetAgesInteractor> getAgesInteractorProvider,
      Provider<LoadBabySkillsInteractor> loadBabySkillsInteractorProvider,
      Provider<GetFeaturedCollectionsInteractor> getFeaturedCollectionsInteractorProvider,
      Provider<GetCollectionsByInterestInteractor> getCollectionsByInterestInteractorProvider,
      Provider<GetPrenatalCollectionsInteractor> getPrenatalCollectionsInteractorProvider,
      Provider<GetCollectionsArticlesInteractor> getCollectionsArticleInteractorProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<MasterClassesInteractor> getMasterClassesInteractorProvider) {
    // This only stores the providers. No interactor is created until get() runs.
    return new CatalogHomeRepository_Factory(newContentProvider, getAgesInteractorProvider, loadBabySkillsInteractorProvider, getFeaturedCollectionsInteractorProvider, getCollectionsByInterestInteractorProvider, getPrenatalCollectionsInteractorProvider, getCollectionsArticleInteractorProvider, babyPrefsProvider, getMasterClassesInteractorProvider);
  }

  /**
   * The order must follow the CatalogHomeRepository constructor. Every parameter has a distinct
   * type, so a reordered argument fails to compile rather than silently wiring the wrong
   * interactor.
   */
  public static CatalogHomeRepository newInstance(GetRecentlyAddedContentInteractor newContentInteractor,
      GetAgesInteractor getAgesInteractor, LoadBabySkillsInteractor loadBabySkillsInteractor,
      GetFeaturedCollectionsInteractor getFeaturedCollectionsInteractor,
      GetCollectionsByInterestInteractor getCollectionsByInterestInteractor,
      GetPrenatalCollectionsInteractor getPrenatalCollectionsInteractor,
      GetCollectionsArticlesInteractor getCollectionsArticlesInteractor,
      IBabyPrefs babyPrefs, MasterClassesInteractor getMasterClassesInteractor) {
    return new CatalogHomeRepository(newContentInteractor, getAgesInteractor, loadBabySkillsInteractor, getFeaturedCollectionsInteractor, getCollectionsByInterestInteractor, getPrenatalCollectionsInteractor, getCollectionsArticlesInteractor, babyPrefs, getMasterClassesInteractor);
  }
}
