package com.cyvafen.interactors.progress

import com.cyvafen.api.IAService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SkippedIAInteractor(
    private val babyPrefs: IBabyPrefs,
    private val userPrefs: IUserPrefsV2,
    private val iaService: IAService,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun hasSkippedIA(): Flow<Result<Boolean>> = flow {
        val response = iaService.hasSkippedIA(userPrefs.getToken(), babyPrefs.getBabyId())
        if (response.isSuccessful) {
            val data = response.body()?.data
            emit(Result.success(data?.isSkipped == true))
        } else {
            emit(Result.failure(Throwable("Error getting skipped IA, ${response.code()}")))
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)

    companion object
}
