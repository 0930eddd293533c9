/*
 * Loads the first page of article collections for an age window centred on the baby's
 * developmental age and maps them into a CollectionArticleResult. The window comes from
 * getMinMonths and getMaxMonths, which are read from prefs each time the flow is collected. The
 * result is emitted once as a Result on the io dispatcher. HTTP errors and exceptions from the
 * request or the mapping become failures.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.mappers.babies.toArticleCollection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetCollectionsArticlesInteractor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val catalogServiceV4: CatalogServiceV4,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Only page 1 is requested, with at most PER_PAGE (5) collections, so callers never see later
     * pages.
     */
    fun loadArticleCollections(): Flow<Result<CollectionArticleResult>> = flow {
        val response = catalogServiceV4.getArticleCollections(
            auth = userPrefs.getToken(),
            babyId = babyPrefs.babyId,
            locale = userPrefs.language,
            minMonth = getMinMonths(),
            maxMonth = getMaxMonths(),
            sort = TYPE_ARTICLES,
            page = PAGE,
            pageSize = PER_PAGE
        )

        if (response.isSuccessful) {
            val collectionArticleResponse = response.body()?.data

            if (collectionArticleResponse != null) {
                val collections = collectionArticleResponse.articleCollections.map {
                    it.toArticleCollection()
                }

                emit(
                    Result.success(
                        CollectionArticleResult(
                            title = collectionArticleResponse.title,
                            subtitle = collectionArticleResponse.subtitle,
                            articleCollections = collections
                        )
                    )
                )
            } else {
                // A successful response without data is still a success, with blank title and
                // subtitle and no collections, so callers cannot tell it apart from an empty
                // catalog.
                emit(
                    Result.success(
                        CollectionArticleResult(
                            title = "",
                            subtitle = "",
                            articleCollections = emptyList()
                        )
                    )
                )
            }

        } else {
            // Exceptions thrown by the call or by toArticleCollection skip this branch and are
            // emitted as failures by the catch below.
            emit(Result.failure(Throwable("Load collections by interest error, error code: ${response.code()}")))
        }

    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)

    /**
     * Moves the lower bound down by 2 only when the age is strictly above 2, so it never goes
     * below the age itself minus 2 or below the age when small. For example, age 5 gives 3, while
     * ages 2 and 1 stay at 2 and 1.
     */
    private fun getMinMonths(): Int {
        return if (babyPrefs.babyDevAgeInMonths > NUMBER_OF_MONTHS_TO_ADD_TO_BOTH_SIDES_AGE_RANGE) {
            babyPrefs.babyDevAgeInMonths - NUMBER_OF_MONTHS_TO_ADD_TO_BOTH_SIDES_AGE_RANGE
        } else {
            babyPrefs.babyDevAgeInMonths
        }
    }

    /**
     * Moves the upper bound up by 2 only if that stays within 72 months. For example, age 70 gives
     * 72, but age 71 stays at 71 because 73 would exceed the cap.
     */
    private fun getMaxMonths(): Int {
        return if (babyPrefs.babyDevAgeInMonths + NUMBER_OF_MONTHS_TO_ADD_TO_BOTH_SIDES_AGE_RANGE <= MONTHS_IN_6_YEARS) {
            babyPrefs.babyDevAgeInMonths + NUMBER_OF_MONTHS_TO_ADD_TO_BOTH_SIDES_AGE_RANGE
        } else {
            babyPrefs.babyDevAgeInMonths
        }
    }

    companion object {
        private const val NUMBER_OF_MONTHS_TO_ADD_TO_BOTH_SIDES_AGE_RANGE = 2
        private const val MONTHS_IN_6_YEARS = 72
        private const val TYPE_ARTICLES = "id"
        private const val PAGE = 1
        private const val PER_PAGE = 5
    }

}
