/*
 * Sends a yes or no answer for one prenatal milestone and reports the outcome as a single Result
 * emitted from a cold flow. The request runs on the injected dispatcher.
 */
package com.cyvafen.interactors.baby

import com.cyvafen.api.PrenatalServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Use case for saving a prenatal milestone response
 */
class SavePrenatalMilestoneInteractor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val prenatalServiceV4: PrenatalServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Nothing is sent until the flow is collected, and each collection sends one request.
     */
    fun saveMilestone(answer: Boolean, milestoneId: Int): Flow<Result<Any>> {
        return flow {
            val response =
                prenatalServiceV4.postPrenatalMilestone(
                    bearerKey = userPrefs.getToken(),
                    milestoneId = milestoneId,
                    completed = answer,
                    pregnancyId = babyPrefs.getBabyId()
                )
            if (response.isSuccessful) {
                emit(Result.success(Any()))
            } else {
                // A completed request with a non-success status becomes a failure whose message
                // carries the numeric code.
                emit(Result.failure(Throwable("Error loading pregnancy milestones, code: ${response.code()}")))
            }
        }.catch {
            // Exceptions from the request, such as network errors, become a failure Result instead
            // of ending the flow with an error. flowOn places both the request and this handler on
            // ioDispatcher.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
    }
}
