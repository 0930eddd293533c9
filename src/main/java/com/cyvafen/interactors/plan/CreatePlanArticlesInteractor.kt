/*
 * Asks the plan service to create the articles plan, exposed as a cold Flow of Result. For
 * prenatal babies it skips the call and reports success. An error response becomes a failure
 * carrying the HTTP status code. Exceptions thrown inside the flow, including from the token
 * lookup, are caught downstream and emitted as failures, with everything running on the injected
 * I/O dispatcher.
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
 *  Requests creation of the articles plan for the current baby.
 */
class CreatePlanArticlesInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val activityPlanService: TodayActivityPlanService,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun forceCreateArticlesPlan(): Flow<Result<Unit>> {
        return flow {
            // Prenatal babies get no plan; report success without calling the service
            if (babyPrefs.isPrenatal()) {
                emit(Result.success(Unit))
            } else {
                val response = activityPlanService.createArticlesPlan(
                    userPrefsV2.getToken(),
                    babyPrefs.babyId
                )

                // Unlike the on-demand plan, success here changes no stored preference.
                if (response.isSuccessful) {
                    emit(Result.success(Unit))
                } else {
                    // For example, a 500 reply yields the message "Error creating articles plan:
                    // 500".
                    emit(Result.failure(Throwable("Error creating articles plan: ${response.code()}")))
                }
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }
}
