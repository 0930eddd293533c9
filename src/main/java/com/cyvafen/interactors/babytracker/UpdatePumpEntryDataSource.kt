/*
 * Sends an edit of an existing pump entry to the tracker service and reports the outcome as one
 * Result from a cold flow. Nothing runs until the flow is collected. At that point it reads the
 * token and baby id from the prefs and makes the call on the injected dispatcher.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.track.v2.EntryPumpResponse
import com.cyvafen.model.track.v2.EntryPumpingBody

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdatePumpEntryDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun updateEntry(
        body: EntryPumpingBody,
        trackId: Int
    ): Flow<Result<EntryPumpResponse?>> = flow {
        val response = babyTrackerServiceV6.updatePumpEntry(
            userPrefs.getToken(),
            babyPrefs.babyId,
            trackId,
            body
        )
        if (response.isSuccessful) {
            // A successful reply can still emit success(null) when the body or its data is
            // missing.
            emit(Result.success(response.body()?.data))
        } else {
            // For example, a 404 reply emits a failure whose message ends in "error: 404".
            emit(Result.failure(Throwable("Error editing pump track, error: ${response.code()}")))
        }
    }.catch {
        // An exception from the prefs or the service call becomes a failure emission, so
        // collectors do not see it thrown.
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
