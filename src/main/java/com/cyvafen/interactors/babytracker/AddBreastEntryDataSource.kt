/*
 * Sends a breast-feed entry for the baby whose id is in preferences, using the saved user token,
 * and wraps the reply in a single Result emitted by a cold Flow. The call happens only on
 * collection, on the given dispatcher. Failures from the HTTP status or thrown exceptions reach
 * collectors as values.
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

class AddBreastEntryDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun createEntry(body: EntryBreastFeedBody): Flow<Result<EntryBreastFeedResponse?>> =
        flow {
            val response =
                babyTrackerServiceV6.addBreastFeedEntry(
                    authorization = userPrefs.getToken(),
                    babyId = babyPrefs.getBabyId(),
                    body = body
                )
            if (response.isSuccessful) {
                emit(Result.success(response.body()?.data))
            } else {
                // Only the status code goes into the message, for example "error: 401". The error
                // body is not read.
                emit(Result.failure(Throwable("Error creating breast track, error: ${response.code()}")))
            }
        }.catch {
            // Catches exceptions from the token lookup, the baby id lookup or the service call, so
            // collection completes normally.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
}
