/*
 * Deletes a family through the family service and exposes the outcome as a one-item Flow of Kotlin
 * Result, run on the IO dispatcher. The catch turns errors from the token lookup and the request
 * into failures, so collectors receive a Result rather than an exception.
 */
package com.cyvafen.interactors.myFamily

import com.cyvafen.api.FamilyService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.myFamily.response.DeleteFamilyData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeleteFamilyDataSource(
    private val familyService: FamilyService,
    private val userPrefsV2: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun deleteFamily(familyId: Int): Flow<Result<DeleteFamilyData?>> {
        return flow {
            val token = userPrefsV2.getToken()
            val response = familyService.deleteFamily(
                authorization = token,
                familyId = familyId
            )
            if (response.isSuccessful) {
                // Success may carry null when the response body or its data field is absent.
                emit(Result.success(response.body()?.data))
            } else {
                // Non-successful status codes become failures whose message includes the code.
                emit(Result.failure(Throwable("Error deleting family, error code: ${response.code()}")))
            }
        }.catch { e ->
            emit(Result.failure(e))
        }.flowOn(ioDispatcher)
    }
}
