/*
 * Reports a viewed master class lesson to the catalog service, using the stored token and the
 * given lesson id and update request, and wraps the outcome in a flow that emits one Result.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.catalog.LessonUpdateRequest
import com.cyvafen.model.catalog.response.Data
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MasterClassViewDataSource(
    private val catalogServiceV4: CatalogServiceV4,
    private val userPrefsV2: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * The request runs only when the flow is collected, and it runs on the IO dispatcher. Errors
     * thrown by the token lookup or the call are emitted as a failure instead of being thrown.
     */
    fun masterClassViewed(lessonUpdateRequest: LessonUpdateRequest, lessonId: Int) = flow {
        val response = catalogServiceV4.masterClassViewed(
            userPrefsV2.getToken(),
            lessonId,
            lessonUpdateRequest
        )
        if (response.isSuccessful) {
            // A successful response with no body gives success(null).
            emit(Result.success(response.body()?.data))
        } else {
            // The failure message includes the HTTP status code, for example 404.
            emit(Result.failure(Throwable("Error updating master class lesson, error code: ${response.code()}")))
        }
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)

}
