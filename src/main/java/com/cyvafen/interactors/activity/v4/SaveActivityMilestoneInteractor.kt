/*
 * Saves the current baby's answer to a milestone through the v4 activity service and emits one
 * Result per collection. A successful response gives success, another status gives a failure
 * naming its code, and a thrown exception gives a failure wrapping it.
 */
package com.cyvafen.interactors.activity.v4

import com.cyvafen.api.ActivityServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SaveActivityMilestoneInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val activityService: ActivityServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun saveMilestone(milestoneId: Int, answer: Int): Flow<Result<Unit>> {
        return flow {
            // The auth token and baby id come from preferences when collection starts, so the
            // answer is saved for whichever baby is stored at that moment.
            val response = activityService.saveMilestone(
                userPrefsV2.getToken(),
                babyPrefs.babyId,
                milestoneId,
                answer
            )
            if (response.isSuccessful) emit(Result.success(Unit))
            else emit(Result.failure(Throwable("Save milestone error, error code: ${response.code()}")))
        }.catch {
            // catch comes before flowOn, so both the request and this handler run on ioDispatcher.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
    }
}
