/*
 * Deletes one health check for the stored baby through the V6 service and reports the outcome as a
 * single Result in a cold Flow. The token and baby id are read from preferences each time the flow
 * is collected, the work runs on the injected dispatcher, and errors thrown along the way are
 * emitted as failures rather than propagated.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeleteHealthCheck(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun deleteHealthCheck(healthCheckId: Int): Flow<Result<Unit>> = flow {
        val token = userPrefs.getToken()
        val babyId = babyPrefs.getBabyId()

        val response = babyTrackerServiceV6.deleteHealthCheck(
            token,
            babyId,
            healthCheckId,
        )

        if (response.isSuccessful) {
            emit(Result.success(Unit))
        } else {
            // A non-success HTTP status becomes a failure whose message carries the code, so a 404
            // response gives a message ending in 404.
            emit(Result.failure(Throwable("Error deleting health check: ${response.code()}")))
        }
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)
}
