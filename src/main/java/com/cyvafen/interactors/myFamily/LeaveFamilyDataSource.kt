/*
 * Asks the family service to remove a membership from a family, wrapping the reply in a Result
 * emitted by a cold Flow on the injected dispatcher, so each collection sends a new leave request.
 */
package com.cyvafen.interactors.myFamily

import com.cyvafen.api.FamilyService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.myFamily.response.LeaveFamilyResponseBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LeaveFamilyDataSource(
    private val familyService: FamilyService,
    private val userPrefsV2: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun leaveFamily(familyId: Int, membershipId: Int): Flow<Result<LeaveFamilyResponseBody?>> = flow {
        val response =
            familyService.leaveFamily(userPrefsV2.getToken(), familyId, membershipId)
        if (response.isSuccessful) emit(Result.success(response.body()?.data))
        else emit(Result.failure(Throwable("Error deleting family, error code: ${response.code()}")))
    }.catch { e -> emit(Result.failure(e)) }.flowOn(ioDispatcher)
}
