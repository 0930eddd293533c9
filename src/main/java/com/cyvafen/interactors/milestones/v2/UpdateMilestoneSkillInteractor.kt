package com.cyvafen.interactors.milestones.v2

import com.cyvafen.api.MilestoneServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.milestones.MarkMilestoneDoneResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateMilestoneSkillInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val milestoneService: MilestoneServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Updates the state of a milestone skill (done or not done)
     *
     * @param milestoneId the milestone skill to update
     * @param answer the new state of the milestone
     *
     * @return a Flow of Result<Pair<Int, Int>> holding the AOA week and month
     * */
    fun updateMilestoneSkill(milestoneId: Int, answer: Boolean): Flow<Result<Pair<Int, Int>>> {
        return flow {
            // This call runs only when the flow is collected, on ioDispatcher; anything it throws
            // is emitted as a failure by the catch below.
            val response = milestoneService.updateSkillMilestone(
                userPrefsV2.getToken(),
                babyPrefs.getBabyId(),
                milestoneId,
                answer
            )

            if (response.isSuccessful) {
                val body: MarkMilestoneDoneResponse? = response.body()
                // A successful response with no body, or with these fields missing, reports 0
                // rather than a failure.
                val ageAoaMonth = body?.ageAoaMonth ?: 0
                val ageAoaWeek = body?.ageAoaWeek ?: 0
                // Week comes first and month second, matching the order in the KDoc.
                emit(Result.success((Pair(ageAoaWeek, ageAoaMonth))))
            } else {
                emit(Result.failure(Throwable("Error while updating skill, code ${response.code()}")))
            }
        }.catch { err ->
            emit(Result.failure(err))
        }.flowOn(ioDispatcher)
    }

    companion object
}
