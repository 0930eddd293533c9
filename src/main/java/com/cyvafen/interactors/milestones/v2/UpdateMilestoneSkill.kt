/*
 * Sends one milestone answer for the baby stored in preferences to a remote service and reports
 * the outcome as a single Result in a cold Flow. The request runs on the injected dispatcher, and
 * both unsuccessful responses and thrown exceptions become failure values rather than flow errors.
 */
package com.cyvafen.interactors.milestones.v2

import com.cyvafen.api.MilestoneServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import kotlin.Result.Companion.failure
import kotlin.Result.Companion.success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateMilestoneSkill constructor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val milestoneService: MilestoneServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun updateMilestoneSkill(milestoneId: Int, answer: Boolean): Flow<Result<Unit>> {
        return flow {
            // The token and baby id are read when the flow is collected, so each collection sends
            // a fresh request.
            val response = milestoneService.updateSkillMilestone(bearerKey = userPrefsV2.getToken(),
                babyId = babyPrefs.babyId,
                milestoneId = milestoneId,
                answer = answer)
            if (response.isSuccessful) {
                emit(success(Unit))
            } else {
                // A 404 response, for example, emits a failure whose message ends with "code 404".
                emit(failure(Throwable("Error while updating skill, code ${response.code()}")))
            }
        }.catch { exception ->
            emit(failure(exception))
        }.flowOn(ioDispatcher)
    }

}
