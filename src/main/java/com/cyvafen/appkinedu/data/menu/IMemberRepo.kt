package com.cyvafen.appkinedu.data.menu

import com.cyvafen.model.common.MessageCodeResponse
import com.cyvafen.model.membership.InvFamStatusBody
import com.cyvafen.model.membership.InvFamilyBody
import com.cyvafen.model.membership.MemberInviteResponse
import com.cyvafen.model.membership.MemberStatResponse
import com.cyvafen.model.membership.MembershipResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * A family's memberships: listing, invites, roles, stats and leaving.
 */
interface IMemberRepo {
    fun listOfMemberFamily(familyId: Int): Single<MembershipResponse>

    fun inviteNewMember(familyId: Int, invFamilyBody: InvFamilyBody): Single<MemberInviteResponse>

    /**
     * Answers the pending invite to the family with the status in the body.
     */
    fun answerInviteMember(familyId: Int, invFamStatusBody: InvFamStatusBody): Single<MessageCodeResponse>

    fun updateRoleMember(familyId: Int, memberId: Int, roleLEvelId: Int): Single<MessageCodeResponse>

    fun getMemberStats(familyId: Int, memberId: Int): Single<MemberStatResponse>

    fun leaveFamily(familyId: Int, memberId: Int): Completable
}
