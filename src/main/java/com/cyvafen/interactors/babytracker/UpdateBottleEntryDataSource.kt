/*
 * Sends an edited bottle-feed entry to the service for the baby id in babyPrefs, authorised by the
 * token in userPrefs. The returned cold flow makes the call on ioDispatcher each time it is
 * collected and emits a single Result.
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

class UpdateBottleEntryDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun update(body: EntryBottleFeedBody,trackId: Int): Flow<Result<EntryBottleFeedResponse?>> =
        flow {
            // Exceptions thrown here, such as from the token lookup or the network call, are
            // caught below and emitted as a failure instead of reaching the collector.
            val response = babyTrackerServiceV6.updateBottleFeedEntry(
                authorization = userPrefs.getToken(),
                babyId = babyPrefs.getBabyId(),
                id = trackId,
                body = body
            )
            // A 2xx reply with no data still counts as success here and carries null, unlike the
            // solid-entries fetch.
            if (response.isSuccessful) {

                val payload = response.body()?.data
                emit(Result.success(payload))
            } else {
                emit(Result.failure(Throwable("Error editing bottle track, error: ${response.code()}")))
            }
        }.catch { e ->
            emit(Result.failure(e))
        }.flowOn(ioDispatcher)
}
