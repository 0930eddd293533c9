/*
 * Renames a family account on the backend and reports the result as a Flow that emits one Boolean,
 * reading the token from user preferences and running the request and its error handling on
 * ioDispatcher.
 */
package com.cyvafen.interactors.myFamily

import com.cyvafen.api.FamilyService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.myFamily.request.UpdateFamilyNameRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateFamilyNameDatasource(
    private val familyService: FamilyService,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun updateFamilyName(familyName: String, accountId: Int): Flow<Boolean> =
        flow {
            val token = userPrefs.getToken()
            val updateFamilyNameRequest = UpdateFamilyNameRequest(familyName)
            val response = familyService.updateFamilyName(token, accountId, updateFamilyNameRequest)
            // True only for a 2xx response; the response body is ignored.
            emit(response.isSuccessful)
        }.catch {
            // Exceptions also yield false, so callers cannot tell a network error from a rejected
            // request.
            emit(false)
        }.flowOn(ioDispatcher)
}
