/*
 * Sends one MilestoneServiceV4 request marking a skill as viewed and exposes the outcome as a cold
 * Flow that emits a single Result. The token and baby id are read from prefs only when the flow is
 * collected, so each collection re-reads them and sends a fresh request on ioDispatcher.
 */
package com.cyvafen.interactors.milestones.v2

import com.cyvafen.api.MilestoneServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MarkMilestoneSkillAsViewedInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val milestoneService: MilestoneServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun markSkillAsViewed(initialAssessmentId: Int, skillId: Int): Flow<Result<Unit>> {
        return flow {
            val response = milestoneService.markSkillAsViewed(
                userPrefsV2.getToken(),
                babyPrefs.getBabyId(),
                initialAssessmentId,
                skillId
            )
            if (response.isSuccessful) {
                emit(Result.success(Unit))
            } else {
                // A non-successful response becomes a failure carrying its code, so code 500 gives
                // a message ending in "error code: 500". A thrown exception becomes a failure
                // through the catch below.
                emit(Result.failure(Throwable("Error while marking skill as viewed, error code: ${response.code()}")))
            }
        }.catch { exception ->
            emit(Result.failure(exception))
        }.flowOn(ioDispatcher)
    }
}
