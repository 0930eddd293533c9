/*
 * Gives the catalog home screen one place to get all of its data, from new content, ages and
 * collections to master classes, interest categories and the search features. Each method forwards
 * to one injected interactor or data source and returns that source's Flow of Result without
 * changing it. The exception is loadArticleCollections, which chooses its source from the prenatal
 * preference and unwraps the non-prenatal result. The class holds no mutable state of its own, and
 * its methods can be called in any order.
 */
package com.cyvafen.catalog.v2.home.repository

import com.cyvafen.data.IBabyPrefs
import com.cyvafen.dto.catalog.ArticleCollection
import com.cyvafen.dto.catalog.RecentAddedContent
import com.cyvafen.dto.plan.MasterClassItem
import com.cyvafen.interactors.baby.GetPrenatalCollectionsInteractor
import com.cyvafen.interactors.catalog.DisplaySearchDataSource
import com.cyvafen.interactors.catalog.RateIASearchDataSource
import com.cyvafen.interactors.catalog.RecommendedContentDataSource
import com.cyvafen.interactors.catalog.SearchCategoriesDataSource
import com.cyvafen.interactors.catalog.SearchCategoryDetailDataSource
import com.cyvafen.interactors.catalog.SearchIaDataSource
import com.cyvafen.interactors.catalog.v2.CollectionArticleResult
import com.cyvafen.interactors.catalog.v2.GetAgesInteractor
import com.cyvafen.interactors.catalog.v2.GetCollectionsArticlesInteractor
import com.cyvafen.interactors.catalog.v2.GetFeaturedCollectionsInteractor
import com.cyvafen.interactors.catalog.v2.GetRecentlyAddedContentInteractor
import com.cyvafen.interactors.catalog.v2.InterestCategoriesDataSource
import com.cyvafen.interactors.catalog.v2.LoadBabySkillsInteractor
import com.cyvafen.interactors.plan.MasterClassesInteractor
import com.cyvafen.model.catalog.response.GetDisplaySearchResponse
import com.cyvafen.model.catalog.response.GetSearchCategoriesResponse
import com.cyvafen.model.catalog.response.RecommendedContentResponse
import com.cyvafen.model.catalog.response.SearchCategoryDetailResponse
import com.cyvafen.model.catalog.response.SearchIaResponse
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.model.catalog.v2.InterestCategories
import com.cyvafen.model.collections.FeaturedCollection
import com.cyvafen.utilities.thumbnail.ThumbnailFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Repository that provides data for the Catalog Home screen.
 */
class CatalogHomeRepository(
    private val newContent: GetRecentlyAddedContentInteractor,
    private val getAgesInteractor: GetAgesInteractor,
    private val loadBabySkillsInteractor: LoadBabySkillsInteractor,
    private val getFeaturedCollectionsInteractor: GetFeaturedCollectionsInteractor,
    private val getPrenatalCollectionsInteractor: GetPrenatalCollectionsInteractor,
    private val getCollectionsArticleInteractor: GetCollectionsArticlesInteractor,
    private val babyPrefs: IBabyPrefs,
    private val getMasterClassesInteractor: MasterClassesInteractor,
    private val interestCategoriesDataSource: InterestCategoriesDataSource,
    private val searchCategoriesDataSource: SearchCategoriesDataSource,
    private val displaySearchDataSource: DisplaySearchDataSource,
    private val searchCategoryDetailDataSource: SearchCategoryDetailDataSource,
    private val searchIaDataSource: SearchIaDataSource,
    private val recommendedContentDataSource: RecommendedContentDataSource,
    private val rateIASearchDataSource: RateIASearchDataSource
) {
    /**
     * Passes the catalog's thumbnail flow id so that content is requested for the catalog context.
     * The String in the returned Pair comes from the interactor unchanged.
     */
    fun loadNewContent(): Flow<Result<Pair<String, List<RecentAddedContent>>>> {
        return newContent.loadNewContent(ThumbnailFlow.CATALOG.flowId)
    }

    fun loadAges(): Flow<Result<List<AgeRange>>> {
        return getAgesInteractor.loadAges()
    }

    /**
     * Asks specifically for the home variant of the featured collections.
     */
    fun loadFeaturedCollections(): Flow<Result<List<FeaturedCollection>>> {
        return getFeaturedCollectionsInteractor.loadHomeFeaturedCollections()
    }

    fun loadArticleCollections(): Flow<Result<List<ArticleCollection>>> {
        // The preference is read on every call and never cached. A change to the prenatal state
        // therefore only affects flows requested afterwards, while a flow that was already
        // collected keeps its source. Both branches emit the same
        // Flow<Result<List<ArticleCollection>>>, so callers cannot tell which one was used.
        return if (babyPrefs.isPrenatal()) {
            getPrenatalCollectionsInteractor.loadHomePrenatalArticlesCollections()
        } else {
            // Keep failures as they are, unwrap the collections on success
            getCollectionsArticleInteractor.loadArticleCollections()
                .map { result -> result.map(CollectionArticleResult::articleCollections) }
        }
    }

    /**
     * Uses the same catalog thumbnail flow id as loadNewContent.
     */
    fun loadMasterClasses(): Flow<Result<List<MasterClassItem>>> {
        return getMasterClassesInteractor.getMasterClasses(ThumbnailFlow.CATALOG.flowId)
    }

    /**
     * Always passes false as the fixed argument, so no caller of this repository can request the
     * other variant.
     */
    fun loadInterestCategories(): Flow<Result<List<InterestCategories.Category>>> {
        return interestCategoriesDataSource.getInterestCategories(false)
    }

    /**
     * The payload is nullable, so a successful Result can still carry null. Callers need to handle
     * a failure, a null success and a filled response as separate cases.
     */
    fun getSearchCategories(): Flow<Result<GetSearchCategoriesResponse?>> {
        return searchCategoriesDataSource.getSearchCategories()
    }

    fun searchIA(
        question: String,
        page: Int,
        limit: Int
    ): Flow<Result<SearchIaResponse?>> {
        // The question, page and limit are passed on without checks. Empty questions and
        // out-of-range paging values are left to the data source to handle.
        return searchIaDataSource.searchIA(question, page, limit)
    }

    /**
     * As with the other search calls, a successful result may carry a null response.
     */
    fun displaySearch(): Flow<Result<GetDisplaySearchResponse?>> {
        return displaySearchDataSource.getDisplaySearch()
    }

    fun getRecommendedContent(): Flow<Result<RecommendedContentResponse?>> {
        return recommendedContentDataSource.getRecommendedContent()
    }

    /**
     * Sends the question together with the user's description of it. Unlike the other search
     * calls, the result is a non-null String.
     */
    fun rateIASearch(
        question: String,
        description: String
    ): Flow<Result<String>> {
        return rateIASearchDataSource.rateIASearch(question, description)
    }

    fun getSearchCategoryDetail(
        categoryId: Int,
        page: Int,
        limit: Int
    ): Flow<Result<SearchCategoryDetailResponse?>> {
        // The category id and paging arguments are passed in the same order they were received,
        // with no validation here.
        return searchCategoryDetailDataSource.getSearchCategoryDetail(
            categoryId,
            page,
            limit
        )
    }

    companion object
}
