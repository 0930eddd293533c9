/*
 * Fetches one page of custom collections grouped by center for the current baby as a flow that
 * emits a single Result. The success value pairs the collections with the total page count. A null
 * pageNumber means the first page, and isPaginated chooses between a small first batch and larger
 * later pages. HTTP errors and thrown exceptions both become a failure Result.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CollectionService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.collections.CustomCollection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetCollectionByCenterInteractor constructor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val collectionService: CollectionService,
    private val ioDispatcher: CoroutineDispatcher,
) {

    fun loadBrowseByCenters(pageNumber: Int?, isPaginated: Boolean): Flow<Result<Pair<List<CustomCollection>, Int>>> {
        return flow<Result<Pair<List<CustomCollection>, Int>>> {
            // Example: loadBrowseByCenters(null, false) requests page 1 with 5 items, and
            // loadBrowseByCenters(3, true) requests page 3 with 20 items.
            val response = collectionService.getCollectionsByCenter(
                userPrefs.getToken(),
                babyPrefs.babyId,
                pageNumber ?: 1,
                if (isPaginated) COLLECTIONS_BY_REQUEST else INITIAL_COLLECTIONS_BY_REQUEST
            )
            if (response.isSuccessful) {
                // A missing body or data is not defaulted, so the !! throws and the catch below
                // turns that into a failure Result.
                emit(
                    kotlin.Result.success(
                        Pair(
                            response.body()!!.data!!.customCollections,
                            response.body()!!.meta.totalPages
                        )
                    )
                )
            } else {
                emit(kotlin.Result.failure(Throwable("Load collections by center error, error code: ${response.code()}")))
            }
        }.catch {
            // catch sits before flowOn, so it and the failure it emits also run on ioDispatcher.
            emit(kotlin.Result.failure(it))
        }.flowOn(ioDispatcher)
    }

    companion object {
        private const val COLLECTIONS_BY_REQUEST = 20
        private const val INITIAL_COLLECTIONS_BY_REQUEST = 5
    }
}
