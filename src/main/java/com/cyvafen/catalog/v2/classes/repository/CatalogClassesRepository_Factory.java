/*
 * Assembles a CatalogClassesRepository for Dagger from twenty-three providers of interactors,
 * preference stores and a helper. The constructor, or the static create(), only stores the
 * providers. Each get() then pulls one value from every provider and passes them to newInstance,
 * which calls the repository constructor. newInstance is static, so code holding ready values can
 * build a repository without providers. The same dependency list appears in the fields, the
 * constructor, get(), create() and newInstance, and all five must change together. Every parameter
 * type here is distinct, so a misordered argument fails to compile instead of binding the wrong
 * object.
 */
package com.cyvafen.catalog.v2.classes.repository;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IClassroomsPrefs;
import com.cyvafen.interactors.baby.GetPrenatalCollectionsInteractor;
import com.cyvafen.interactors.catalog.GetPrenatalCollectionDetailInteractor;
import com.cyvafen.interactors.catalog.v2.GetAgesInteractor;
import com.cyvafen.interactors.catalog.v2.GetArticlesCollectionPaginatedInteractor;
import com.cyvafen.interactors.catalog.v2.GetCenterDetailsInteractor;
import com.cyvafen.interactors.catalog.v2.GetClassesSearchResultsInteractor;
import com.cyvafen.interactors.catalog.v2.GetCollectionByCenterInteractor;
import com.cyvafen.interactors.catalog.v2.GetCollectionDetailsInteractor;
import com.cyvafen.interactors.catalog.v2.GetCollectionsArticlesInteractor;
import com.cyvafen.interactors.catalog.v2.GetCollectionsByExpertInteractor;
import com.cyvafen.interactors.catalog.v2.GetCollectionsByInterestInteractor;
import com.cyvafen.interactors.catalog.v2.GetExpertClassesInteractor;
import com.cyvafen.interactors.catalog.v2.GetExpertDetailsInteractor;
import com.cyvafen.interactors.catalog.v2.GetExploreArticlesPaginatedInteractor;
import com.cyvafen.interactors.catalog.v2.GetInterestActivitiesPaginatedInteractor;
import com.cyvafen.interactors.catalog.v2.GetInterestDetailsInteractor;
import com.cyvafen.interactors.catalog.v2.GetInterestsPaginatedInteractor;
import com.cyvafen.interactors.catalog.v2.GetPrenatalArticlesCollectionPaginatedInteractor;
import com.cyvafen.interactors.catalog.v2.GetRecentlyAddedContentInteractor;
import com.cyvafen.interactors.catalog.v2.LoadCenterCollectionInteractor;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogClassesRepository_Factory implements Factory<CatalogClassesRepository> {
  /**
   * Field names follow the repository's parameter names rather than the provided types, so trace a
   * binding by its type. For example, this field holds a GetCollectionByCenterInteractor provider,
   * and getCenterCollectionPaginatedProvider holds a LoadCenterCollectionInteractor provider.
   */
  private final Provider<GetCollectionByCenterInteractor> getCollectionsByCenterInteractorProvider;

  private final Provider<GetCollectionsByInterestInteractor> getCollectionsByInterestInteractorProvider;

  private final Provider<GetCollectionsByExpertInteractor> getCollectionsByExpertInteractorProvider;

  private final Provider<GetCollectionsArticlesInteractor> getCollectionsArticleInteractorProvider;

  /**
   * This field and the one above have similar names but different types:
   * GetCollectionsArticlesInteractor above and GetArticlesCollectionPaginatedInteractor here. They
   * feed repository arguments 4 and 5, so check the type when editing either one.
   */
  private final Provider<GetArticlesCollectionPaginatedInteractor> getArticlesCollectionsPaginatedInteractorProvider;

  private final Provider<GetCollectionDetailsInteractor> getCollectionDetailsInteractorProvider;

  private final Provider<GetInterestsPaginatedInteractor> getInterestsPaginatedInteractorProvider;

  private final Provider<GetInterestActivitiesPaginatedInteractor> getInterestActivitiesPaginatedInteractorProvider;

  private final Provider<GetInterestDetailsInteractor> getInterestDetailsInteractorProvider;

  private final Provider<LoadCenterCollectionInteractor> getCenterCollectionPaginatedProvider;

  private final Provider<GetCenterDetailsInteractor> getCenterDetailsInteractorProvider;

  private final Provider<GetExploreArticlesPaginatedInteractor> getExploreArticlesPaginatedInteractorProvider;

  private final Provider<GetClassesSearchResultsInteractor> getClassesSearchResultsInteractorProvider;

  private final Provider<GetAgesInteractor> getAgesInteractorProvider;

  private final Provider<GetExpertDetailsInteractor> getExpertDetailsInteractorProvider;

  private final Provider<GetExpertClassesInteractor> getExpertClassesInteractorProvider;

  /**
   * The two preference providers and the helper provider are resolved in the same get() call as
   * the interactors. Their bindings must therefore be constructible whenever a repository is
   * requested, not only when the repository first reads them.
   */
  private final Provider<IClassroomsPrefs> classroomPrefsProvider;

  private final Provider<IBabyPrefs> babyPrefsProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  /**
   * The prenatal providers are declared last. In newInstance, the collections, paginated articles
   * and collection detail values become the last three repository arguments, 18 to 20, in that
   * order.
   */
  private final Provider<GetPrenatalCollectionsInteractor> getPrenatalCollectionsInteractorProvider;

  private final Provider<GetPrenatalArticlesCollectionPaginatedInteractor> getPrenatalArticlesCollectionPaginatedInteractorProvider;

  private final Provider<GetRecentlyAddedContentInteractor> newPrenatalNewContentInteractorProvider;

  private final Provider<GetPrenatalCollectionDetailInteractor> getPrenatalCollectionDetailsInteractorProvider;

  /**
   * The constructor stores references and calls no provider. Building this factory therefore needs
   * none of the twenty-three dependencies to exist yet. A null provider is not rejected here; it
   * only fails with a NullPointerException when get() dereferences it.
   */
  public CatalogClassesRepository_Factory(
      Provider<GetCollectionByCenterInteractor> getCollectionsByCenterInteractorProvider,
      Provider<GetCollectionsByInterestInteractor> getCollectionsByInterestInteractorProvider,
      Provider<GetCollectionsByExpertInteractor> getCollectionsByExpertInteractorProvider,
      Provider<GetCollectionsArticlesInteractor> getCollectionsArticleInteractorProvider,
      Provider<GetArticlesCollectionPaginatedInteractor> getArticlesCollectionsPaginatedInteractorProvider,
      Provider<GetCollectionDetailsInteractor> getCollectionDetailsInteractorProvider,
      Provider<GetInterestsPaginatedInteractor> getInterestsPaginatedInteractorProvider,
      Provider<GetInterestActivitiesPaginatedInteractor> getInterestActivitiesPaginatedInteractorProvider,
      Provider<GetInterestDetailsInteractor> getInterestDetailsInteractorProvider,
      Provider<LoadCenterCollectionInteractor> getCenterCollectionPaginatedProvider,
      Provider<GetCenterDetailsInteractor> getCenterDetailsInteractorProvider,
      Provider<GetExploreArticlesPaginatedInteractor> getExploreArticlesPaginatedInteractorProvider,
      Provider<GetClassesSearchResultsInteractor> getClassesSearchResultsInteractorProvider,
      Provider<GetAgesInteractor> getAgesInteractorProvider,
      Provider<GetExpertDetailsInteractor> getExpertDetailsInteractorProvider,
      Provider<GetExpertClassesInteractor> getExpertClassesInteractorProvider,
      Provider<IClassroomsPrefs> classroomPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<GetPrenatalCollectionsInteractor> getPrenatalCollectionsInteractorProvider,
      Provider<GetPrenatalArticlesCollectionPaginatedInteractor> getPrenatalArticlesCollectionPaginatedInteractorProvider,
      Provider<GetRecentlyAddedContentInteractor> newPrenatalNewContentInteractorProvider,
      Provider<GetPrenatalCollectionDetailInteractor> getPrenatalCollectionDetailsInteractorProvider) {
    // Each final field is assigned exactly once from the parameter of the same name. The factory
    // never rebinds a provider after construction, and repeated get() calls draw from the same
    // twenty-three providers.
    this.getCollectionsByCenterInteractorProvider = getCollectionsByCenterInteractorProvider;
    this.getCollectionsByInterestInteractorProvider = getCollectionsByInterestInteractorProvider;
    this.getCollectionsByExpertInteractorProvider = getCollectionsByExpertInteractorProvider;
    this.getCollectionsArticleInteractorProvider = getCollectionsArticleInteractorProvider;
    this.getArticlesCollectionsPaginatedInteractorProvider = getArticlesCollectionsPaginatedInteractorProvider;
    this.getCollectionDetailsInteractorProvider = getCollectionDetailsInteractorProvider;
    this.getInterestsPaginatedInteractorProvider = getInterestsPaginatedInteractorProvider;
    this.getInterestActivitiesPaginatedInteractorProvider = getInterestActivitiesPaginatedInteractorProvider;
    this.getInterestDetailsInteractorProvider = getInterestDetailsInteractorProvider;
    this.getCenterCollectionPaginatedProvider = getCenterCollectionPaginatedProvider;
    this.getCenterDetailsInteractorProvider = getCenterDetailsInteractorProvider;
    this.getExploreArticlesPaginatedInteractorProvider = getExploreArticlesPaginatedInteractorProvider;
    this.getClassesSearchResultsInteractorProvider = getClassesSearchResultsInteractorProvider;
    this.getAgesInteractorProvider = getAgesInteractorProvider;
    this.getExpertDetailsInteractorProvider = getExpertDetailsInteractorProvider;
    this.getExpertClassesInteractorProvider = getExpertClassesInteractorProvider;
    this.classroomPrefsProvider = classroomPrefsProvider;
    this.babyPrefsProvider = babyPrefsProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
    this.getPrenatalCollectionsInteractorProvider = getPrenatalCollectionsInteractorProvider;
    this.getPrenatalArticlesCollectionPaginatedInteractorProvider = getPrenatalArticlesCollectionPaginatedInteractorProvider;
    this.newPrenatalNewContentInteractorProvider = newPrenatalNewContentInteractorProvider;
    this.getPrenatalCollectionDetailsInteractorProvider = getPrenatalCollectionDetailsInteractorProvider;
  }

  /**
   * This is Dagger's Provider.get() for the repository. Nothing is cached in this factory, so each
   * call constructs a separate CatalogClassesRepository, and any sharing has to come from how the
   * factory is used elsewhere.
   */
  @Override
  public CatalogClassesRepository get() {
    // All twenty-three provider calls run left to right in field order before newInstance is
    // entered. With unscoped bindings, each call also produces fresh interactors. If any provider
    // throws, the values already obtained are dropped, no repository is built and the exception
    // propagates to the caller.
    return newInstance(getCollectionsByCenterInteractorProvider.get(), getCollectionsByInterestInteractorProvider.get(), getCollectionsByExpertInteractorProvider.get(), getCollectionsArticleInteractorProvider.get(), getArticlesCollectionsPaginatedInteractorProvider.get(), getCollectionDetailsInteractorProvider.get(), getInterestsPaginatedInteractorProvider.get(), getInterestActivitiesPaginatedInteractorProvider.get(), getInterestDetailsInteractorProvider.get(), getCenterCollectionPaginatedProvider.get(), getCenterDetailsInteractorProvider.get(), getExploreArticlesPaginatedInteractorProvider.get(), getClassesSearchResultsInteractorProvider.get(), getAgesInteractorProvider.get(), getExpertDetailsInteractorProvider.get(), getExpertClassesInteractorProvider.get(), classroomPrefsProvider.get(), babyPrefsProvider.get(), userExperienceHelperProvider.get(), getPrenatalCollectionsInteractorProvider.get(), getPrenatalArticlesCollectionPaginatedInteractorProvider.get(), newPrenatalNewContentInteractorProvider.get(), getPrenatalCollectionDetailsInteractorProvider.get());
  }

  /**
   * This is the static counterpart of the constructor. It adds no checks or caching and forwards
   * the same twenty-three providers in the same order, so its parameter list must stay identical
   * to the constructor's.
   */
  public static CatalogClassesRepository_Factory create(
      Provider<GetCollectionByCenterInteractor> getCollectionsByCenterInteractorProvider,
      Provider<GetCollectionsByInterestInteractor> getCollectionsByInterestInteractorProvider,
      Provider<GetCollectionsByExpertInteractor> getCollectionsByExpertInteractorProvider,
      Provider<GetCollectionsArticlesInteractor> getCollectionsArticleInteractorProvider,
      Provider<GetArticlesCollectionPaginatedInteractor> getArticlesCollectionsPaginatedInteractorProvider,
      Provider<GetCollectionDetailsInteractor> getCollectionDetailsInteractorProvider,
      Provider<GetInterestsPaginatedInteractor> getInterestsPaginatedInteractorProvider,
      Provider<GetInterestActivitiesPaginatedInteractor> getInterestActivitiesPaginatedInteractorProvider,
      Provider<GetInterestDetailsInteractor> getInterestDetailsInteractorProvider,
      Provider<LoadCenterCollectionInteractor> getCenterCollectionPaginatedProvider,
      Provider<GetCenterDetailsInteractor> getCenterDetailsInteractorProvider,
      Provider<GetExploreArticlesPaginatedInteractor> getExploreArticlesPaginatedInteractorProvider,
      Provider<GetClassesSearchResultsInteractor> getClassesSearchResultsInteractorProvider,
      Provider<GetAgesInteractor> getAgesInteractorProvider,
      Provider<GetExpertDetailsInteractor> getExpertDetailsInteractorProvider,
      Provider<GetExpertClassesInteractor> getExpertClassesInteractorProvider,
      Provider<IClassroomsPrefs> classroomPrefsProvider, Provider<IBabyPrefs> babyPrefsProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider,
      Provider<GetPrenatalCollectionsInteractor> getPrenatalCollectionsInteractorProvider,
      Provider<GetPrenatalArticlesCollectionPaginatedInteractor> getPrenatalArticlesCollectionPaginatedInteractorProvider,
      Provider<GetRecentlyAddedContentInteractor> newPrenatalNewContentInteractorProvider,
      Provider<GetPrenatalCollectionDetailInteractor> getPrenatalCollectionDetailsInteractorProvider) {
    // Arguments go in declaration order. Because each provider type is distinct, moving one to the
    // wrong slot is caught at compile time rather than at injection time.
    return new CatalogClassesRepository_Factory(getCollectionsByCenterInteractorProvider, getCollectionsByInterestInteractorProvider, getCollectionsByExpertInteractorProvider, getCollectionsArticleInteractorProvider, getArticlesCollectionsPaginatedInteractorProvider, getCollectionDetailsInteractorProvider, getInterestsPaginatedInteractorProvider, getInterestActivitiesPaginatedInteractorProvider, getInterestDetailsInteractorProvider, getCenterCollectionPaginatedProvider, getCenterDetailsInteractorProvider, getExploreArticlesPaginatedInteractorProvider, getClassesSearchResultsInteractorProvider, getAgesInteractorProvider, getExpertDetailsInteractorProvider, getExpertClassesInteractorProvider, classroomPrefsProvider, babyPrefsProvider, userExperienceHelperProvider, getPrenatalCollectionsInteractorProvider, getPrenatalArticlesCollectionPaginatedInteractorProvider, newPrenatalNewContentInteractorProvider, getPrenatalCollectionDetailsInteractorProvider);
  }

  /**
   * Indexes on the two sides of this call do not match. For example, parameter 10, the
   * LoadCenterCollectionInteractor, becomes argument 8 of the repository constructor, and
   * parameter 23 becomes argument 20. When adding or moving a dependency, count positions
   * separately in this signature and in the constructor call, and keep get() aligned with this
   * signature.
   */
  public static CatalogClassesRepository newInstance(
      GetCollectionByCenterInteractor getCollectionsByCenterInteractor,
      GetCollectionsByInterestInteractor getCollectionsByInterestInteractor,
      GetCollectionsByExpertInteractor getCollectionsByExpertInteractor,
      GetCollectionsArticlesInteractor getCollectionsArticleInteractor,
      GetArticlesCollectionPaginatedInteractor getArticlesCollectionsPaginatedInteractor,
      GetCollectionDetailsInteractor getCollectionDetailsInteractor,
      GetInterestsPaginatedInteractor getInterestsPaginatedInteractor,
      GetInterestActivitiesPaginatedInteractor getInterestActivitiesPaginatedInteractor,
      GetInterestDetailsInteractor getInterestDetailsInteractor,
      LoadCenterCollectionInteractor getCenterCollectionPaginated,
      GetCenterDetailsInteractor getCenterDetailsInteractor,
      GetExploreArticlesPaginatedInteractor getExploreArticlesPaginatedInteractor,
      GetClassesSearchResultsInteractor getClassesSearchResultsInteractor,
      GetAgesInteractor getAgesInteractor, GetExpertDetailsInteractor getExpertDetailsInteractor,
      GetExpertClassesInteractor getExpertClassesInteractor,
      IClassroomsPrefs classroomPrefs, IBabyPrefs babyPrefs,
      UserExperienceHelper userExperienceHelper,
      GetPrenatalCollectionsInteractor getPrenatalCollectionsInteractor,
      GetPrenatalArticlesCollectionPaginatedInteractor getPrenatalArticlesCollectionPaginatedInteractor,
      GetRecentlyAddedContentInteractor newPrenatalNewContentInteractor,
      GetPrenatalCollectionDetailInteractor getPrenatalCollectionDetailsInteractor) {
    // Values pass straight through in parameter order and no defaults are filled in. A null
    // argument reaches the repository constructor as null.
    // Today's repository takes neither the interest activities, interest details nor new content
    // interactors; they are asked for and left unused.
    return new CatalogClassesRepository(getCollectionsByCenterInteractor, getCollectionsByInterestInteractor, getCollectionsByExpertInteractor, getCollectionsArticleInteractor, getArticlesCollectionsPaginatedInteractor, getCollectionDetailsInteractor, getInterestsPaginatedInteractor, getCenterCollectionPaginated, getCenterDetailsInteractor, getExploreArticlesPaginatedInteractor, getClassesSearchResultsInteractor, getAgesInteractor, getExpertDetailsInteractor, getExpertClassesInteractor, classroomPrefs, babyPrefs, userExperienceHelper, getPrenatalCollectionsInteractor, getPrenatalArticlesCollectionPaginatedInteractor, getPrenatalCollectionDetailsInteractor);
  }
}
