/*
 * Requests the baby's assessment data with both query flags set to true. The flow emits at most
 * one Result, either the first skill of the first area or a failure. The request runs on
 * ioDispatcher and only starts when the flow is collected, and exceptions are turned into failures
 * instead of ending the flow with an error.
 */
package com.cyvafen.interactors.initialassessment

import com.cyvafen.api.IAService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.initialassessment.IAResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

class MainSkillInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val iaService: IAService,
    private val ioDispatcher: CoroutineDispatcher,
    private val babyPrefs: IBabyPrefs,
) {

    companion object {
        private const val MAIN_SKILL_QUERY_PARAM = true
        private const val COMPLETED_SKILLS_QUERY_PARAM = true
    }

    /**
     * Each collection sends a new request. A collector that calls first() gets
     * NoSuchElementException when a successful response has no skill.
     */
    suspend fun getMainSkill() = flow {
        val response: Response<IAResponse> = iaService.getMainSkill(
            userPrefsV2.getToken(),
            babyPrefs.babyId,
            MAIN_SKILL_QUERY_PARAM,
            COMPLETED_SKILLS_QUERY_PARAM
        )
        if (response.isSuccessful) {
            // Only the first skill of the first area is emitted; nothing is emitted when it is missing.
            response.body()?.data?.areas?.firstOrNull()?.skills?.firstOrNull()?.let {
                emit(Result.success(it))
            }
        } else {
            // A non-2xx response becomes a failure that records its status code.
            emit(Result.failure(Throwable("getMainSkill errorCode: ${response.code()}")))
        }
    }.catch { throwable: Throwable ->
        emit(Result.failure(throwable))
    }.flowOn(ioDispatcher)
}
