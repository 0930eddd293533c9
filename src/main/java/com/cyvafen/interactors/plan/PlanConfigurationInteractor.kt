/*
 * Fetches the stored baby's plan configuration as a Flow that emits one Result per collection. The
 * stored prenatal flag picks which service is called. On a successful non-204 reply, the
 * configuration's id and date range are written into the preference stores before Success is
 * emitted. Exceptions thrown upstream become Failure, and the block runs on ioDispatcher.
 */
package com.cyvafen.interactors.plan

import com.cyvafen.api.BabyServiceV6
import com.cyvafen.api.PrenatalServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.plan.PlanConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PlanConfigurationInteractor(
    private val babyServiceV5: BabyServiceV6,
    private val prenatalServiceV4: PrenatalServiceV4,
    private val userPrefsV2: IUserPrefsV2,
    private val userPrefs: IUserPrefs,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun loadConfig(): Flow<Result> = flow {
        val response = if (!babyPrefs.isPrenatal) {
            babyServiceV5.getPlanConfiguration(
                userPrefsV2.getToken(),
                babyPrefs.babyId,
                "daily_dap"
            )
        } else {
            prenatalServiceV4.getPlanConfiguration(
                userPrefsV2.getToken(),
                babyPrefs.babyId
            )
        }
        if (response.isSuccessful) {
            // A 204 reply carries no body, so it is checked before the non-null assertion below
            // and reported as NotPlan.
            if (response.code() != 204) {
                val configuration = response.body()!!.data
                userPrefsV2.programmeId = configuration.id
                // Start and end are stored as one string joined by '#', so values A and B are
                // saved as "A#B".
                userPrefs.dapDates = "${configuration.beginsAt}#${configuration.endsAt}"
                emit(Result.Success(configuration))
            } else {
                emit(Result.NotPlan)
            }
        } else {
            emit(Result.Failure(Throwable("PlanConfigurationInteractor error code: ${response.code()}")))
        }
    }.catch {
        // Only the message is kept, so the original exception type and stack trace are dropped.
        emit(Result.Failure(Throwable(it.message)))
    }.flowOn(ioDispatcher)

    companion object {}

    sealed class Result {
        data class Success(
            val plan: PlanConfiguration
        ) : Result()

        data class Failure(val error: Throwable) : Result()

        data object NotPlan : Result()
    }
}
