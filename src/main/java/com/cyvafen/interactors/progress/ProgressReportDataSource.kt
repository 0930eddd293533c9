package com.cyvafen.interactors.progress

import com.cyvafen.api.IAServiceV5
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ProgressReportDataSource(
    private val iaServiceV5: IAServiceV5,
    private val babyPrefs: IBabyPrefs,
    private val userPrefsV2: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun getProgressReport(): Flow<Result<InputStream?>> = flow {
        val response = iaServiceV5.getProgressReport(
            authorization = userPrefsV2.getToken(),
            babyId = babyPrefs.getBabyId(),
            locale = userPrefsV2.getLanguage()
        )

        if (response.isSuccessful) {
            emit(Result.success(response.body()?.byteStream()))
        } else {
            emit(Result.failure(Throwable("Error getting report, error code: ${response.code()}")))
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
