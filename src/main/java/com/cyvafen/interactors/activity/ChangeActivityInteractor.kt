/*
 * Swaps a planned activity for another one for the stored baby, posting the change with the user's
 * token and language and emitting one success or failure Result on the IO dispatcher.
 */
package com.cyvafen.interactors.activity

import com.cyvafen.api.ApiService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ChangeActivityInteractor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val apiService: ApiService,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun changeActivity(
        newActivityId: Int,
        instanceId: Int,
        changeOption: String
    ): Flow<Result<Unit>> =
        flow {
            // The token, baby id and language are read when the flow is collected, not when
            // changeActivity is called, so each collection uses the currently stored values.
            val token = userPrefs.getToken()
            val babyId = babyPrefs.getBabyId()
            val language = userPrefs.getLanguage()

            // The plan entry being replaced is named by its instance id.
            val response = apiService.postChangeNewActivity(
                token, babyId, instanceId, newActivityId, changeOption, language
            )

            if (response.isSuccessful) {
                emit(Result.success(Unit))
            } else {
                // A non-successful response is reported with its status code, while thrown errors
                // are turned into failures by the catch below.
                emit(Result.failure(Throwable("changeActivity code result: ${response.code()}")))
            }
        }.catch {
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
}
