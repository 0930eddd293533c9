/*
 * Holds fifteen providers, one for each CatalogHomeRepository constructor parameter, and turns
 * them into a repository in one step. create() and the constructor only capture the providers.
 * get() resolves all fifteen and delegates to newInstance(), the one place in this class that
 * calls the repository constructor. All fifteen slot types are distinct, so a change that swaps
 * two slots fails to compile instead of silently miswiring, unlike the dispatcher pair in the view
 * model factories.
 */
package com.cyvafen.catalog.v2.home.repository;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.interactors.baby.GetPrenatalCollectionsInteractor;
import com.cyvafen.interactors.catalog.DisplaySearchDataSource;
import com.cyvafen.interactors.catalog.RateIASearchDataSource;
import com.cyvafen.interactors.catalog.RecommendedContentDataSource;
import com.cyvafen.interactors.catalog.SearchCategoriesDataSource;
import com.cyvafen.interactors.catalog.SearchCategoryDetailDataSource;
import com.cyvafen.interactors.catalog.SearchIaDataSource;
import com.cyvafen.interactors.catalog.v2.GetAgesInteractor;
import com.cyvafen.interactors.catalog.v2.GetCollectionsArticlesInteractor;
import com.cyvafen.interactors.catalog.v2.GetFeaturedCollectionsInteractor;
import com.cyvafen.interactors.catalog.v2.GetRecentlyAddedContentInteractor;
import com.cyvafen.interactors.catalog.v2.InterestCategoriesDataSource;
import com.cyvafen.interactors.catalog.v2.LoadBabySkillsInteractor;
import com.cyvafen.interactors.plan.MasterClassesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CatalogHomeRepository from its interactors, the baby preferences and the catalog's data
 * sources, in the order of its constructor. The providers are resolved only when get() is called.
 */
public final class CatalogHomeRepository_Factory implements Factory<CatalogHomeRepository> {
  /**
   * Its name differs from both the type it supplies and the newContent parameter it fills.
   * Position alone ties it to the first constructor slot.
   */
  private final Provider<GetRecentlyAddedContentInteractor> newContentProvider;

  /**
   * Slots two to six are interactors, resolved in this order before the preferences.
   */
  private final Provider<GetAgesInteractor> getAgesInteractorProvider;

  private final Provider<LoadBabySkillsInteractor> loadBabySkillsInteractorProvider;

  private final Provider<GetFeaturedCollectionsInteractor> getFeaturedCollectionsInteractorProvider;

  private final Provider<GetPrenatalCollectionsInteractor> getPrenatalCollectionsInteractorProvider;

  /**
   * Supplies a GetCollectionsArticlesInteractor under the singular name
   * getCollectionArticleInteractor and fills the sixth slot.
   */
  private final Provider<GetCollectionsArticlesInteractor> getCollectionArticleInteractorProvider;

  /**
   * Fills the seventh slot, between the interactors and the data sources.
   * CatalogHomeViewModel_Factory also requests IBabyPrefs; whether both get the same object
   * depends on the providers passed in, not on this class.
   */
  private final Provider<IBabyPrefs> babyPrefsProvider;

  /**
   * Fills the eighth slot with a MasterClassesInteractor, although its name starts with get like
   * the interactor slots before it.
   */
  private final Provider<MasterClassesInteractor> getMasterClassesInteractorProvider;

  /**
   * Slots nine to fifteen all hold data sources, resolved after every interactor and the
   * preferences.
   */
  private final Provider<InterestCategoriesDataSource> interestCategoriesDataSourceProvider;

  private final Provider<SearchCategoriesDataSource> searchCategoriesDataSourceProvider;

  private final Provider<DisplaySearchDataSource> displaySearchDataSourceProvider;

  private final Provider<SearchCategoryDetailDataSource> searchCategoryDetailDataSourceProvider;

  private final Provider<SearchIaDataSource> searchIaDataSourceProvider;

  private final Provider<RecommendedContentDataSource> recommendedContentDataSourceProvider;

  /**
   * Fills the fifteenth and last slot. Adding a dependency means extending the field list, both
   * parameter lists, get() and newInstance() at the same position.
   */
  private final Provider<RateIASearchDataSource> rateIASearchDataSourceProvider;

  /**
   * Stores each provider without resolving or checking it, so a null provider shows up only as a
   * NullPointerException when get() dereferences it.
   */
  public CatalogHomeRepository_Factory(Provider<GetRecentlyAddedContentInteractor> newContentProvider,
      Provider<GetAgesInteractor> getAgesInteractorProvider,
      Provider<LoadBabySkillsInteractor> loadBabySkillsInteractorProvider,
      Provider<GetFeaturedCollectionsInteractor> getFeaturedCollectionsInteractorProvider,
      Provider<GetPrenatalCollectionsInteractor> getPrenatalCollectionsInteractorProvider,
      Provider<GetCollectionsArticlesInteractor> getCollectionArticleInteractorProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<MasterClassesInteractor> getMasterClassesInteractorProvider,
      Provider<InterestCategoriesDataSource> interestCategoriesDataSourceProvider,
      Provider<SearchCategoriesDataSource> searchCategoriesDataSourceProvider,
      Provider<DisplaySearchDataSource> displaySearchDataSourceProvider,
      Provider<SearchCategoryDetailDataSource> searchCategoryDetailDataSourceProvider,
      Provider<SearchIaDataSource> searchIaDataSourceProvider,
      Provider<RecommendedContentDataSource> recommendedContentDataSourceProvider,
      Provider<RateIASearchDataSource> rateIASearchDataSourceProvider) {
    this.newContentProvider = newContentProvider;
    this.getAgesInteractorProvider = getAgesInteractorProvider;
    this.loadBabySkillsInteractorProvider = loadBabySkillsInteractorProvider;
    this.getFeaturedCollectionsInteractorProvider = getFeaturedCollectionsInteractorProvider;
    this.getPrenatalCollectionsInteractorProvider = getPrenatalCollectionsInteractorProvider;
    this.getCollectionArticleInteractorProvider = getCollectionArticleInteractorProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.getMasterClassesInteractorProvider = getMasterClassesInteractorProvider;
    this.interestCategoriesDataSourceProvider = interestCategoriesDataSourceProvider;
    this.searchCategoriesDataSourceProvider = searchCategoriesDataSourceProvider;
    this.displaySearchDataSourceProvider = displaySearchDataSourceProvider;
    this.searchCategoryDetailDataSourceProvider = searchCategoryDetailDataSourceProvider;
    this.searchIaDataSourceProvider = searchIaDataSourceProvider;
    this.recommendedContentDataSourceProvider = recommendedContentDataSourceProvider;
    this.rateIASearchDataSourceProvider = rateIASearchDataSourceProvider;
  }

  /**
   * Calls the fifteen providers left to right, from newContentProvider to
   * rateIASearchDataSourceProvider, so babyPrefsProvider is resolved seventh, after six
   * interactors. Each call builds a new repository. An exception from any provider aborts before
   * the constructor runs, after the earlier providers have already been invoked.
   */
  @Override
  public CatalogHomeRepository get() {
    return newInstance(newContentProvider.get(), getAgesInteractorProvider.get(), loadBabySkillsInteractorProvider.get(), getFeaturedCollectionsInteractorProvider.get(), getPrenatalCollectionsInteractorProvider.get(), getCollectionArticleInteractorProvider.get(), babyPrefsProvider.get(), getMasterClassesInteractorProvider.get(), interestCategoriesDataSourceProvider.get(), searchCategoriesDataSourceProvider.get(), displaySearchDataSourceProvider.get(), searchCategoryDetailDataSourceProvider.get(), searchIaDataSourceProvider.get(), recommendedContentDataSourceProvider.get(), rateIASearchDataSourceProvider.get());
  }

  /**
   * A static alternative to the constructor that takes the same fifteen providers in the same
   * order and resolves none of them.
   */
  public static CatalogHomeRepository_Factory create(Provider<GetRecentlyAddedContentInteractor> newContentProvider,
      Provider<GetAgesInteractor> getAgesInteractorProvider,
      Provider<LoadBabySkillsInteractor> loadBabySkillsInteractorProvider,
      Provider<GetFeaturedCollectionsInteractor> getFeaturedCollectionsInteractorProvider,
      Provider<GetPrenatalCollectionsInteractor> getPrenatalCollectionsInteractorProvider,
      Provider<GetCollectionsArticlesInteractor> getCollectionArticleInteractorProvider,
      Provider<IBabyPrefs> babyPrefsProvider,
      Provider<MasterClassesInteractor> getMasterClassesInteractorProvider,
      Provider<InterestCategoriesDataSource> interestCategoriesDataSourceProvider,
      Provider<SearchCategoriesDataSource> searchCategoriesDataSourceProvider,
      Provider<DisplaySearchDataSource> displaySearchDataSourceProvider,
      Provider<SearchCategoryDetailDataSource> searchCategoryDetailDataSourceProvider,
      Provider<SearchIaDataSource> searchIaDataSourceProvider,
      Provider<RecommendedContentDataSource> recommendedContentDataSourceProvider,
      Provider<RateIASearchDataSource> rateIASearchDataSourceProvider) {
    return new CatalogHomeRepository_Factory(newContentProvider, getAgesInteractorProvider, loadBabySkillsInteractorProvider, getFeaturedCollectionsInteractorProvider, getPrenatalCollectionsInteractorProvider, getCollectionArticleInteractorProvider, babyPrefsProvider, getMasterClassesInteractorProvider, interestCategoriesDataSourceProvider, searchCategoriesDataSourceProvider, displaySearchDataSourceProvider, searchCategoryDetailDataSourceProvider, searchIaDataSourceProvider, recommendedContentDataSourceProvider, rateIASearchDataSourceProvider);
  }

  /**
   * Builds the repository directly from resolved values with no providers involved, so the caller
   * decides exactly which instances go in.
   */
  public static CatalogHomeRepository newInstance(GetRecentlyAddedContentInteractor newContent,
      GetAgesInteractor getAgesInteractor,
      LoadBabySkillsInteractor loadBabySkillsInteractor,
      GetFeaturedCollectionsInteractor getFeaturedCollectionsInteractor,
      GetPrenatalCollectionsInteractor getPrenatalCollectionsInteractor,
      GetCollectionsArticlesInteractor getCollectionArticleInteractor,
      IBabyPrefs babyPrefs,
      MasterClassesInteractor getMasterClassesInteractor,
      InterestCategoriesDataSource interestCategoriesDataSource,
      SearchCategoriesDataSource searchCategoriesDataSource,
      DisplaySearchDataSource displaySearchDataSource,
      SearchCategoryDetailDataSource searchCategoryDetailDataSource,
      SearchIaDataSource searchIaDataSource,
      RecommendedContentDataSource recommendedContentDataSource,
      RateIASearchDataSource rateIASearchDataSource) {
    return new CatalogHomeRepository(newContent, getAgesInteractor, loadBabySkillsInteractor, getFeaturedCollectionsInteractor, getPrenatalCollectionsInteractor, getCollectionArticleInteractor, babyPrefs, getMasterClassesInteractor, interestCategoriesDataSource, searchCategoriesDataSource, displaySearchDataSource, searchCategoryDetailDataSource, searchIaDataSource, recommendedContentDataSource, rateIASearchDataSource);
  }
}
