/*
 * Loads a user's saved favorites from the catalog service one page at a time and wraps each
 * outcome in a Result, emitted by a cold Flow that runs on the injected IO dispatcher. The public
 * entry points either pick a favorite kind and return a Triple of mapped favorites, total pages
 * and total count, or check whether every favorite list is empty. Private flow builders turn raw
 * responses into those results. Private request helpers supply the token, locale, page and the
 * baby-or-pregnancy identifier. Exceptions thrown upstream of each catch are emitted as failures
 * instead of being rethrown, and each new collection issues fresh requests.
 */
package com.cyvafen.interactors.catalog

import com.cyvafen.api.CatalogService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.catalog.Favorite
import com.cyvafen.dto.catalog.FavoriteType
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.mappers.catalog.toFavorite
import com.cyvafen.utilities.mergeLists
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.math.max

/**
 * Holds no mutable state of its own; token, language, babyId and isPrenatal are read from the
 * prefs on every request, so changes made between collections affect the next request.
 */
class FavoritesInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val catalogService: CatalogService,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * The Triple is ordered as the list, then total pages, then total count. Any other
     * FavoriteType falls back to activities, and isClass only matters on the activities paths.
     */
    fun getFavoritesByType(
        pageNumber: Int,
        type: FavoriteType,
        isClass: Boolean,
    ): Flow<Result<Triple<List<Favorite>, Int, Int>>> =
        when (type) {
            is FavoriteType.Activities -> getActivities(pageNumber, isClass)
            is FavoriteType.Articles -> getArticles(pageNumber)
            is FavoriteType.ActivitiesWithSlideshows -> getActivitiesWithSlideshows(pageNumber)
            else -> getActivities(pageNumber, isClass)
        }

    private fun getActivities(
        pageNumber: Int,
        isClass: Boolean,
    ): Flow<Result<Triple<List<Favorite>, Int, Int>>> =
        flow {
            val response = getActivitiesRequest(pageNumber, isClass = isClass)
            // Both values are read before the success check; a missing body or meta yields 0
            // instead of throwing, so an error response without a body still reaches the failure
            // branch.
            val total = response.body()?.meta?.total ?: 0
            val totalPages = response.body()?.meta?.totalPages ?: 0
            when {
                response.isSuccessful -> {
                    val activities = response.body()?.data?.activities

                    emit(
                        Result.success(
                            Triple(
                                first = activities?.map {
                                    // The same isClass flag that chose the request is handed to
                                    // the mapper, which keeps the request and the mapped items
                                    // consistent.
                                    it.toFavorite(isClass)
                                } ?: emptyList(),
                                second = totalPages,
                                third = total,
                            )
                        )
                    )
                }

                else -> emit(
                    Result.failure(Throwable("Favorite activities error, error code: ${response.code()}"))
                )
            }
        }
            .catch { e -> emit(Result.failure(e)) }
            .flowOn(ioDispatcher)

    private fun getArticles(
        pageNumber: Int,
    ): Flow<Result<Triple<List<Favorite>, Int, Int>>> =
        flow {
            val response = getArticlesRequest(pageNumber)
            val total = response.body()?.meta?.total ?: 0
            val totalPages = response.body()?.meta?.totalPages ?: 0
            when {
                response.isSuccessful -> {
                    val articles = response.body()?.data?.articles

                    emit(
                        Result.success(
                            Triple(
                                first = articles?.map {
                                    it.toFavorite()
                                } ?: emptyList(),
                                second = totalPages,
                                third = total,
                            )
                        )
                    )
                }

                else -> emit(
                    Result.failure(Throwable("Favorite articles error, error code: ${response.code()}"))
                )
            }
        }
            .catch { e -> emit(Result.failure(e)) }
            .flowOn(ioDispatcher)

    /**
     * Emits success(true) only when all four requests succeed and none reports a total above zero;
     * a missing body or meta counts as zero. The four requests run one after another while the
     * list is built, not in parallel.
     */
    fun canMarkAsFavorite(
        pageNumber: Int
    ): Flow<Result<Boolean>> =
        flow {
            val responses = listOf(
                getActivitiesRequest(pageNumber, isClass = false),
                getActivitiesRequest(pageNumber, isClass = true),
                getArticlesRequest(pageNumber),
                getSlideshowsRequest(pageNumber),
            )

            when {
                // The message lists every code in the order activities, classes, articles,
                // slideshows, including successful ones, e.g. "200,200,500,200,", with a trailing
                // comma from the template.
                responses.any { !it.isSuccessful } -> emit(
                    Result.failure(
                        Throwable("Error while getting all favorites, error code(s): ${responses
                            .map { it.code() }
                            .joinToString(",")
                        },")
                    )
                )

                else -> emit(Result.success(!responses.any {
                    (it.body()?.meta?.total ?: 0) > 0
                }))
            }
        }
            .catch { e -> emit(Result.failure(e)) }
            .flowOn(ioDispatcher)

    private fun getActivitiesWithSlideshows(
        pageNumber: Int
    ): Flow<Result<Triple<List<Favorite>, Int, Int>>> =
        flow {
            // The two requests run sequentially. Lists are mapped before success is checked; if
            // either call fails, the mapped data is never emitted.
            val slideShowsResponse = getSlideshowsRequest(pageNumber)
            val activitiesResponse = getActivitiesRequest(pageNumber, false)
            val list1 = slideShowsResponse.body()?.data?.slideshows?.map {
                it.toFavorite()
            } ?: listOf()
            val list2 = activitiesResponse.body()?.data?.activities?.map {
                it.toFavorite(false)
            } ?: listOf()
            // The activities list is passed first and the slideshows list second.
            val listToReturn = mergeLists(list2, list1)
            // Both requests share one page index, so the larger page count is reported: for
            // example, 2 slideshow pages and 5 activity pages give 5.
            val totalPages = max(
                slideShowsResponse.body()?.meta?.totalPages ?: 0,
                activitiesResponse.body()?.meta?.totalPages ?: 0
            )
            // Counts are added, e.g. 3 slideshows and 12 activities give 15; a missing meta
            // contributes 0.
            val total = (slideShowsResponse.body()?.meta?.total ?: 0) +
                    (activitiesResponse.body()?.meta?.total ?: 0)
            when {
                !slideShowsResponse.isSuccessful || !activitiesResponse.isSuccessful -> emit(Result.failure(Throwable("Favorite activities/slideshow error, error code: slideshow code ${slideShowsResponse.code()}, activities code: ${activitiesResponse.code()}")))
                else -> emit(Result.success(Triple(listToReturn, totalPages, total)))
            }
        }.catch { e -> emit(Result.failure(e)) }.flowOn(ioDispatcher)

    /**
     * For a prenatal profile, the stored babyId is sent as pregnancyId with a null babyId;
     * otherwise the reverse. classType is 1 when isClass is true and null when it is false.
     */
    private suspend fun getActivitiesRequest(
        pageNumber: Int,
        isClass: Boolean,
    ) =
        when {
            !babyPrefs.isPrenatal -> catalogService.getFavoriteActivities(
                auth = userPrefsV2.getToken(),
                babyId = babyPrefs.babyId,
                pregnancyId = null,
                locale = userPrefsV2.language,
                page = pageNumber,
                classType = if (isClass) 1 else null,
            )

            else -> catalogService.getFavoriteActivities(
                auth = userPrefsV2.getToken(),
                babyId = null,
                pregnancyId = babyPrefs.babyId,
                locale = userPrefsV2.language,
                page = pageNumber,
                classType = if (isClass) 1 else null,
            )
        }

    /**
     * Follows the same prenatal switch as getActivitiesRequest, but takes no class filter.
     */
    private suspend fun getArticlesRequest(page: Int) =
        when {
            !babyPrefs.isPrenatal -> catalogService.getFavoriteArticles(
                auth = userPrefsV2.getToken(),
                babyId = babyPrefs.babyId,
                pregnancy_id = null,
                locale = userPrefsV2.language,
                page = page
            )

            else -> catalogService.getFavoriteArticles(
                auth = userPrefsV2.getToken(),
                locale = userPrefsV2.language,
                pregnancy_id = babyPrefs.babyId,
                babyId = null,
                page = page
            )
        }

    /**
     * Arguments are positional, so this call depends on the service's parameter order. The
     * non-prenatal branch passes babyId second and null third, and the prenatal branch swaps them.
     */
    private suspend fun getSlideshowsRequest(page: Int) =
        when {
            !babyPrefs.isPrenatal -> catalogService.getFavoriteSlideshows(
                userPrefsV2.getToken(),
                babyPrefs.babyId,
                null,
                userPrefsV2.language,
                page
            )

            else -> catalogService.getFavoriteSlideshows(
                userPrefsV2.getToken(),
                null,
                babyPrefs.babyId,
                userPrefsV2.language,
                page
            )
        }

    private companion object
}
