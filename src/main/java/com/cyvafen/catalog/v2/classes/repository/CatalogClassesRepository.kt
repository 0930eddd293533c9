/*
 * Gives the catalog screens one entry point for collections, articles, interests, experts, centers
 * and ages, and hands each call to a matching interactor. The typed methods return the
 * interactor's Flow of Result. Some methods first pick an interactor by user type or prenatal
 * state, and loadCollectionsArticles also reshapes its result. Center browsing is served only to
 * classrooms users, and any other user gets a single failed Result. Center name and baby age are
 * read directly from the prefs objects.
 */
package com.cyvafen.catalog.v2.classes.repository

import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.dto.catalog.Article
import com.cyvafen.dto.catalog.ArticleCollection
import com.cyvafen.interactors.baby.GetPrenatalCollectionsInteractor
import com.cyvafen.interactors.catalog.GetPrenatalCollectionDetailInteractor
import com.cyvafen.interactors.catalog.v2.GetAgesInteractor
import com.cyvafen.interactors.catalog.v2.GetArticlesCollectionPaginatedInteractor
import com.cyvafen.interactors.catalog.v2.GetCenterDetailsInteractor
import com.cyvafen.interactors.catalog.v2.GetClassesSearchResultsInteractor
import com.cyvafen.interactors.catalog.v2.GetCollectionByCenterInteractor
import com.cyvafen.interactors.catalog.v2.GetCollectionDetailsInteractor
import com.cyvafen.interactors.catalog.v2.GetCollectionsArticlesInteractor
import com.cyvafen.interactors.catalog.v2.GetCollectionsByExpertInteractor
import com.cyvafen.interactors.catalog.v2.GetCollectionsByInterestInteractor
import com.cyvafen.interactors.catalog.v2.GetExpertClassesInteractor
import com.cyvafen.interactors.catalog.v2.GetExpertDetailsInteractor
import com.cyvafen.interactors.catalog.v2.GetExploreArticlesPaginatedInteractor
import com.cyvafen.interactors.catalog.v2.GetInterestsPaginatedInteractor
import com.cyvafen.interactors.catalog.v2.GetPrenatalArticlesCollectionPaginatedInteractor
import com.cyvafen.interactors.catalog.v2.LoadCenterCollectionInteractor
import com.cyvafen.model.catalog.v2.CollectionByExpert
import com.cyvafen.model.catalog.v2.CollectionByInterest
import com.cyvafen.model.collections.CustomCollection
import com.cyvafen.model.collections.CyvafenCollectionDetailResponse
import com.cyvafen.utilities.TypeOfContent
import com.cyvafen.utilities.helper.UserExperienceHelper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Keeps no mutable state of its own. Every dependency arrives through the constructor, and the
 * branching methods read prefs and user type at call time, so nothing is cached between calls.
 */
class CatalogClassesRepository(
    private val getCollectionsByCenterInteractor: GetCollectionByCenterInteractor,
    private val getCollectionsByInterestInteractor: GetCollectionsByInterestInteractor,
    private val getCollectionsByExpertInteractor: GetCollectionsByExpertInteractor,
    private val getCollectionsArticleInteractor: GetCollectionsArticlesInteractor,
    private val getArticlesCollectionsPaginatedInteractor: GetArticlesCollectionPaginatedInteractor,
    private val getCollectionDetailsInteractor: GetCollectionDetailsInteractor,
    private val getInterestsPaginatedInteractor: GetInterestsPaginatedInteractor,
    private val getCenterCollectionPaginated: LoadCenterCollectionInteractor,
    private val getCenterDetailsInteractor: GetCenterDetailsInteractor,
    private val getExploreArticlesPaginatedInteractor: GetExploreArticlesPaginatedInteractor,
    private val getClassesSearchResultsInteractor: GetClassesSearchResultsInteractor,
    private val getAgesInteractor: GetAgesInteractor,
    private val getExpertDetailsInteractor: GetExpertDetailsInteractor,
    private val getExpertClassesInteractor: GetExpertClassesInteractor,
    private val classroomPrefs: IClassroomsPrefs,
    private val babyPrefs: IBabyPrefs,
    private val userExperienceHelper: UserExperienceHelper,
    private val getPrenatalCollectionsInteractor: GetPrenatalCollectionsInteractor,
    private val getPrenatalArticlesCollectionPaginatedInteractor: GetPrenatalArticlesCollectionPaginatedInteractor,
    private val getPrenatalCollectionDetailsInteractor: GetPrenatalCollectionDetailInteractor,
) {
    // Classrooms or classrooms-plus users get the interactor's flow with centerId and refresh
    // passed through. Any other user gets a one-item flow holding a failure, so collectors must
    // handle Result.failure instead of waiting for data.
    fun loadCollectionsByCenter(centerId: Int? = null, refresh: Boolean = false): Flow<Result<Pair<List<CustomCollection>, Int>>> =
        if (userExperienceHelper.isClassrooms || userExperienceHelper.isClassroomsPlus) {
            getCollectionsByCenterInteractor.loadBrowseByCenters(centerId, refresh)
        } else {
            // flowOf emits this single failed Result and completes without calling any interactor.
            flowOf(Result.failure(Throwable("User isn't classrooms")))
        }

    // Passed straight through, and both the list and its items may be null.
    fun loadHomeBrowseByInterest(): Flow<Result<List<CollectionByInterest?>?>> =
        getCollectionsByInterestInteractor.loadHomeBrowseByInterest()

    // The page goes to the interactor unchanged, and the Int in the pair is whatever the
    // interactor returns alongside the interests.
    fun loadPaginatedInterests(page: Int): Flow<Result<Pair<List<CollectionByInterest>, Int>>> =
        getInterestsPaginatedInteractor.loadPaginatedInterests(page)

    // A null expertId is forwarded as is.
    fun loadBrowseByExpert(expertId: Int? = null): Flow<Result<List<CollectionByExpert?>?>> =
        getCollectionsByExpertInteractor.loadHomeBrowseByExpert(expertId)

    // Prenatal state is read from babyPrefs on every call and decides which source is used.
    fun loadCollectionsArticles(): Flow<Result<List<ArticleCollection?>?>> =
        if (babyPrefs.isPrenatal()) {
            getPrenatalCollectionsInteractor.loadHomePrenatalArticlesCollections()
        } else {
            // The regular interactor emits a wrapper inside each Result. Result.map pulls out
            // articleCollections so both branches share one type, and a failure passes through
            // unchanged.
            getCollectionsArticleInteractor.loadArticleCollections()
                .map { it.map { res -> res.articleCollections } }
        }

    // Here the caller supplies the prenatal choice instead of babyPrefs. minAge and maxAge reach
    // only the non-prenatal interactor, so the prenatal path ignores them.
    fun loadArticleCollectionContentPaginated(collectionId: Int, page: Int, isPrenatal: Boolean, minAge: Int, maxAge: Int): Flow<Result<Pair<List<Article?>?, Int>>> =
        if (isPrenatal) {
            getPrenatalArticlesCollectionPaginatedInteractor.loadPrenatalArticleCollectionContent(collectionId, page)
        } else {
            getArticlesCollectionsPaginatedInteractor.loadArticleCollectionContentByAge(collectionId, page, minAge, maxAge)
        }

    // isPrenatal selects the interactor, and both branches yield the same detail response type.
    fun loadCollectionDetailById(isPrenatal: Boolean, id: Int): Flow<Result<CyvafenCollectionDetailResponse>> =
        if (isPrenatal) {
            getPrenatalCollectionDetailsInteractor.loadDetail(id)
        } else {
            getCollectionDetailsInteractor.loadCollectionDetailsById(id)
        }

    fun getCenterName() = classroomPrefs.getCenterName()

    // centerId and page are forwarded without any checks.
    fun loadCenterCollection(centerId: Int, page: Int) =
        getCenterCollectionPaginated.loadCenterCollection(centerId, page)

    // The content type is fixed to Articles, so only the page varies and no age filter applies.
    fun loadPrenatalArticlesByAgesPaginated(page: Int) = getPrenatalCollectionsInteractor.loadPrenatalArticlesCollections(TypeOfContent.Articles, page)

    // Non-prenatal counterpart of the method above, which also passes the min and max age filter
    // bounds through untouched.
    fun loadArticlesByAgesPaginated(page: Int, minAgeFilter: Int, maxAgeFilter: Int) = getExploreArticlesPaginatedInteractor.loadExploreArticles(page, minAgeFilter, maxAgeFilter)

    // Supplies the age options, the same kind UiState keeps in its ages list.
    fun loadAges() = getAgesInteractor.loadAges()

    fun loadCurrentBabyAge() = babyPrefs.getBabyDevAgeInMonths()

    // expertId is forwarded unchanged to the details interactor.
    fun loadExpertDetails(expertId: Int) = getExpertDetailsInteractor.loadExpertDetails(expertId)

    // expertId and page are forwarded to the expert classes interactor without any checks.
    fun loadExpertClasses(expertId: Int, page: Int) = getExpertClassesInteractor.loadExpertClasses(expertId, page)
}
