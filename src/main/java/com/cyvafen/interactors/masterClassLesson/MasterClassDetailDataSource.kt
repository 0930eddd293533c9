/*
 * Fetches one master class lesson's detail as a single-result Flow. The token, baby id and
 * language are read from the prefs each time the flow is collected. The request runs on
 * ioDispatcher through flowOn, and catch turns any exception thrown upstream into a failed Result.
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
import com.cyvafen.model.masterClassLesson.MasterClasLessonDetailResponse

class MasterClassDetailDataSource @Inject constructor(
    private val masterClassServiceV6: MasterClassServiceV6,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Loads a master class lesson's detail for the current baby in the user's language. A missing
     * body is a failure.
     */
    fun getMCLDetail(masterClassLessonId: Int): Flow<Result<MasterClasLessonDetailResponse>> = flow {
        val response = masterClassServiceV6.getMCLDetail(
            userPrefsV2.getToken(),
            masterClassLessonId,
            babyPrefs.babyId,
            userPrefsV2.language
        )
        val detail = response.body()?.data
        // Both checks matter: a 200 whose body has null data still fails, with a message ending in
        // "error code: 200".
        if (response.isSuccessful && detail != null) {
            emit(Result.success(detail))
        } else {
            emit(Result.failure(Throwable("Error loading master class lesson detail, error code: ${response.code()}")))
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
