/*
 * Loads the memberships of the family whose id is stored in the family prefs, authenticated with
 * the user's token, through a cold Flow that repeats the request on the injected dispatcher on
 * each collection.
 */
package com.cyvafen.interactors.myFamily

import com.cyvafen.api.FamilyService
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.myFamily.response.MembershipsResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetFamilyMembersDataSource(
    private val familyService: FamilyService,
    private val userPrefsV2: IUserPrefsV2,
    private val familyPrefs: IFamilyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun getFamilyMembers(): Flow<Result<MembershipsResponse?>> = flow {
        val response =
            familyService.getFamilyMemberships(userPrefsV2.getToken(), familyPrefs.familyId)
        // A 2xx reply with no body or data still succeeds with null; other codes become a failure
        // holding only the HTTP code.
        if (response.isSuccessful) emit(Result.success(response.body()?.data))
        else emit(Result.failure(Throwable("Error getting families, error code: ${response.code()}")))
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)
}
