/*
 * Loads one sleep entry's health-check data by entry id for the current baby, emitting a single
 * Result on ioDispatcher each time the flow is collected.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.track.v2.EntrySleepResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SleepDetailDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun getDetail(entryId: Int): Flow<Result<EntrySleepResponse>> = flow {

        val response = babyTrackerServiceV6.getSleepDetail(
            userPrefs.getToken(),
            babyPrefs.getBabyId(),
            entryId
        )

        if (response.isSuccessful) {
            // Only the healthCheck part of the body's data is passed on; a non-success status
            // becomes a failure carrying the HTTP code.
            emit(Result.success(response.body()!!.data.healthCheck))
        }

        else
            emit(Result.failure(Throwable("Error creating breast track, error: ${response.code()}")))
    }
        .catch {
            // Anything thrown upstream, including a null body on a successful status, is emitted
            // as a failure rather than propagated.
            emit(Result.failure(it))
        }
        .flowOn(ioDispatcher)
}
