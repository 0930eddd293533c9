/*
 * Deletes a family membership through the family API and reports the outcome as a one-value Flow
 * of Result. The token and family id are read from preferences only when the flow is collected.
 * The HTTP call runs on the injected IO dispatcher. Non-2xx responses and thrown exceptions both
 * reach the collector as failures, not as errors.
 */
package com.cyvafen.interactors.myFamily

import com.cyvafen.api.FamilyService
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.myFamily.response.DeleteFamilyMembershipResponseBody
import kotlin.Result.Companion.failure
import kotlin.Result.Companion.success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeleteFamilyMembershipDataSource(
    private val familyService: FamilyService,
    private val userPrefsV2: IUserPrefsV2,
    private val familyPrefs: IFamilyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun deleteFamilyMembership(membershipId: Int): Flow<Result<DeleteFamilyMembershipResponseBody>> =
        flow {
            val result = familyService.deleteFamilyMembership(
                token = userPrefsV2.getToken(),
                familyId = familyPrefs.getFamilyId(),
                membershipId = membershipId
            )
            if (result.isSuccessful) {
                // The non-null assertion throws on a successful response with no body, and the
                // catch below turns that into a failure.
                emit(success(result.body()!!.data))
            } else {
                emit(failure(Throwable("Error deleting family, error code: ${result.code()}")))
            }
        }.catch {
            emit(failure(it))
        }.flowOn(ioDispatcher)
}
