/*
 * Loads the detail of one solid-food entry by id for the current baby and emits the outcome as a
 * single Result from a cold Flow running on ioDispatcher. An HTTP error code becomes a Throwable
 * carrying that status code, and exceptions are caught and emitted as failures.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.track.v2.SolidEntryDetailResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SolidDetailDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher,
) {

    fun getSolidDetail(entryId: Int): Flow<Result<SolidEntryDetailResponse>> =
        flow {
            val response = babyTrackerServiceV6.getSolidDetail(
                authorization = userPrefs.getToken(),
                babyId = babyPrefs.getBabyId(),
                id = entryId
            )
            if (response.isSuccessful) {
                // A successful response with no body makes !! throw NullPointerException, which
                // the catch below turns into a failure.
                emit(Result.success(response.body()!!.data))
            } else {
                emit(Result.failure(Throwable("Error getting solid detail, error: ${response.code()}")))
            }
        }.catch {
            // Only upstream exceptions reach here, so the caller's own collect errors still
            // propagate.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
}
