/*
 * Manages family memberships: listing members, inviting, answering invitations, changing a
 * member's role, leaving or removing, reading one member's stats, and listing pending requests.
 * Every call returns an Rx type that sends on subscribe. Most calls take a family id in the path,
 * and those that target one membership add a membership id.
 */
package com.cyvafen.api

import com.cyvafen.model.common.MessageCodeResponse
import com.cyvafen.model.membership.InvFamStatusBody
import com.cyvafen.model.membership.InvFamilyBody
import com.cyvafen.model.membership.MemberInviteResponse
import com.cyvafen.model.membership.MemberStatResponse
import com.cyvafen.model.membership.MembershipResponse
import com.cyvafen.model.membership.MembershipResponseV2
import com.cyvafen.model.membership.UpdateRoleMemberBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MembershipService {
    @GET("families/{family_id}/memberships")
    fun getListMembership(
            @Header("Authorization") authorization: String,
            @Path("family_id") familyID: Int
    ): Single<MembershipResponse>

    /**
     * DELETE on one membership returns a Completable, so success carries no body and is signalled
     * only by completion.
     */
    @DELETE("families/{family_id}/memberships/{membership_id}")
    fun deleteLeaveFamily(
            @Header("Authorization") authorization: String,
            @Path("family_id") familyID: Int,
            @Path("membership_id") membershipID: Int
    ): Completable

    @POST("families/{family_id}/memberships")
    fun postInviteMembership(
            @Header("Authorization") authorization: String,
            @Path("family_id") family_id: Int,
            @Body invFamilyBody: InvFamilyBody
    ): Single<MemberInviteResponse>

    /**
     * The status change targets the family's memberships/status path, so the invitation it answers
     * must come from the InvFamStatusBody, not the URL.
     */
    @PUT("families/{family_id}/memberships/status")
    fun putInviteStatus(
            @Header("Authorization") authorization: String,
            @Path("family_id") family_id: Int,
            @Body invFamStatusBody: InvFamStatusBody
    ): Single<MessageCodeResponse>

    @PUT("families/{family_id}/memberships/{membership_id}")
    fun putUpdateRoleMember(
            @Header("Authorization") authorization: String,
            @Path("family_id") family_id: Int,
            @Path("membership_id") membership_id: Int,
            @Body updateRoleMemberBody: UpdateRoleMemberBody
    ): Single<MessageCodeResponse>

    /**
     * Uses the same path as putUpdateRoleMember but reads it with GET, adding a locale query for
     * the returned stats.
     */
    @GET("families/{family_id}/memberships/{membership_id}")
    fun  getMemberStats(
            @Header("Authorization") authorization: String,
            @Path("family_id") family_id: Int,
            @Path("membership_id") membership_id: Int,
            @Query("locale") locale: String
    ): Single<MemberStatResponse>

    /**
     * Same endpoint as getPendingRequests, but the result is parsed into the older
     * MembershipResponse instead of MembershipResponseV2.
     */
    @GET("families/pending_requests")
    @Deprecated("")
    fun getPendingFamily(@Header("Authorization") authorization: String): Single<MembershipResponse>

    @GET("families/pending_requests")
    fun getPendingRequests(@Header("Authorization") authorization: String): Single<MembershipResponseV2>
}
