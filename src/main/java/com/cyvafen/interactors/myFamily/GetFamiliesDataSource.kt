/*
 * Fetches the current user's families with the stored token and emits one Result per collection,
 * on the injected dispatcher. A non-success status becomes a failure carrying the code, and any
 * thrown exception is caught and emitted as a failure too.
 */
package com.cyvafen.interactors.myFamily

import com.cyvafen.api.MyFamilyApiV5
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.myFamily.response.FamiliesResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetFamiliesDataSource(
    private val myFamilyApiV5: MyFamilyApiV5,
    private val userPrefsV2: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun getFamilies() : Flow<Result<FamiliesResponse?>> = flow {
        val response = myFamilyApiV5.getFamilies(
            bearer_key = userPrefsV2.getToken()
        )
        if (response.isSuccessful) {
            // Success can still carry null when the body or its data field is missing.
            emit(Result.success(response.body()?.data))
        } else {
            emit(
                Result.failure(
                    Throwable("Error getting families, error code: ${response.code()}")
                )
            )
        }
    }.catch { error ->
        emit(Result.failure(error))
    }.flowOn(ioDispatcher)
}
