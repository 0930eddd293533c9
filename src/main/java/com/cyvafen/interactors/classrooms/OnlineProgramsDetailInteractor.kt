/*
 * Fetches an online program's details with the user's token and language on the IO dispatcher. It
 * emits the whole response wrapper as a single Result.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.api.CyvafenDataResponse
import com.cyvafen.api.OnlineProgramsService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.onlineprograms.OnlineProgramResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OnlineProgramsDetailInteractor(
    private val userPrefs: IUserPrefsV2,
    private val onlineProgramsService: OnlineProgramsService,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Although it is marked suspend, this only builds a cold flow, and the request runs on each
     * collection.
     */
    suspend fun getOnlineProgram(programId: Int): Flow<Result<CyvafenDataResponse<OnlineProgramResponse>>> = flow<Result<CyvafenDataResponse<OnlineProgramResponse>>> {
        val response = onlineProgramsService.getOnlineProgramDetail(userPrefs.getToken(), programId, userPrefs.language)
        if (response.isSuccessful) {
            val onlineProgramResponse = response.body()!!
            emit(Result.success(onlineProgramResponse))
        } else {
            // The failure message is the raw error body text, which is null when no error body
            // exists.
            emit(Result.failure(Throwable(response.errorBody()?.string())))
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
