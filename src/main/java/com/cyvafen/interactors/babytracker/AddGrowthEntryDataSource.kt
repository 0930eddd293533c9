/*
 * Sends a growth entry for the stored baby and wraps the reply in a one-item Flow of Result. It
 * follows the same path as the diaper source: reads at collection time, the request on the
 * injected dispatcher, and exceptions turned into failures.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.track.v2.EntryGrowthBody
import com.cyvafen.model.track.v2.EntryGrowthResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AddGrowthEntryDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun createEntry(body: EntryGrowthBody) : Flow<Result<EntryGrowthResponse?>> {
        return flow {
            // If getToken, getBabyId or the call itself throws, the catch below emits that
            // exception as a failure instead of ending the flow with an error.
            val response = babyTrackerServiceV6.addGrowthEntry(userPrefs.getToken(), babyPrefs.getBabyId(), body)
            if (response.isSuccessful) {
                // A successful status with no body yields success(null), so callers must handle a
                // null value.
                emit(Result.success(response.body()?.data))
            } else {
                emit(Result.failure(Throwable("Error creating sleep track, error: ${response.code()}")))
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }
}
