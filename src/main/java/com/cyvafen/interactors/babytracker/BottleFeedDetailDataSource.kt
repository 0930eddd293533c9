/*
 * Fetches the detail of one bottle-feed entry by id and returns it as a cold Flow of a single
 * Result, run on the injected dispatcher. Unlike the create calls, success here requires a body,
 * and the value handed back is the healthCheck field nested under data.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.track.v2.EntryBottleFeedResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BottleFeedDetailDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun getDetail(entryId: Int): Flow<Result<EntryBottleFeedResponse>> {
        return flow {
            val response = babyTrackerServiceV6.getBottleFeedDetail(
                userPrefs.getToken(),
                babyPrefs.babyId,
                entryId
            )
            if (response.isSuccessful) {
                // If the body is null, !! throws here. The catch below turns that into a failure
                // Result, so collectors never see a null.
                emit(Result.success(response.body()!!.data.healthCheck))
            } else {
                emit(Result.failure(Throwable("Error creating breast track, error: ${response.code()}")))
            }
        }.catch { emit(Result.failure(it)) }.flowOn(ioDispatcher)
    }
}
