/*
 * Sends an edited breast-feeding entry to the tracker service for the current baby and emits
 * exactly one Result on a cold Flow. The request runs on the injected dispatcher and uses the
 * stored token. HTTP errors and thrown exceptions both end up as failures, so collectors never see
 * an exception.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.track.v2.EntryBreastFeedBody
import com.cyvafen.model.track.v2.EntryBreastFeedResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateBreastEntryDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun update(
        body: EntryBreastFeedBody,
        trackId: Int,
    ): Flow<Result<EntryBreastFeedResponse?>> =
        flow {
            val response =
                babyTrackerServiceV6.updateBreastFeedEntry(
                    authorization = userPrefs.getToken(),
                    babyId = babyPrefs.babyId,
                    id = trackId,
                    body = body,
                )

            if (response.isSuccessful) {
                // A missing body is still reported as success, with no data
                val result = response.body()?.data
                emit(Result.success(result))
            } else {
                // The failure carries only the HTTP status code, for example a 404 yields
                // "...error: 404". The error body is not read.
                emit(Result.failure(Throwable("Error editing breast track, error: ${response.code()}")))
            }
        }.catch {
            // This handles exceptions thrown by the request, such as network errors, by turning
            // them into a failed Result.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
}
