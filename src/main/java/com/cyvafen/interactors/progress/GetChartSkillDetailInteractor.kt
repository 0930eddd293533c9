/*
 * Fetches one skill's current details for the selected baby and delivers them as a Result in a
 * cold Flow. Each collection sends a fresh request built from the stored token, baby id and
 * language. HTTP errors and thrown exceptions both become Result.failure, and the request runs on
 * the injected dispatcher.
 */
package com.cyvafen.interactors.progress

import com.cyvafen.api.BabyServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.progress.ChartSkill
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.mappers.progress.toChartSkill
import com.cyvafen.utilities.helper.UserExperienceHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetChartSkillDetailInteractor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val babyService: BabyServiceV4,
    private val userExperienceHelper: UserExperienceHelper,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun getCurrentSkillDetails(skillId: Int): Flow<Result<ChartSkill?>> =
        flow {
            val response = babyService.getCurrentSkillDetails(
                token = userPrefs.getToken(),
                babyId = babyPrefs.babyId,
                skillId = skillId,
                locale = userPrefs.language
            )
            if (response.isSuccessful) {
                emit(
                    Result.success(
                        response.body()?.data?.toChartSkill(
                            babyPrefs.babyDevAgeInMonths,
                            userExperienceHelper.isFreemiumVidas,
                        )
                    )
                )
            } else {
                emit(Result.failure(Throwable("Get chart skill error, error code: ${response.code()}")))
            }
        }.catch {
            // Catches network or mapping exceptions thrown upstream, so the flow emits a failure
            // and completes normally instead of ending with an error.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
}
