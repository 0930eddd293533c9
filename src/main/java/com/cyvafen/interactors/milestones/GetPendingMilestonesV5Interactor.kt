/*
 * Fetches the stored baby's pending milestone skills for the daily_dap scope in the user's
 * language, emitting them as a Result on the IO dispatcher, with HTTP errors and exceptions turned
 * into failures.
 */
package com.cyvafen.interactors.milestones

import com.cyvafen.api.MilestoneServiceV5
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.milestones.response.Skill
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetPendingMilestonesV5Interactor(
    private val milestoneServiceV5: MilestoneServiceV5,
    private val babyPrefs: IBabyPrefs,
    private val userPrefsV2: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher,
) {

    fun getPendingMilestones(): Flow<Result<List<Skill>>> = flow {
        val response = milestoneServiceV5.getPendingMilestones(
            userPrefsV2.getToken(),
            babyPrefs.getBabyId(),
            SCOPE_DAILY_DAP,
            userPrefsV2.getLanguage(),
        )
        if (response.isSuccessful) {
            // A missing body, data or skills list gives success with an empty list, so an empty
            // result cannot be told apart from an absent payload.
            val skills = response.body()?.data?.skills.orEmpty()
            emit(Result.success(skills))
        } else {
            emit(Result.failure(Throwable("Error getting pending milestones, code: ${response.code()}")))
        }
    }.catch {
		// Upstream exceptions become a failure Result, so collectors only need to handle Result.
		emit(Result.failure(it))
	}.flowOn(ioDispatcher)

    companion object {
		private const val SCOPE_DAILY_DAP = "daily_dap"
	}
}
