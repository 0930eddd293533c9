/*
 * Declares user account endpoints for profile edits and reads, deletion, join-by-code onboarding,
 * pending message replies, and assorted flags and attributes. Some calls return RxJava Single or
 * Completable, which fail with an HTTP error on non-2xx replies. Others are suspend functions
 * returning a raw Response that the caller must inspect. Five methods PUT to users/{user_id} with
 * different payloads: a multipart form, a query flag or a JSON body.
 */
package com.cyvafen.api

import com.cyvafen.model.dap.indaps.PendingMessageInteractionBody
import com.cyvafen.model.inapps.InappData
import com.cyvafen.model.onboarding.ConfirmJoinByCodeResponse
import com.cyvafen.model.onboarding.ValidateCodeData
import com.cyvafen.model.user.ExperimentBody
import com.cyvafen.model.user.request.UpdateUserLocaleBody
import com.cyvafen.model.user.request.UpdateUserRemindersBody
import com.cyvafen.model.user.response.UserResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface UserService {

    /**
     * Each field is a separate multipart part and none is nullable, so callers must supply every
     * value as a RequestBody. The role argument is sent under the part name relationship.
     */
    @PUT("users/{user_id}")
    @Multipart
    fun updateUser(
        @Header("Authorization") auth: String,
        @Path("user_id") user_id: Int,
        @Part("name") name: RequestBody,
        @Part("lastname") lastname: RequestBody,
        @Part("locale") locale: RequestBody,
        @Part("birthday") birthday: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part("relationship") role: RequestBody,
        @Part("email") email: RequestBody
    ): Completable

    /**
     * The avatar part has no name in its annotation because a MultipartBody.Part carries its own
     * headers. Like updateUser, the role argument is sent under "relationship".
     */
    @PUT("users/{user_id}")
    @Multipart
    fun updateUserWithAvatar(
        @Header("Authorization") auth: String,
        @Path("user_id") user_id: Int,
        @Part("name") name: RequestBody,
        @Part("lastname") lastname: RequestBody,
        @Part("locale") locale: RequestBody,
        @Part("birthday") birthday: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part("relationship") role: RequestBody,
        @Part avatar: MultipartBody.Part,
        @Part("email") email: RequestBody
    ): Completable

    @GET("users/{user_id}")
    fun getUser(
        @Header("Authorization") auth: String,
        @Path("user_id") user_id: Int
    ): Single<UserResponse>

    /**
     * Completable carries no body, so the caller learns only success or an HTTP error.
     */
    @DELETE("users/{user_id}")
    fun deleteUser(
        @Header("Authorization") auth: String,
        @Path("user_id") user_id: Int
    ): Completable

    @GET("join_by_code/validate")
    fun validateCode(
        @Header("Authorization") auth: String,
        @Query("code") code: String
    ): Single<CyvafenDataResponse<ValidateCodeData>>

    /**
     * babyId is a String here, unlike the Int ids elsewhere. Both code and baby_id go in the query
     * string of a POST that has no body.
     */
    @POST("join_by_code/confirm")
    fun joinByCodeConfirmation(
        @Header("Authorization") auth: String,
        @Query("code") code: String,
        @Query("baby_id") babyId: String
    ): Single<CyvafenDataResponse<ConfirmJoinByCodeResponse>>

    /**
     * Hits the same path with the same body as notifyInAppInteraction. Only the call style
     * differs: a Completable here, a suspend Response there.
     */
    @Deprecated("Use notifyInAppInteraction instead")
    @PUT("user/pending_messages/{messageId}")
    fun notifyPendingMessageInteraction(
        @Header("Authorization") auth: String,
        @Path("messageId") messageId: Int,
        @Body body: PendingMessageInteractionBody
    ): Completable

    /**
     * Arguments come in the order value, then key, and key is sent under
     * user_custom_attributes[name]. Swapping the two at a call site sends the name as the value
     * without any error.
     */
    @POST("user_custom_attributes")
    fun sendUserCustomAttributes(
        @Header("Authorization") auth: String,
        @Query("user_custom_attributes[value]") value: String,
        @Query("user_custom_attributes[name]") key: String
    ): Completable

    /**
     * Sends no body or query: the user id in the path is the only data, here and in
     * setUserInitiatedCheckout.
     */
    @POST("users/{user_id}/set_alias")
    fun setUserAlias(
        @Header("Authorization") auth: String,
        @Path("user_id") user_id: Int
    ): Completable

    @POST("users/{user_id}/initiate_checkout_notified")
    fun setUserInitiatedCheckout(
        @Header("Authorization") auth: String,
        @Path("user_id") user_id: Int
    ): Completable

    @POST("user_experiments")
    fun notifiedUserExperiment(
        @Header("Authorization") auth: String,
        @Body body: ExperimentBody
    ): Completable

    @GET("user/pending_messages")
    suspend fun getPendingInApp(
        @Header("Authorization") auth: String
    ): Response<CyvafenDataResponse<List<InappData>>>

    @PUT("user/pending_messages/{messageId}")
    suspend fun notifyInAppInteraction(
        @Header("Authorization") auth: String,
        @Path("messageId") messageId: Int,
        @Body body: PendingMessageInteractionBody
    ): Response<CyvafenDataResponse<Any>>

    /**
     * Sends sell_data as a query parameter on a PUT with no body. updateUserLocale and
     * updateUserReminders send JSON bodies to the same path instead.
     */
    @PUT("users/{user_id}")
    suspend fun updateShareDataState(
        @Header("Authorization") auth: String,
        @Path("user_id") userId: Int,
        @Query("sell_data") sellData: Boolean
    ): Response<Any>

    /**
     * Decodes the reply into CyvafenDataResponse<Any>, while updateUserReminders keeps the body as
     * plain Any.
     */
    @PUT("users/{user_id}")
    suspend fun updateUserLocale(
        @Header("Authorization") auth: String,
        @Path("user_id") userId: Int,
        @Body body: UpdateUserLocaleBody
    ): Response<CyvafenDataResponse<Any>>

    @PUT("users/{user_id}")
    suspend fun updateUserReminders(
        @Header("Authorization") auth: String,
        @Path("user_id") userId: Int,
        @Body body: UpdateUserRemindersBody
    ): Response<Any>
}
