/*
 * Fetches one page of the user's saved content for a category, sending the token, the user's
 * language and the current baby or pregnancy id. The result travels as a Result through a cold
 * Flow run on the injected dispatcher, and thrown errors become failures.
 */
package com.cyvafen.interactors.myFamily

import com.cyvafen.api.MyFamilyApiV5
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.myFamily.response.FavoriteContentResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetSavedContentDataSource(
    private val myFamilyApiV5: MyFamilyApiV5,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun getFavoriteContent(category: Int, pageSize: Int, pageNumber: Int): Flow<Result<FavoriteContentResponse?>> = flow {
        val response = myFamilyApiV5.getFavoriteContent(
            bearer_key = userPrefsV2.getToken(),
            locale = userPrefsV2.language,
            category = category,
            pageNumber = pageNumber,
            pageSize = pageSize,
            babyId = if (!babyPrefs.isPrenatal) babyPrefs.babyId else null,
            pregnancyId = if (babyPrefs.isPrenatal) babyPrefs.babyId else null
        )
        if (response.isSuccessful) emit(Result.success(response.body()?.data))
        else emit(Result.failure(Throwable("Error getting favorite content, error code: ${response.code()}")))
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)
}
