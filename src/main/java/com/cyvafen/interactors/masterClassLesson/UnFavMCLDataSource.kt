/*
 * Unfavourites one master class lesson for the current baby and reports the outcome as a single
 * Result through a cold Flow. The token and baby id are read only when the flow is collected, and
 * the request runs on the injected dispatcher.
 */
package com.cyvafen.interactors.masterClassLesson

import com.cyvafen.api.MasterClassServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UnFavMCLDataSource(
    private val masterClassServiceV6: MasterClassServiceV6,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun unFavMCL(
        masterClassLessonId: Int
    ): Flow<Result<Any?>> = flow {
        val response = masterClassServiceV6.unFavMLC(
            userPrefsV2.getToken(),
            masterClassLessonId,
            babyPrefs.babyId
        )
        if (response.isSuccessful) {
            emit(Result.success(response.body()?.data))
        } else {
            // An unsuccessful status becomes a failure carrying its code, so a 404 gives a message
            // ending in 404.
            emit(Result.failure(Throwable("Error marking UnFav master class lesson, error code: ${response.code()}")))
        }
    }.catch {
        // Any exception thrown upstream is delivered as a failed result
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
