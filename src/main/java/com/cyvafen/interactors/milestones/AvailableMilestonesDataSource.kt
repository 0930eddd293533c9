/*
 * Fetches from the milestone service whether the stored baby has milestones to answer in the
 * daily_dap scope, emitting the answer as a Result on the IO dispatcher, with prenatal babies and
 * errors reported as failures.
 */
package com.cyvafen.interactors.milestones

import com.cyvafen.api.MilestoneServiceV5
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AvailableMilestonesDataSource(
    private val milestoneServiceV5: MilestoneServiceV5,
    private val babyPrefs: IBabyPrefs,
    private val userPrefsV2: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher,
) {

    fun areAvailableMilestones(): Flow<Result<Boolean>> = flow {
        // Prenatal babies short-circuit before any network call, giving a failure rather than
        // success(false).
        if (babyPrefs.isPrenatal()) {
            emit(Result.failure(Throwable("Prenatal babies does not support milestones")))
        } else {
            val response = milestoneServiceV5.areAvailableMilestonesToAnswer(
                userPrefsV2.getToken(),
                babyPrefs.getBabyId(),
                SCOPE_DAILY_DAP,
            )
            if (response.isSuccessful) {
                // A missing body, data or flag all count as false; only an explicit true yields
                // success(true).
                val showUpdateMilestone = response.body()?.data?.showUpdateMilestone == true
                emit(Result.success(showUpdateMilestone))
            } else {
                emit(Result.failure(Throwable("Error getting available milestones, code: ${response.code()}")))
            }
        }
    }.catch {
		// Exceptions thrown upstream, such as from the service call, become a failure Result
		// instead of reaching the collector.
		emit(Result.failure(it))
	}.flowOn(ioDispatcher)

    companion object {
		private const val SCOPE_DAILY_DAP = "daily_dap"
	}
}
