/*
 * Posts a like or dislike with a comment for a master class lesson and reports the outcome as a
 * single-result Flow run on ioDispatcher. The token and baby id are read from the prefs each time
 * the flow is collected.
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

class RateMLCDataSource @Inject constructor(
    private val masterClassServiceV6: MasterClassServiceV6,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Sends the like or dislike of a master class lesson with its comment for the current baby and
     * emits one result; a success without payload carries Unit.
     */
    fun rateMCL(masterClassLessonId: Int, liked: Boolean, comment: String): Flow<Result<Any>> = flow {
        val response = masterClassServiceV6.rateMLC(
            token = userPrefsV2.getToken(),
            babyId = babyPrefs.babyId,
            id = masterClassLessonId,
            rate = liked,
            comment = comment
        )
        if (response.isSuccessful) {
            // Unlike the detail load, a successful response with no body or no data still
            // succeeds, carrying Unit, which is why the success value is typed Any.
            emit(Result.success(response.body()?.data ?: Unit))
        } else {
            emit(Result.failure(Throwable("Error rating master class lesson, error code: ${response.code()}")))
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
