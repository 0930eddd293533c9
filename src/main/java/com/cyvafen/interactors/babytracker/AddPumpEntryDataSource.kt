/*
 * Posts a pumping entry for the stored baby and returns a Flow that emits a single Result. This
 * mirrors the diaper and growth sources, differing only in the service call, the body type and the
 * response type.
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

class AddPumpEntryDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun createEntry(body: EntryPumpingBody) : Flow<Result<EntryPumpResponse?>> {
        // The catch is placed before flowOn, so it also runs on ioDispatcher, and it only handles
        // exceptions thrown here, not ones thrown by the downstream collector.
        return flow {
            // The baby id is fetched on each collection, so the entry goes to whichever baby is
            // stored when collection starts.
            val response = babyTrackerServiceV6.addPumpingEntry(userPrefs.getToken(), babyPrefs.getBabyId(), body)
            if (response.isSuccessful) {
                emit(Result.success(response.body()?.data))
            } else {
                // Only the status code goes into the message; the error body is not read.
                emit(Result.failure(Throwable("Error creating breast track, error: ${response.code()}")))
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }
}
