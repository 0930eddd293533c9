/*
 * Fetches the carousel contents of one subcategory and reports the outcome as a single Result
 * through a cold Flow, so the request runs again on each collection. The call pairs the caller's
 * subcategory id with the token, baby id and language read from preferences at collection time.
 * Unsuccessful responses and thrown exceptions both become failures, and the work runs on the
 * injected dispatcher.
 */
package com.cyvafen.interactors.masterClassLesson

import com.cyvafen.api.MasterClassServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.masterClassLesson.SubcategoryCarouselContentResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SubcategoryCarouselDataSource(
    private val masterClassServiceV6: MasterClassServiceV6,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun getSubcategoryCarouselContents(subcategoryId: Int): Flow<Result<SubcategoryCarouselContentResponse?>> =
        flow {
            val response = masterClassServiceV6.getSubcategoryCarouselContents(
                userPrefsV2.getToken(),
                subcategoryId,
                babyPrefs.babyId,
                userPrefsV2.language
            )
            if (response.isSuccessful) {
                // A successful response with no body or no data still counts as success, with a
                // null value.
                emit(Result.success(response.body()?.data))
            } else {
                emit(Result.failure(Throwable("Error getting subcategory carousel contents, error code: ${response.code()}")))
            }
        }.catch {
            // Any exception thrown upstream is delivered as a failed result
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
}
