/*
 * Fetches the progress data of one assessment area for the selected baby, in the user's language.
 * The result is emitted once as a Result on the injected dispatcher.
 */
package com.cyvafen.interactors.initialassessment

import com.cyvafen.api.IAServiceV5
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.initialassessment.AreaSkillsProgress
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AreaDopamineDataSource(
    private val iaServiceV5: IAServiceV5,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun getIADopamineByArea(areaId: Int): Flow<Result<AreaSkillsProgress?>> = flow {
        val response = iaServiceV5.getIADopamineByArea(userPrefs.getToken(), babyPrefs.babyId, areaId, userPrefs.language)
        if (response.isSuccessful) {
            // A successful reply with no body or no data yields success(null), not a failure,
            // which is why the result type is nullable.
            emit(Result.success(response.body()?.data))
        } else {
            // Only the HTTP code is kept in the message. Thrown errors are caught below and
            // emitted the same way.
            emit(Result.failure(Throwable("Error while getting IA dopamine by area, error code: ${response.code()}")))
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
