/*
 * Fetches the current baby's prenatal milestones from the v4 prenatal service and reduces the
 * response to one Result. Success carries the mapped PendingMilestone list and failure carries a
 * Throwable. Nothing runs until the returned flow is collected, and the work then runs on the
 * injected dispatcher.
 */
package com.cyvafen.interactors.baby

import com.cyvafen.api.PrenatalServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.babies.PendingMilestone
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.mappers.babies.toPendingMilestone
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetPrenatalMilestonesInteractor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val prenatalServiceV4: PrenatalServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Loads a list of prenatal milestones
     *
     * @param completedMilestones flag passed to the service to request completed milestones
     * @return A flow of Result of list of PendingMilestone
     */
    fun loadPrenatalMilestones(completedMilestones: Boolean): Flow<Result<List<PendingMilestone>>> {
        return flow {
            val token = userPrefs.getToken()
            // The baby id stored in preferences is sent as the prenatal id.
            val prenatalId = babyPrefs.babyId
            val response = prenatalServiceV4.getPrenatalMilestones(
                token,
                prenatalId,
                completedMilestones
            )
            if (response.isSuccessful) {
                // A missing body, data or milestone list each fall back to an empty list, so a
                // successful response always gives a success Result.
                val prenatalMilestones = response.body()?.data?.prenatalMilestones
                val pendingMilestones = prenatalMilestones?.map {
                    it.toPendingMilestone()
                } ?: emptyList()
                emit(Result.success(pendingMilestones))
            } else {
                // A non-successful response, such as status 404, becomes a failure whose message
                // includes that code.
                emit(
                    Result.failure(
                        Throwable(
                            "Error loading pregnancy milestones, code: ${response.code()}"
                        )
                    )
                )
            }
        }.catch {
            // Exceptions thrown while getting the token, calling the service or mapping are
            // emitted as a failure, so the collector receives a Result rather than an exception.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
    }
}
