/*
 * Requests creation of the on-demand plan and reports the outcome as a cold Flow of Result. For
 * prenatal babies it reports success without calling the service. Otherwise it sends the stored
 * token and baby id to the service, and a successful response clears the user's
 * forceGenerateOnDemandPlan flag. Both error responses and thrown exceptions reach the collector
 * as Result.failure, and the work runs on the injected I/O dispatcher.
 */
package com.cyvafen.interactors.plan

import com.cyvafen.api.TodayActivityPlanService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 *  Requests creation of the on-demand Cyvafen plan for the current baby.
 */
class CreateOnDemandCyvafenPlanInteractor(
    private val todayActivityPlanService: TodayActivityPlanService,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun forceCreateOnDemandCyvafenPlan(): Flow<Result<Unit>> {
        return flow {
            // Prenatal babies get no plan; report success without calling the service
            if (babyPrefs.isPrenatal()) {
                emit(Result.success(Unit))
            } else {
                val response = todayActivityPlanService.createOnDemandCyvafenPlan(
                    userPrefsV2.getToken(),
                    babyPrefs.babyId
                )
                if (response.isSuccessful) {
                    // The flag is cleared only after a successful response, so an error response
                    // or exception leaves it set.
                    userPrefsV2.forceGenerateOnDemandPlan = false
                    emit(Result.success(Unit))
                } else {
                    emit(Result.failure(Throwable("Plan creation error code: ${response.code()}")))
                }
            }
        }.catch {
            // Only the message survives, because the original exception's type and stack trace are
            // discarded when it is rewrapped.
            emit(Result.failure(Throwable(it.message)))
        }.flowOn(ioDispatcher)
    }

    companion object
}
