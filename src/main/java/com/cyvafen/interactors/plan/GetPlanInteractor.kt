/*
 * Loads the current activity plan for one date and emits it as a single Result from a cold Flow
 * that runs on the injected dispatcher. Prenatal babies get a failure before any request is made.
 * Otherwise the request sends the token, the baby id, the language, the device time zone and a
 * thumbnail flow id.
 */
package com.cyvafen.interactors.plan

import com.cyvafen.api.BabyServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.plan.PlansData
import com.cyvafen.utilities.thumbnail.ThumbnailFlow
import java.util.TimeZone
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetPlanInteractor(private val babyServiceV5: BabyServiceV6,
                        private val userPrefsV2: IUserPrefsV2,
                        private val babyPrefs: IBabyPrefs,
                        private val ioDispatcher: CoroutineDispatcher) {

    fun loadPlan(date: String) : Flow<Result<PlansData?>> {
        return flow {
            if (babyPrefs.isPrenatal()) {
                emit(Result.failure(Throwable("Not apply for prenatal babies")))
                return@flow
            }
            val response = babyServiceV5.getCurrentPlan(
                userPrefsV2.getToken(), babyPrefs.babyId,
                userPrefsV2.language, TimeZone.getDefault().id, date,
                ThumbnailFlow.TAP.flowId)

            if (response.isSuccessful) {
                val cyvafenResponse = response.body()
                val plansData = cyvafenResponse?.data
                val activityPlan = plansData?.activityPlan
                // Only the first plan is kept. A missing body, missing data or an empty list gives
                // a success holding null rather than a failure.
                val plan = activityPlan?.firstOrNull()
                emit(Result.success(plan))
            } else {
                emit(Result.failure(Throwable("Error loading plan ${response.code()} ${response.message()}")))
            }
        }
        .catch { exception ->
            emit(Result.failure(exception))
        }
        .flowOn(ioDispatcher)
    }
}
