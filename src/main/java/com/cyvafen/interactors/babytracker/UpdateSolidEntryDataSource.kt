/*
 * Wraps one request that updates a solid-food entry for the current baby into a cold Flow that
 * emits a single Result, reading the token and baby id from preferences only when collected.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.track.v2.AddSolidEntryRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateSolidEntryDataSource (
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun updateSolidEntry(id: Int, body:AddSolidEntryRequest): Flow<Result<Any?>> = flow {
        val token = userPrefs.getToken()
        val babyId = babyPrefs.getBabyId()

        // Any exception thrown here or in the preference reads becomes a failed Result through
        // catch below instead of reaching the collector.
        val response = babyTrackerServiceV6.updateSolidEntry(token,babyId, id,body)
        if (response.isSuccessful) {
            emit(Result.success(response.body()?.data))
        } else {
            emit(Result.failure(Throwable("Error updating solid entry: ${response.code()}")))
        }
    }
        .catch { e -> emit(Result.failure(e)) }
        .flowOn(ioDispatcher)
}
