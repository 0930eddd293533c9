/*
 * Fetches activity suggestions as a cold Flow. The request runs only when the flow is collected,
 * using the stored token, baby id and language. Every outcome, including thrown exceptions,
 * arrives as a Kotlin Result value, and the work runs on the injected dispatcher.
 */
package com.cyvafen.interactors.activity

import com.cyvafen.api.ApiService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.dap.suggestion.SuggestionResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadActivitySuggestionsInteractor(
        private val userPrefsV2: IUserPrefsV2,
        private val babyPrefs: IBabyPrefs,
        private val apiService: ApiService,
        private val ioDispatcher: CoroutineDispatcher
) {

    fun getActivitySuggestions(
            activityId: Int,
            changeOption: String
    ): Flow<Result<SuggestionResponse>> {
        return flow<Result<SuggestionResponse>> {
            val response = apiService.getActivitySuggestions(
                    userPrefsV2.getToken(), babyPrefs.babyId, activityId, changeOption, userPrefsV2.language)
            if (response.isSuccessful) {
                // The !! throws when a successful response has no body, and the catch below turns
                // that exception into a failure item instead of ending the flow with an error.
                emit(Result.success(response.body()!!.data))
            } else {
                emit(Result.failure(Throwable("getActivitySuggestions error code: ${response.code()}")))
            }
        }.catch {
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
    }
}
