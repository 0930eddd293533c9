/*
 * Updates one diaper entry of the baby whose id is stored in baby prefs and reports the result as
 * a single Result on the IO dispatcher. Anything other than a successful reply with data reaches
 * the collector as a failure instead of an exception, and that includes thrown errors.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.track.v2.EntryDiaperBody
import com.cyvafen.model.track.v2.EntryDiaperResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateDiaperEntryDataSource @Inject constructor(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Sends the edited diaper track of the current baby and emits one Result with the stored entry.
     * A missing body is a failure.
     */
    fun updateDiaperEntry(id: Int, body: EntryDiaperBody): Flow<Result<EntryDiaperResponse>> = flow {
        // babyId is read when the flow is collected, so the entry is sent for the baby selected at
        // that moment.
        val response = babyTrackerServiceV6.updateDiaperEntry(userPrefs.getToken(), babyPrefs.babyId, id, body)
        val data = response.body()?.data
        if (response.isSuccessful && data != null) {
            emit(Result.success(data))
        } else {
            // The message carries only the status code. For example, a 404 reads "error: 404", and
            // a 200 with no data reads "error: 200".
            emit(Result.failure(Throwable("Error editing diaper track, error: ${response.code()}")))
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
