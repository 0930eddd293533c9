/*
 * Fetches one page of solid-food entries for the baby id stored in babyPrefs, authorised with the
 * token from userPrefs. Each collection of the returned cold flow makes the request once on
 * ioDispatcher and emits a single Result. That Result holds the data with its pagination meta
 * attached, or a failure for an HTTP error, a missing data field or a thrown exception.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.common.PaginationMeta
import com.cyvafen.model.track.v2.SolidEntriesResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SolidEntriesDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val babyPrefs: IBabyPrefs,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {

    companion object {
        /**
         * Passed as categoryId on each request this class makes.
         */
        const val SOLID_TRACK_TYPE_ID = 9
    }

    fun solidEntries(page: Int, perPage: Int): Flow<Result<SolidEntriesResponse>> = flow {

        val response = babyTrackerServiceV6.getSolidEntries(
            authorization = userPrefs.getToken(),
            babyId = babyPrefs.getBabyId(),
            categoryId = SOLID_TRACK_TYPE_ID,
            page = page,
            perPage = perPage
        )

        if (response.isSuccessful) {
            val payload = response.body()?.data
            val meta = response.body()?.meta
            // A 2xx reply with no data is a failure, but a missing meta only leaves meta null in
            // the result.
            if (payload != null) {
                emit(Result.success(payload.copy(meta = meta?.toSolidMeta())))
            } else {
                emit(Result.failure(Throwable("Empty response body")))
            }
        } else {
            emit(Result.failure(Throwable("Error getSolidEntries, error: ${response.code()}")))
        }
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)
}

private fun PaginationMeta.toSolidMeta(): SolidEntriesResponse.Meta =
    SolidEntriesResponse.Meta(
        page = page,
        perPage = perPage,
        totalPages = totalPages,
        total = total
    )
