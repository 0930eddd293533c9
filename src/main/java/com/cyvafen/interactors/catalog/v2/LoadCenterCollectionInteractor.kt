/*
 * Fetches one page of a center's custom collection as a cold flow on the injected dispatcher. The
 * page size is fixed at 20, and each success is paired with the total page count. Any failure
 * reaches the collector as a Result instead of being thrown.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CollectionService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.collections.CustomActivitiesResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadCenterCollectionInteractor (
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val collectionService: CollectionService,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * One page of a center's custom collection with the total page count. A failed call or a
     * thrown error is emitted as Result.failure.
     */
    fun loadCenterCollection(
        customCollectionId: Int,
        page: Int
    ): Flow<Result<Pair<CustomActivitiesResponse, Int>>> = flow {
        // The baby id is read through the babyPrefs.babyId property when the flow is collected.
        val response = collectionService.getCenterCollectionPaginated(
            userPrefs.getToken(),
            babyPrefs.babyId,
            customCollectionId,
            page,
            PAGE_SIZE
        )
        if (response.isSuccessful) {
            val body = response.body()!!
            // The page's data is paired with meta.totalPages, so a caller can compare its page
            // number against the count to see whether more pages remain.
            emit(Result.success(Pair(body.data, body.meta.totalPages)))
        } else {
            emit(Result.failure(Throwable("Load center collection error, error code: ${response.code()}")))
        }
    }.catch {
        // This sits upstream of flowOn and so also covers errors thrown on the IO dispatcher, such
        // as a null body.
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)

    companion object {
        // Every request uses this size, so callers cannot choose their own.
        private const val PAGE_SIZE = 20
    }
}
