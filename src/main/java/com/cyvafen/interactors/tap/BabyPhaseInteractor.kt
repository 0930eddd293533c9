/*
 * Fetches the baby phase for one start date from the activity plan service and exposes it as a
 * cold Flow of Result, run on the injected dispatcher. The token, baby id and language are read
 * from the preference stores each time the flow is collected, and any thrown error becomes a
 * failure result.
 */
package com.cyvafen.interactors.tap

import com.cyvafen.api.TodayActivityPlanService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.tap.BabyPhase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BabyPhaseInteractor(
    private val babyPrefs: IBabyPrefs,
    private val userPrefsV2: IUserPrefsV2,
    private val todayActivityPlanService: TodayActivityPlanService,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun getBabyPhase(date: String): Flow<Result<BabyPhase?>> = flow {
        val response = todayActivityPlanService.getBabyPhase(
            authorization = userPrefsV2.getToken(),
            babyId = babyPrefs.babyId,
            startDate = date,
            language = userPrefsV2.language
        )
        if (response.isSuccessful) {
            // A missing body or missing phase still counts as success, carrying null.
            emit(Result.success(response.body()?.phase))
        } else {
            emit(Result.failure(Throwable("Error getting baby phase, error code: ${response.code()}")))
        }
    }.catch { emit(Result.failure(it)) }.flowOn(ioDispatcher)
}
