/*
 * Sends one request to add a solid-food entry and returns a cold Flow of a single Result, run on
 * the injected dispatcher. Non-2xx responses become a failure that carries the status code.
 * Exceptions from the call are caught and emitted as failures, so collectors only need to check
 * the Result.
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

class AddSolidEntryDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun addSolidEntry(body: AddSolidEntryRequest): Flow<Result<Any?>> {
        return flow {
            val response = babyTrackerServiceV6.addSolidEntry(
                userPrefs.getToken(),
                babyPrefs.babyId,
                body
            )
            if (response.isSuccessful) {
                // The payload is untyped (Any?), so callers mostly learn only whether the call
                // succeeded, and get null when the body is missing.
                emit(Result.success(response.body()?.data))
            } else {
                emit(Result.failure(Throwable("Error creating solid entry, error: ${response.code()}")))
            }
        }.catch { emit(Result.failure(it)) }.flowOn(ioDispatcher)
    }
}
