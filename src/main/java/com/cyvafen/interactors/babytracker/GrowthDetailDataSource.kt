/*
 * Loads one growth entry, chosen by entryId, for the baby stored in preferences, as a cold Flow
 * that emits one Result on the injected dispatcher. On success it emits the nested
 * data.healthCheck. An HTTP error becomes a failure carrying the status code, and thrown
 * exceptions are caught and emitted as failures.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.track.v2.EntryGrowthResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GrowthDetailDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun getGrowthDetail(entryId: Int): Flow<Result<EntryGrowthResponse>> = flow {
        val response = babyTrackerServiceV6.getGrowthDetail(
            userPrefs.getToken(),
            babyPrefs.babyId,
            entryId
        )
        if (response.isSuccessful) {
            // Only the healthCheck part of the body's data is passed on, as the
            // EntryGrowthResponse value.
            emit(Result.success(response.body()!!.data.healthCheck))
        } else {
            emit(Result.failure(Throwable(("Error creating breast track, error: ${response.code()}"))))
        }
    }.catch { exception -> emit(Result.failure(exception)) }
        .flowOn(ioDispatcher)
}
