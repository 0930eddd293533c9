package com.cyvafen.interactors.classrooms

import com.cyvafen.api.OnlineProgramsService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.onlineprograms.OnlineProgramResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OnlineProgramsInteractor(
    private val userPrefs: IUserPrefsV2,
    private val onlineProgramsService: OnlineProgramsService,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Emits one Result with the online programs on offer in the user's language.
     */
    fun getOnlinePrograms(): Flow<Result<List<OnlineProgramResponse>>> = flow {
        val response = onlineProgramsService.getOnlinePrograms(userPrefs.getToken(), userPrefs.language)
        if (response.isSuccessful) {
            // A null body throws here and is turned into a failure by catch below.
            emit(Result.success(response.body()!!.data.onlinePrograms))
        } else {
            emit(Result.failure(Throwable("Load online programs error, error code: ${response.code()}")))
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
