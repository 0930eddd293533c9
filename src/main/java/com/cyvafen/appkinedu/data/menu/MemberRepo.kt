/*
 * Sends a family's membership requests to MembershipService, each with an authorization header
 * built from the access token in IUserPrefs at the moment the method is called. The repo keeps no
 * state: every method builds one Single or Completable and returns it. Role changes wrap the bare
 * role id in an UpdateRoleMemberBody, and stats requests add the language stored in IUserPrefs.
 */
package com.cyvafen.appkinedu.data.menu

import com.cyvafen.api.BabyService
import com.cyvafen.api.MembershipService
import com.cyvafen.data.IUserPrefs
import com.cyvafen.model.common.MessageCodeResponse
import com.cyvafen.model.membership.InvFamStatusBody
import com.cyvafen.model.membership.InvFamilyBody
import com.cyvafen.model.membership.MemberInviteResponse
import com.cyvafen.model.membership.MemberStatResponse
import com.cyvafen.model.membership.MembershipResponse
import com.cyvafen.model.membership.UpdateRoleMemberBody
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Calls are returned unsubscribed; callers pick the schedulers.
 */
class MemberRepo(
    private val memberService: MembershipService,
    private val babyService: BabyService,
    private val userPrefs: IUserPrefs,
    private val scheduler: SchedulerProvider,
    private val disposable: CompositeDisposable
) : IMemberRepo {

    // Header format is "Token token=<accessToken>".
    private val token: String
        get() = "Token token=${userPrefs.accessToken}"

    /**
     * Lists the family's members; a token stored later applies only to calls made after it.
     */
    override fun listOfMemberFamily(familyId: Int): Single<MembershipResponse> =
        memberService.getListMembership(token, familyId)

    override fun inviteNewMember(familyId: Int, invFamilyBody: InvFamilyBody): Single<MemberInviteResponse> =
        memberService.postInviteMembership(token, familyId, invFamilyBody)

    override fun answerInviteMember(familyId: Int, invFamStatusBody: InvFamStatusBody): Single<MessageCodeResponse> =
        memberService.putInviteStatus(token, familyId, invFamStatusBody)

    /**
     * The role id is not sent on its own but inside an UpdateRoleMemberBody built here.
     */
    override fun updateRoleMember(familyId: Int, memberId: Int, roleLEvelId: Int): Single<MessageCodeResponse> =
        memberService.putUpdateRoleMember(token, familyId, memberId, UpdateRoleMemberBody(roleLEvelId))

    /**
     * The stats come in the user's language.
     */
    override fun getMemberStats(familyId: Int, memberId: Int): Single<MemberStatResponse> =
        memberService.getMemberStats(token, familyId, memberId, userPrefs.language)

    /**
     * Completes with no body on success; a failed request arrives as the Completable's error.
     */
    override fun leaveFamily(familyId: Int, memberId: Int): Completable =
        memberService.deleteLeaveFamily(token, familyId, memberId)
}
