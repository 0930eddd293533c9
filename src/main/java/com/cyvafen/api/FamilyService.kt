package com.cyvafen.api

import com.cyvafen.model.families.CreateFamilyBody
import com.cyvafen.model.families.CreateFamilyResponse
import com.cyvafen.model.myFamily.request.UpdateFamilyNameRequest
import com.cyvafen.model.myFamily.request.UpdateMembershipRequest
import com.cyvafen.model.myFamily.response.DefaultFamilyResponseBody
import com.cyvafen.model.myFamily.response.DeleteFamilyData
import com.cyvafen.model.myFamily.response.DeleteFamilyMembershipResponseBody
import com.cyvafen.model.myFamily.response.LeaveFamilyResponseBody
import com.cyvafen.model.myFamily.response.MembershipsResponse
import com.cyvafen.model.vidas.FamilySettingsResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Families and their memberships: create, rename, make default, delete or leave a family, list
 * and update its members, and read its settings for a baby or pregnancy.
 */
interface FamilyService {

    @POST("families")
    fun createFamily(
        @Header("Authorization") authorization: String,
        @Body body: CreateFamilyBody
    ): Single<CreateFamilyResponse>

    /**
     * Same endpoint as [createFamily]; an HTTP error is thrown as HttpException.
     */
    @POST("families")
    suspend fun newCreateFamily(
        @Header("Authorization") authorization: String,
        @Body body: CreateFamilyBody
    ): CreateFamilyResponse

    @PUT("families/{family_id}")
    suspend fun updateFamilyName(
        @Header("Authorization") token: String,
        @Path("family_id") familyId: Int,
        @Body body: UpdateFamilyNameRequest
    ): Response<Any>

    @POST("families/{family_id}/default")
    suspend fun setDefaultFamily(
        @Header("Authorization") token: String,
        @Path("family_id") familyId: Int
    ): Response<CyvafenDataResponse<DefaultFamilyResponseBody>>

    @DELETE("families/{family_id}")
    suspend fun deleteFamily(
        @Header("Authorization") authorization: String,
        @Path("family_id") familyId: Int
    ): Response<CyvafenDataResponse<DeleteFamilyData>>

    @GET("families/{family_id}/memberships")
    suspend fun getFamilyMemberships(
        @Header("Authorization") token: String,
        @Path("family_id") familyId: Int
    ): Response<CyvafenDataResponse<MembershipsResponse>>

    @PUT("families/{family_id}/memberships/{membership_id}")
    suspend fun updateMembership(
        @Header("Authorization") token: String,
        @Path("family_id") familyId: Int,
        @Path("membership_id") membershipId: Int,
        @Body body: UpdateMembershipRequest
    ): Response<Any>

    /**
     * Removes a member from the family.
     */
    @DELETE("families/{family_id}/memberships/{membership_id}")
    suspend fun deleteFamilyMembership(
        @Header("Authorization") token: String,
        @Path("family_id") familyId: Int,
        @Path("membership_id") membershipId: Int
    ): Response<CyvafenDataResponse<DeleteFamilyMembershipResponseBody>>

    /**
     * Removes the user's own membership, by its id.
     */
    @DELETE("families/{family_id}/memberships/{membership_id}")
    suspend fun leaveFamily(
        @Header("Authorization") token: String,
        @Path("family_id") familyId: Int,
        @Path("membership_id") membershipId: Int
    ): Response<CyvafenDataResponse<LeaveFamilyResponseBody>>

    /**
     * Settings for a born baby (babyId) or a pregnancy (pregnancyId); the other id is null and
     * left out of the query.
     */
    @GET("families/{family_id}/settings")
    fun getFamilySettings(
        @Header("Authorization") token: String,
        @Path("family_id") familyId: Int,
        @Query("baby_id") babyId: Int?,
        @Query("pregnancy_id") pregnancyId: Int?,
        @Query("locale") locale: String
    ): Single<CyvafenDataResponse<FamilySettingsResponse>>
}
