/*
 * Changes a family member's role and relationship on the backend and emits true or false once. The
 * family id is not a parameter but is read from familyPrefs when the flow is collected, so a
 * family must already be stored there. The token comes from user preferences, and everything
 * upstream of flowOn runs on ioDispatcher.
 */
package com.cyvafen.interactors.myFamily

import com.cyvafen.api.FamilyService
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.myFamily.request.UpdateMembershipRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateMembershipDataSource(
    private val familyService: FamilyService,
    private val userPrefs: IUserPrefsV2,
    private val familyPrefs: IFamilyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun updateMembership(role: Int, relationship: Int, membershipId: Int): Flow<Boolean> =
        flow {
            val token = userPrefs.getToken()
            val updateMembershipRequest = UpdateMembershipRequest(
                role,
                relationship
            )
            // Read inside the flow, so each collection uses whichever family is stored at that
            // moment.
            val familyId = familyPrefs.getFamilyId()
            val response = familyService.updateMembership(
                token,
                familyId,
                membershipId,
                updateMembershipRequest
            )
            emit(response.isSuccessful)
        }.catch {
            // Any exception, including one from the preference reads, is reported as false.
            emit(false)
        }.flowOn(ioDispatcher)
}
