/*
 * Declares RxJava Retrofit calls for sign-up, sign-in and password recovery, and for creating,
 * reading, updating, defaulting and deleting families. The email check, sign-up, password and
 * third-party calls carry no Authorization header, while sign-in and every family and user call
 * take one. Each Single or Completable reports a non-2xx status through onError. A family is
 * created either from a JSON body or, with an avatar, from multipart parts.
 */
package com.cyvafen.api

import com.cyvafen.model.auth.GoogleAuthBody
import com.cyvafen.model.facebookAuth.FacebookBody
import com.cyvafen.model.families.CreateFamilyBody
import com.cyvafen.model.families.CreateFamilyResponse
import com.cyvafen.model.families.DefaultFamilyResponse
import com.cyvafen.model.families.FamiliesResponse
import com.cyvafen.model.families.FamilyResponse
import com.cyvafen.model.families.UpdateFamilyResponse
import com.cyvafen.model.password.reset.ResetPasswordBody
import com.cyvafen.model.password.reset.response.ResetPasswordResponse
import com.cyvafen.model.password.restore.RestorePasswordBody
import com.cyvafen.model.user.EmailAvailableResponse
import com.cyvafen.model.user.SignUpBody
import com.cyvafen.model.user.request.UpdateUserInfoBody
import com.cyvafen.model.user.response.UserResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthService {

    @GET("users/email_availability")
    fun checkEmailAvailability(
        @Query("q") email: String
    ): Single<EmailAvailableResponse>

    @POST("auth/signup")
    fun signUp(
        @Body body: SignUpBody
    ): Single<UserResponse>

    @POST("auth/restore_password")
    fun restorePassword(
        @Body body: RestorePasswordBody
    ): Single<UserResponse>

    @POST("auth/reset_password")
    fun resetPassword(
        @Body body: ResetPasswordBody
    ): Single<ResetPasswordResponse>

    /**
     * Sign-in sends its credential verbatim as the Authorization header, with the app instance id
     * as a query parameter.
     */
    @POST("auth/token")
    fun signIn(
        @Header("Authorization") token: String,
        @Query("app_instance_id") appInstanceId: String
    ): Single<UserResponse>

    @POST("families")
    fun postFamily(
        @Header("Authorization") accessToken: String,
        @Body createFamilyBody: CreateFamilyBody
    ): Single<CreateFamilyResponse>

    @Multipart
    @POST("families")
    fun postFamilyWithAvatar(
        @Header("Authorization") accessToken: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Single<CreateFamilyResponse>

    @PUT("users/{user_id}")
    fun updateUser(
        @Header("Authorization") accessToken: String,
        @Path("user_id") userId: Int,
        @Body user: UpdateUserInfoBody
    ): Completable

    /**
     * Google and Facebook sign-in share the auth/third_party path and differ only in the body
     * type.
     */
    @POST("auth/third_party")
    fun googleAuthentication(
        @Body googleAuthBody: GoogleAuthBody
    ): Single<UserResponse>

    @POST("auth/third_party")
    fun signFacebook(
        @Body facebookBody: FacebookBody
    ): Single<UserResponse>

    @GET("families")
    fun getFamilies(
        @Header("Authorization") accessToken: String
    ): Single<FamiliesResponse>

    @GET("families/{family_id}")
    fun getFamilyById(
        @Header("Authorization") accessToken: String,
        @Path("family_id") familyId: Int
    ): Single<FamilyResponse>

    @POST("families/{familyId}/default")
    fun postMakeDefaultFamily(
        @Header("Authorization") accessToken: String,
        @Path("familyId") familyId: Int
    ): Single<DefaultFamilyResponse>

    @DELETE("families/{familyId}")
    fun deleteFamily(
        @Header("Authorization") accessToken: String,
        @Path("familyId") familyId: Int
    ): Single<CreateFamilyResponse>

    /**
     * Updates a family through multipart parts, as postFamilyWithAvatar does, with the family id
     * in the path.
     */
    @Multipart
    @PUT("families/{familyId}")
    fun putFamily(
        @Header("Authorization") accessToken: String,
        @Path("familyId") familyId: Int,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Single<UpdateFamilyResponse>
}
