/*
 * Thin facade over two interactors and a categories data source. Each method returns the Flow from
 * one of them unchanged, passing its arguments straight through. It holds no state, and every
 * result arrives wrapped in Result.
 */
package com.cyvafen.catalog.v2.browsebyinterests.repository

import com.cyvafen.api.CyvafenPaginatedResponse
import com.cyvafen.interactors.catalog.v2.GetInterestActivitiesPaginatedInteractor
import com.cyvafen.interactors.catalog.v2.GetInterestDetailsInteractor
import com.cyvafen.interactors.catalog.v2.InterestCategoriesDataSource
import com.cyvafen.model.catalog.Content
import com.cyvafen.model.catalog.v2.ActivitiesResponse
import com.cyvafen.model.catalog.v2.CollectionByInterest
import com.cyvafen.model.catalog.v2.InterestCategories
import com.cyvafen.model.catalog.v2.InterestSubcategories
import kotlinx.coroutines.flow.Flow

class InterestsRepository(
    private val getInterestActivitiesPaginatedInteractor: GetInterestActivitiesPaginatedInteractor,
    private val getInterestDetailsInteractor: GetInterestDetailsInteractor,
    private val getInterestCategoriesDataSource: InterestCategoriesDataSource
) {
    companion object

    /**
     * Always calls the data source with true. Callers have no way to pass a different flag.
     */
    fun getInterestCategories(): Flow<Result<List<InterestCategories.Category>>> =
        getInterestCategoriesDataSource.getInterestCategories(true)

    /**
     * Page and size go through untouched. The caller has to track which page to ask for next.
     */
    fun loadPaginatedInterestActivities(interestId: Int, page: Int, size: Int): Flow<Result<CyvafenPaginatedResponse<ActivitiesResponse>>> =
        getInterestActivitiesPaginatedInteractor.loadInterestActivities(interestId, page, size)

    fun loadInterestDetailById(interestId: Int): Flow<Result<CollectionByInterest>> =
        getInterestDetailsInteractor.loadInterestDetailsById(interestId)

    /**
     * The String paired with each subcategory list is whatever the data source returns with it.
     * This method does not change it.
     */
    fun getSubcategoriesById(interestId: Int): Flow<Result<Pair<String, List<InterestSubcategories.Subcategory>>>> =
        getInterestCategoriesDataSource.interestSubcategories(interestId)

    /**
     * A successful result can hold null rather than a list, so callers must handle null apart from
     * an empty list.
     */
    fun getSubcategoryContents(categoryId: Int, subcategoryId: Int): Flow<Result<List<Content>?>> =
        getInterestCategoriesDataSource.getSubcategoryContents(categoryId, subcategoryId)
}
