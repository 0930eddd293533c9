/*
 * Saves one milestone answer for the current baby through MilestoneServiceV4 and reports the
 * outcome as a cold Flow of a single Result. As in the skill-viewed interactor, prefs are read on
 * collection and the call runs on ioDispatcher. Both error responses and thrown exceptions end as
 * Result.failure.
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

class SaveMilestoneAnswerInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val milestoneService: MilestoneServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun saveMilestoneAnswer(initialAssessmentId: Int, milestoneId: Int, done: Boolean): Flow<Result<Unit>> {
        return flow {
            val response = milestoneService.saveMilestoneAnswer(
                userPrefsV2.getToken(),
                babyPrefs.getBabyId(),
                initialAssessmentId,
                milestoneId,
                if (done) 1 else 0
            )
            if (response.isSuccessful) {
                emit(Result.success(Unit))
            } else {
                emit(Result.failure(Throwable("Error while saving milestone answer, error code: ${response.code()}")))
            }
        }.catch { exception ->
            emit(Result.failure(exception))
        }.flowOn(ioDispatcher)
    }
}
