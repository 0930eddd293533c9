/*
 * Loads the detail of one pump entry for the current baby and emits it as a single Result on the
 * IO dispatcher. A failed status or any exception, including a missing body, becomes
 * Result.failure.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.track.v2.EntryPumpResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PumpDetailDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * The flow is cold, so the request runs again on every collection.
     */
    fun getDetail(entryId: Int): Flow<Result<EntryPumpResponse>> = flow {
        val response = babyTrackerServiceV6
            .getPumpDetail(
                userPrefs.getToken(),
                babyPrefs.babyId,
                entryId
            )

        if (response.isSuccessful) {
            // A successful response with no body throws at the non-null assertion, and the catch
            // below turns that exception into a failure.
            emit(Result.success(response.body()!!.data.healthCheck))
        } else {
            // The message includes only the HTTP status code.
            emit(Result.failure(Throwable("Error creating breast track, error: ${response.code()}")))
        }
    }
        .catch { error ->
            emit(Result.failure(error))
        }
        .flowOn(ioDispatcher)
}
