/*
 * Posts a bottle-feed entry for the stored baby, authorized with the user's token, and reports the
 * outcome as a cold Flow that emits one Result. Nothing is sent until the flow is collected. The
 * work runs on the injected dispatcher. A non-2xx reply and an exception thrown upstream both turn
 * into a failure Result.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.track.v2.EntryBottleFeedBody
import com.cyvafen.model.track.v2.EntryBottleFeedResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AddBottleEntryDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun createEntry(body: EntryBottleFeedBody): Flow<Result<EntryBottleFeedResponse?>> =
        flow {
            val response =
                babyTrackerServiceV6.addBottleFeedEntry(
                    authorization = userPrefs.getToken(),
                    babyId = babyPrefs.getBabyId(),
                    body = body
                )
            if (response.isSuccessful) {
                // A 2xx reply with no body, or a body without data, still counts as success and
                // emits a null value.
                emit(Result.success(response.body()?.data))
            } else {
                emit(Result.failure(Throwable("Error creating bottle track, error: ${response.code()}")))
            }
        }.catch {
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
}
