/*
 * Loads one page of a collection's activities and slideshows from the catalog service as a cold
 * Flow that emits a single Result. Each request reads the token, language and baby id from the
 * preferences, asks for a fixed page size, and passes the raw results through
 * SearchResultTransformer. The success value pairs the transformed items with the server's total
 * page count. Non-successful responses and thrown exceptions both end as a failure Result, so
 * collecting the flow yields a value rather than an exception.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.utilities.TypeOfContent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetCollectionActivitiesInteractor constructor(
    private val catalogServiceV4: CatalogServiceV4,
    private val userPrefsV2: IUserPrefsV2,
    private val transformer: SearchResultTransformer,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Comma-joined ids of the two content types, built once per instance and sent as typeOfContent
     * on every request, so both branches ask only for activities and slideshows.
     */
    private val contentTypes =
        listOf(TypeOfContent.Activities.id, TypeOfContent.Slideshows.id).joinToString(",")

    /**
     * pageNumber is forwarded unchanged with no default or bounds check, and thumbnailFlowId is
     * sent as the getThumbnails parameter.
     */
    fun loadActivitiesByCollectionId(
        isPrenatalCollection: Boolean,
        collectionId: Int,
        pageNumber: Int,
        thumbnailFlowId: Int
    ): Flow<Result<Pair<List<BaseActivity>, Int>>> {
        // flowOn moves this block to ioDispatcher, while catch comes after flowOn, so failures
        // caught from the block are emitted in the collector's context.
        return flow<Result<Pair<List<BaseActivity>, Int>>> {
            // Both branches use getPrenatalCollectionActivities. The non-prenatal branch passes
            // collectionId and babyId, while the prenatal branch sends collectionId as
            // prenatalCollectionId with babyId.
            val response = if (!isPrenatalCollection) {
                catalogServiceV4.getPrenatalCollectionActivities(
                    auth = userPrefsV2.getToken(),
                    locale = userPrefsV2.getLanguage(),
                    typeOfContent = contentTypes,
                    page = pageNumber,
                    pageSize = NUM_ACTIVITIES_BY_REQUEST_V4,
                    getThumbnails = thumbnailFlowId,
                    collectionId = collectionId,
                    babyId = babyPrefs.babyId
                )
            } else catalogServiceV4.getPrenatalCollectionActivities(
                auth = userPrefsV2.getToken(),
                locale = userPrefsV2.getLanguage(),
                typeOfContent = contentTypes,
                page = pageNumber,
                pageSize = NUM_ACTIVITIES_BY_REQUEST_V4,
                getThumbnails = thumbnailFlowId,
                prenatalCollectionId = collectionId,
                babyId = babyPrefs.babyId
            )

            if (response.isSuccessful) {
                // A null body, data or results list becomes an empty input to the transformer, so
                // such a response still counts as a success.
                val items =
                    transformer.transform(response.body()?.data?.results ?: emptyList())
                // Missing meta defaults the total to 1 page. Exceptions from the call are
                // emitted to the collector as a failure Result.
                emit(kotlin.Result.success(Pair(items, response.body()?.meta?.totalPages ?: 1)))
            } else {
                // Only the HTTP status code is carried into the failure message, and the error
                // body is not read.
                emit(kotlin.Result.failure(Throwable("Load activities from collection error, error code: ${response.code()}")))
            }
        }.flowOn(ioDispatcher)
            .catch { e -> emit(kotlin.Result.failure(e)) }
    }

    companion object {
        /**
         * Page size sent on every request in both branches.
         */
        private const val NUM_ACTIVITIES_BY_REQUEST_V4 = 10
    }
}
