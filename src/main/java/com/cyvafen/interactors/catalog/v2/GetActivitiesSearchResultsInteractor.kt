/*
 * Runs one page of a catalog search on the IO dispatcher and turns the server reply into activity
 * items plus the total page count. The user token, language and baby profile are read from
 * preferences on each call, and the remaining filters are passed through unchanged. Every outcome,
 * whether HTTP error or thrown exception, reaches the collector as a Result value rather than as
 * an exception.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.utilities.thumbnail.ThumbnailFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetActivitiesSearchResultsInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val catalogServiceV4: CatalogServiceV4,
    private val searchResultTransformer: SearchResultTransformer,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun loadSearchResults(
        queryText: String?,
        areaId: String?,
        ageRangeIds: String?,
        prenatalCollectionsIds: String?,
        typeOfContent: String,
        pageNumber: Int
    ): Flow<Result<Pair<List<BaseActivity>, Int>>> =
        flow {
            // The same babyId is sent either as pregnancyId or as babyId, never both, depending on
            // whether the profile is prenatal.
            val response = catalogServiceV4.search(
                auth = userPrefsV2.getToken(),
                locale = userPrefsV2.language,
                pregnancyId = if (babyPrefs.isPrenatal) babyPrefs.babyId else null,
                babyId = if (babyPrefs.isPrenatal) null else babyPrefs.babyId,
                search = queryText,
                ageRangeId = ageRangeIds,
                collectionId = prenatalCollectionsIds,
                areaId = areaId,
                typeOfContent = typeOfContent,
                pageNumber = pageNumber,
                pageSize = ITEMS_COUNT,
                getThumbnails = ThumbnailFlow.CATALOG.flowId
            )
            // A non-2xx code becomes a failure that carries the HTTP code, and a successful body
            // is assumed non-null.
            if (response.isSuccessful) {
                emit(
                    Result.success(
                        Pair(
                            searchResultTransformer.transform(response.body()!!.data.results),
                            response.body()!!.meta.totalPages
                        )
                    )
                )
            } else emit(Result.failure(Throwable("Load search content error, error code: ${response.code()}")))
        }.catch {
            // Exceptions from the network call, the body parsing or the transformer end the flow
            // with this single failure emission.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)

    companion object {
        // Fixed page size, so the page count returned by the server depends on it.
        private const val ITEMS_COUNT = 20
    }
}
