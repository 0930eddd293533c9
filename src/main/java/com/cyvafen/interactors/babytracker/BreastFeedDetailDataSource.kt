/*
 * Fetches one breast-feed entry for the currently stored baby as a cold flow that emits a single
 * Result. Nothing runs until the flow is collected, and then the token lookup and request run on
 * ioDispatcher. An HTTP error response becomes a failure carrying the status code. Any exception
 * thrown on the way also becomes a failure.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.track.v2.EntryBreastFeedResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BreastFeedDetailDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher,
) {

    fun getDetail(entryId: Int): Flow<Result<EntryBreastFeedResponse>> {
        return flow {
            // The token and baby id are read at collection time, so each new collection uses
            // whatever the prefs hold then.
            val token = userPrefs.getToken()
            val babyId = babyPrefs.babyId

            val response = babyTrackerServiceV6.getBreastFeedDetail(
                authorization = token,
                babyId = babyId,
                id = entryId,
            )

            if (response.isSuccessful) {
                // body() can be null even on success. The !! then throws, and the catch below
                // turns that into a failure Result.
                val data = response.body()!!.data
                val entry = data.healthCheck
                emit(Result.success(entry))
            } else {
                // For example, a 404 response emits a failure whose message ends in "error: 404".
                emit(Result.failure(Throwable("Error creating breast track, error: ${response.code()}")))
            }

        }.catch { e ->
            emit(Result.failure(e))
        }.flowOn(ioDispatcher)
    }
}
