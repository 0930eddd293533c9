/*
 * Sends an edit of an existing sleep entry for the current baby and emits exactly one Result. It
 * uses the same token, babyId and trackId path as the pump variant. The work is deferred to
 * collection and shifted onto ioDispatcher by flowOn.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.track.v2.EntrySleepBody
import com.cyvafen.model.track.v2.EntrySleepResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateSleepEntryDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun updateEntry(
        body: EntrySleepBody,
        trackId: Int
    ): Flow<Result<EntrySleepResponse?>> = flow {
        val response = babyTrackerServiceV6.updateSleepEntry(
            userPrefs.getToken(),
            babyPrefs.babyId,
            trackId,
            body
        )
        if (response.isSuccessful) {
            // Success carries the data of the response body, which is null if either is absent.
            emit(Result.success(response.body()?.data))
        } else {
            // A non-successful status becomes a failure whose message includes the numeric code.
            emit(Result.failure(Throwable("Error editing sleep track, error: ${response.code()}")))
        }
    }.catch {
        // This only catches exceptions from upstream, so an exception thrown inside the collector
        // still propagates.
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
