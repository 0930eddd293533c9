/*
 * Sends one request to create a sleep entry and returns it as a cold Flow that emits a single
 * Result when collected. The request runs on the injected dispatcher, using the user's token and
 * the stored baby id. HTTP errors and thrown exceptions reach the collector as failure Results,
 * never as exceptions.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.track.v2.EntrySleepBody
import com.cyvafen.model.track.v2.EntrySleepResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AddSleepEntryDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun createEntry(body: EntrySleepBody): Flow<Result<EntrySleepResponse?>> {
        return flow {
            // Token and baby id are read inside the flow block, so every new collection reads
            // their current values and sends a fresh request.
            val response = babyTrackerServiceV6.addSleepEntry(
                userPrefs.getToken(),
                babyPrefs.babyId,
                body
            )
            if (response.isSuccessful) {
                // A successful response with an empty body still counts as success, carrying null.
                emit(Result.success(response.body()?.data))
            } else {
                emit(Result.failure(Throwable("Error creating sleep track, error: ${response.code()}")))
            }
        }.catch { emit(Result.failure(it)) }.flowOn(ioDispatcher)
    }
}
