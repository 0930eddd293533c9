/*
 * Sends a family invitation through the membership service and reduces the outcome to a Success
 * holding the returned membership or a Failure holding the error. Errors from the request arrive
 * as Failure values, not as onError.
 */
package com.cyvafen.interactors.user

import com.cyvafen.api.MembershipService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.membership.InvFamilyBody
import com.cyvafen.model.membership.Membership
import io.reactivex.rxjava3.core.Single

class InviteMemberInteractor(
    private val memberService: MembershipService,
    private val userPrefsV2: IUserPrefsV2,
) {

    fun inviteNewMember(familyId: Int, inviteFamilyBody: InvFamilyBody) : Single<Result> {
        return memberService
            .postInviteMembership(userPrefsV2.getToken(), familyId, inviteFamilyBody)
            .map { apiResponse -> Result.Success(apiResponse.data.membership) as Result}
            .onErrorReturn { error -> Result.Failure(error) }
    }

    sealed class Result {
        data class Success(val membership: Membership): Result()
        data class Failure(val t: Throwable) : Result()
    }

}
