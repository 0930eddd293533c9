/*
 * Sends the favourite request on the IO dispatcher for the baby read from prefs at collection
 * time. Both non-2xx replies and thrown errors become a single Result.failure, so collectors never
 * receive an exception.
 */
package com.cyvafen.interactors.masterClassLesson

import com.cyvafen.api.MasterClassServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FavMCLDataSource @Inject constructor(
    private val masterClassServiceV6: MasterClassServiceV6,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Marks a master class lesson as favourite for the current baby and emits one result; a
     * success without payload carries Unit.
     */
    fun favMCL(masterClassLessonId: Int): Flow<Result<Any>> = flow {
        val response = masterClassServiceV6.favMCL(
            userPrefsV2.getToken(),
            masterClassLessonId,
            babyPrefs.babyId
        )
        if (response.isSuccessful) {
            // A 2xx reply with no body, or with null data, still counts as success. Unit keeps the
            // Result value non-null.
            emit(Result.success(response.body()?.data ?: Unit))
        } else {
            emit(Result.failure(Throwable("Error marking Fav master class lesson, error code: ${response.code()}")))
        }
    }.catch {
        // Errors thrown by the request itself, such as network failures, are emitted here as a
        // failure.
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
