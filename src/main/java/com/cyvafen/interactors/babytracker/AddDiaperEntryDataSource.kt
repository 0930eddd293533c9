/*
 * Posts a diaper entry for the baby id stored in the baby preferences and reports the outcome as
 * one Result in a cold Flow. The token and the baby id are read only when the flow is collected.
 * The request, the reads and the error handling run on the injected dispatcher.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.track.v2.EntryDiaperBody
import com.cyvafen.model.track.v2.EntryDiaperResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AddDiaperEntryDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Nothing is sent until collection, and each collection sends a new request, so collecting
     * twice creates two entries.
     */
    fun createEntry(body: EntryDiaperBody) : Flow<Result<EntryDiaperResponse?>> {
        return flow {
            val response = babyTrackerServiceV6.addDiaperEntry(userPrefs.getToken(), babyPrefs.getBabyId(), body)
            if (response.isSuccessful) {
                // A missing body or data gives success(null). Data of another type throws and is
                // caught below as a failure.
                emit(Result.success(response.body()?.data))
            } else {
                // A failed status becomes a failure whose message carries only the status code; a
                // 400 reply, for example, ends in "error: 400".
                emit(Result.failure(Throwable("Error creating diaper track, error: ${response.code()}")))
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }
}
