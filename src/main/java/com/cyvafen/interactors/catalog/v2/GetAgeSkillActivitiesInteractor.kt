/*
 * Fetches paged catalog content for the current baby or pregnancy and turns each HTTP response
 * into a cold Flow that emits exactly one Result. Each method reads the token, locale and baby
 * state from the injected preferences, calls CatalogServiceV4 with a page size of 20, and on
 * success emits the items paired with the total page count. A non-successful status becomes a
 * failure carrying the status code, and any exception thrown upstream is caught and emitted as a
 * failure. All of this work runs on ioDispatcher through flowOn.
 */
package com.cyvafen.interactors.catalog.v2

import com.google.gson.Gson
import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.model.catalog.v2.ItemBase
import com.cyvafen.model.catalog.v2.ItemType
import com.cyvafen.utilities.TypeOfContent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetAgeSkillActivitiesInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val catalogServiceV4: CatalogServiceV4,
    private val searchResultTransformer: SearchResultTransformer,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Sends the age filter only for a full range. For example, (3, 6) sends months 3 and 6, while
     * (-1, -1) and (3, null) send neither. The pair (-1, 5) still counts as a valid range and
     * sends -1 and 5.
     */
    fun loadAgeActivities(minAge: Int, maxAge: Int?, pageNumber: Int): Flow<Result<Pair<List<ItemBase>, Int>>> {
        return flow {
            // Both bounds at -1 means "all ages"; a missing upper bound also leaves the age filter out.
            val isAllAges = minAge == -1 && maxAge == -1
            val isInvalidMaxAge = (!isAllAges && maxAge == null)
            val isValidAgeRange = (!isAllAges && !isInvalidMaxAge)
            // A prenatal profile sends no baby id here, and this call has no pregnancy id to fall
            // back on.
            val babyId = if (!babyPrefs.isPrenatal) babyPrefs.babyId else null
            val month = if (isValidAgeRange) minAge else null
            val maxMonth = if (isValidAgeRange) maxAge else null
            val response = catalogServiceV4.getContentByAge(
                auth = userPrefsV2.getToken(),
                babyId = babyId,
                minMonth = month,
                maxMonth = maxMonth,
                locale = userPrefsV2.language,
                page = pageNumber,
                pageSize = DEFAULT_PAGE_SIZE
            )
            if (response.isSuccessful) {
                val result = response.body()?.data?.content.orEmpty()
                // When the body or its meta is missing, totalPages defaults to 1, so callers see a
                // single page.
                val totalPages = response.body()?.data?.meta?.totalPages ?: 1
                val gson = Gson()
                // Raw items are decoded by Gson into a subclass chosen by their type. Any other
                // type, and any null decode, is dropped by mapNotNull. A malformed item throws,
                // and catch turns that into a failure for the whole page.
                val items = result.mapNotNull { item ->
                    when (item.type) {
                        ItemType.Activity -> gson.fromJson(
                            item.item,
                            ItemBase.ActivityItem::class.java
                        )

                        ItemType.Article -> gson.fromJson(
                            item.item,
                            ItemBase.PlanArticleItem::class.java
                        )

                        ItemType.Slideshow -> gson.fromJson(
                            item.item,
                            ItemBase.SlideshowItem::class.java
                        )

                        else -> null
                    }
                }
                emit(Result.success(Pair(items, totalPages)))
            } else {
                emit(Result.failure(Throwable("Load age skill activities error, error code: " + response.code())))
            }
        }.catch { ex ->
            emit(Result.failure(ex))
        }.flowOn(ioDispatcher)
    }

    /**
     * Searches activities and slideshows by quarter id and asks for thumbnails through
     * thumbnailFlowId. The stored baby id goes into pregnancyId when prenatal and into babyId
     * otherwise, so at most one of the two is set.
     */
    fun loadActivitiesByQuarter(
        quarter: Int,
        pageNumber: Int,
        thumbnailFlowId: Int
    ): Flow<Result<Pair<List<BaseActivity>, Int>>> = flow {
        val token = userPrefsV2.getToken()
        val prenatalBabyId = if (babyPrefs.isPrenatal) babyPrefs.babyId else null
        val babyId = if (!babyPrefs.isPrenatal) babyPrefs.babyId else null
        val response = catalogServiceV4.searchNative(
            auth = token,
            locale = userPrefsV2.language,
            babyId = babyId,
            pregnancyId = prenatalBabyId,
            quarterId = quarter,
            typeOfContent = listOf(TypeOfContent.Activities.id, TypeOfContent.Slideshows.id).joinToString(","),
            pageNumber = pageNumber,
            pageSize = DEFAULT_PAGE_SIZE,
            getThumbnails = thumbnailFlowId
        )
        if (response.isSuccessful) {
            val result = searchResultTransformer.transform(
                response.body()?.data?.results ?: emptyList()
            )
            // Page count is read from the body's own meta, not data.meta as in loadAgeActivities,
            // and defaults to 1.
            val totalPages = response.body()?.meta?.totalPages ?: 1
            emit(Result.success(Pair(result, totalPages)))
        } else {
            emit(Result.failure(Throwable("Load age skill activities error, error code: " + response.code())))
        }
    }.catch { ex ->
        emit(Result.failure(ex))
    }.flowOn(ioDispatcher)

    /**
     * Unlike loadAgeActivities, minAge and maxAge are passed through unchanged, so -1 or a null
     * upper bound reach the service as given.
     */
    fun loadActivitiesByAgeRange(
        minAge: Int,
        maxAge: Int?,
        pageNumber: Int,
        thumbnailFlowId: Int
    ): Flow<Result<Pair<List<BaseActivity>, Int>>> = flow {
        val token = userPrefsV2.getToken()
        val prenatalBabyId = if (babyPrefs.isPrenatal) babyPrefs.babyId else null
        val babyId = if (!babyPrefs.isPrenatal) babyPrefs.babyId else null

        val response = catalogServiceV4.searchNative(
            auth = token,
            locale = userPrefsV2.language,
            babyId = babyId,
            pregnancyId = prenatalBabyId,
            minMonths = minAge,
            maxMonths = maxAge,
            typeOfContent = listOf(TypeOfContent.Activities.id, TypeOfContent.Slideshows.id).joinToString(","),
            pageNumber = pageNumber,
            pageSize = DEFAULT_PAGE_SIZE,
            getThumbnails = thumbnailFlowId
        )

        if (response.isSuccessful) {
            val result = searchResultTransformer.transform(
                response.body()?.data?.results ?: emptyList()
            )
            val totalPages = response.body()?.meta?.totalPages ?: 1
            emit(Result.success(Pair(result, totalPages)))
        } else {
            emit(Result.failure(Throwable("Load age activities by range error, error code: " + response.code())))
        }
    }.catch { ex ->
        emit(Result.failure(ex))
    }.flowOn(ioDispatcher)

    companion object {
        // This size is shared by all three requests, so every page asks for at most 20 items.
        private const val DEFAULT_PAGE_SIZE = 20
    }
}
