/*
 * Fetches the milestones of one skill for the current baby as a Flow that emits one Result,
 * passing showAllMilestones on as the service's all_milestones flag. A successful response is
 * mapped to pending milestones. An error status or a thrown exception becomes a failure, and the
 * work runs on the injected dispatcher.
 */
package com.cyvafen.interactors.milestones.v2

import com.cyvafen.api.MilestoneServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.initialassessment.Milestones
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.mappers.initialassessment.toPendingMilestones
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetMilestoneSkillInteractor(private val userPrefsV2: IUserPrefsV2,
                                  private val babyPrefs: IBabyPrefs,
                                  private val milestoneService: MilestoneServiceV4,
                                  private val ioDispatcher: CoroutineDispatcher) {

    /**
     * Each collection sends a new request.
     */
    fun getMilestoneSkill(skillId: Int, showAllMilestones: Boolean): Flow<Result<Milestones>> = flow {
        val milestoneResourceResponse =
            milestoneService.getMilestoneSkill(
                bearerKey = userPrefsV2.getToken(),
                babyId = babyPrefs.babyId,
                skillId = skillId,
                locale = userPrefsV2.language,
                all_milestones = showAllMilestones
            )

        if (milestoneResourceResponse.isSuccessful) {
            val milestoneSkill = milestoneResourceResponse.body()?.data
            // A successful response with no body or no data yields an empty Milestones() as a
            // success, whereas the initial assessment fails in that case.
            val pendingMilestones = milestoneSkill?.toPendingMilestones() ?: Milestones()
            emit(Result.success(pendingMilestones))
        } else {
            // The failure message holds only the HTTP status code.
            emit(Result.failure(Throwable("Error while getting milestone skill, error code: ${milestoneResourceResponse.code()}")))
        }
    }.catch { ex ->
        emit(Result.failure(ex))
    }.flowOn(ioDispatcher)
}
