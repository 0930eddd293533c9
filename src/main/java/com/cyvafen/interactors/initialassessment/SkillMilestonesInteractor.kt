/*
 * Fetches the initial-assessment milestones for one skill of the current baby and sends the baby's
 * answers back. Both calls are authorized with the user's token and the baby id read from prefs.
 * getSkillMilestones returns a cold Flow that emits one Result per collection, runs the request on
 * ioDispatcher, and turns thrown exceptions into failures. sendSkillMilestoneAnswer calls the
 * service directly.
 */
package com.cyvafen.interactors.initialassessment

import com.cyvafen.api.SkillService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.milestones.SaveObMilestoneBody
import com.cyvafen.model.skill.Skill
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SkillMilestonesInteractor(
        private val userPrefs: IUserPrefsV2,
        private val babyPrefs: IBabyPrefs,
        private val skillService: SkillService,
        private val ioDispatcher: CoroutineDispatcher
) {

    suspend fun getSkillMilestones(skillId: Int): Flow<Result<Skill?>> =
            flow {
                with(
                        skillService.getInitialAssessmentsBySkill(
                                bearerToken = userPrefs.getToken(),
                                babyId = babyPrefs.babyId,
                                skillId = skillId,
                                locale = userPrefs.language
                        )
                ) {
                    // Only the first skill of the first area is used, so a missing body, data,
                    // areas list or skills list gives success(null) rather than a failure.
                    if (isSuccessful) body()?.data?.areas.orEmpty()
                            .getOrNull(0)?.skills.orEmpty()
                            .getOrNull(0)
                            .let { skill ->
                                emit(Result.success(skill))
                            }
                    else emit(
                            Result.failure(
                                    Throwable("getSkillMilestones errorCode ${this.code()}")
                            )
                    )
                }
            }.catch { e ->
                emit(Result.failure(e))
            }.flowOn(ioDispatcher)

    /**
     * The service's response is discarded, and any exception from the call reaches the caller.
     */
    suspend fun sendSkillMilestoneAnswer(body: SaveObMilestoneBody) {
        skillService.sendSkillAnswer(
                auth = userPrefs.getToken(),
                baby_id = babyPrefs.babyId,
                body = body
        )
    }
}
