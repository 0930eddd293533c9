/*
 * Declares the baby, pregnancy, progress, measurement and lives endpoints as a Retrofit interface,
 * from which Retrofit builds the HTTP client. Each method sends the caller's token in the
 * Authorization header and fills ids into the URL path. Any other inputs go out as query
 * parameters, a converted body or multipart form parts. Non-suspend methods return RxJava Single
 * or Completable, which deliver one result or an error once subscribed. Suspend methods return
 * Response, so HTTP error statuses reach the caller as values to check rather than as exceptions.
 * Several endpoints are declared twice, once in each style.
 */
package com.cyvafen.api

import com.cyvafen.model.babies.BabyAgeBody
import com.cyvafen.model.babies.babyresponse.BabyResponse
import com.cyvafen.model.babies.babyresponse.CreateBabyResponse
import com.cyvafen.model.babies.body.NewBabyBody
import com.cyvafen.model.babies.prenatal.response.PrenatalBabyResponse
import com.cyvafen.model.babies.prenatal.response.PrenatalGender
import com.cyvafen.model.babies.progressoverview.OverviewResponse
import com.cyvafen.model.babies.progressoverview.currentskills.CurrentSkillsResponse
import com.cyvafen.model.babies.progressoverview.overtime.OverviewOverTimeResponse
import com.cyvafen.model.common.MessageCodeResponse
import com.cyvafen.model.dap.materials.MaterialsResponse
import com.cyvafen.model.measurements.HeightBody
import com.cyvafen.model.measurements.WeightBody
import com.cyvafen.model.myFamily.response.DeleteBabyResponse
import com.cyvafen.model.pregnancy.UpdatePregnancyBody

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

interface BabyService {
    @GET("babies/{baby_id}/progress_overview")
    fun getProgressOverview(
        @Header("Authorization") token: String,
        @Path("baby_id") babyId: Int
    ): Single<OverviewResponse>

    @GET("babies/{baby_id}/progress_overview_over_time")
    fun getProgressOverviewOverTime(
        @Header("Authorization") token: String,
        @Path("baby_id") babyId: Int
    ): Single<OverviewOverTimeResponse>

    @GET("babies/{babyId}/areas/{areaId}/progress_overview")
    fun getCurrentSkills(
        @Header("Authorization") token: String,
        @Path("babyId") babyId: Int,
        @Path("areaId") areaId: Int,
        @Query("locale") locale: String,
        @Query("compared") compared: Boolean,
        @Query("current") current: Boolean
    ): Single<CurrentSkillsResponse>

    @POST("babies/{babyId}/reset_progress")
    fun postResetProgress(
        @Header("Authorization") token: String,
        @Path("babyId") babyId: Int
    ): Single<MessageCodeResponse>

    /**
     * Same endpoint and body as updateProgress, delivered as a Single instead of a suspend
     * Response.
     */
    @POST("babies/{babyId}/update_progress")
    fun postUpdateProgress(
        @Header("Authorization") token: String,
        @Path("babyId") babyId: Int,
        @Body babyAgeBody: BabyAgeBody
    ): Single<MessageCodeResponse>

    /**
     * The annotation makes the compiler warn callers. The request is identical to createBabyV2;
     * only the way the result is delivered differs.
     */
    @Deprecated(message = "Use createBabyV2() with Coroutines instead")
    @POST("babies")
    fun createBaby(
        @Header("Authorization") token: String,
        @Body body: NewBabyBody
    ): Single<CyvafenDataResponse<CreateBabyResponse>>

    /**
     * A non-2xx status does not throw here. Callers must check isSuccessful and read errorBody
     * themselves. Network failures still throw from the suspend call.
     */
    @POST("babies")
    suspend fun createBabyV2(
        @Header("Authorization") token: String,
        @Body body: NewBabyBody
    ): Response<CyvafenDataResponse<CreateBabyResponse>>

    @GET("babies/{baby_id}")
    fun getBabyDetail(
        @Header("Authorization") token: String,
        @Path(value = "baby_id") babyId: Int
    ): Single<BabyResponse>

    /**
     * Every part is a non-null RequestBody, so all five fields are sent on each update, even the
     * unchanged ones.
     */
    @Multipart
    @PUT("babies/{baby_id}")
    fun updateBaby(
        @Header("Authorization") token: String,
        @Path(value = "baby_id") babyId: Int,
        @Part("name") name: RequestBody,
        @Part("lastname") lastname: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part("weeks_before_birth") weeks_before_birth: RequestBody,
        @Part("birthday") birthday: RequestBody
    ): Single<BabyResponse>

    @Multipart
    @PUT("babies/{baby_id}")
    fun updateBabyWithAvatar(
        @Header("Authorization") token: String,
        @Path(value = "baby_id") babyId: Int,
        @Part("name") name: RequestBody,
        @Part("lastname") lastname: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part("weeks_before_birth") weeks_before_birth: RequestBody,
        @Part("birthday") birthday: RequestBody,
        @Part avatar: MultipartBody.Part
    ): Single<BabyResponse>

    /**
     * Completes with no value on success. The server's response body is not read; compare
     * deleteMyBaby.
     */
    @DELETE("babies/{baby_id}")
    fun deleteBaby(
        @Header("Authorization") token: String,
        @Path(value = "baby_id") babyId: Int
    ): Completable

    @POST("babies/{baby_id}/weights")
    fun postWeight(
        @Header("Authorization") token: String,
        @Path("baby_id") babyId: Int,
        @Body weightBody: WeightBody
    ): Single<MessageCodeResponse>

    @POST("babies/{baby_id}/heights")
    fun postHeight(
        @Header("Authorization") token: String,
        @Path("baby_id") babyId: Int,
        @Body heightBody: HeightBody
    ): Single<MessageCodeResponse>



    /**
     * The new date travels as a query parameter, not in a body. Its format is whatever string the
     * caller passes.
     */
    @PUT("pregnancies/{pregnancy_id}")
    fun updateExpectedBirthday(
        @Header("Authorization") token: String,
        @Path("pregnancy_id") pregnancyId: Int,
        @Query("expected_birthday") expectedBirthday: String
    ): Single<PrenatalBabyResponse>

    /**
     * Ids are Strings here, unlike the Int ids elsewhere. Retrofit leaves null parts out of the
     * request, so only the fields that are given are sent, which allows a partial update.
     */
    @Multipart
    @PUT("pregnancies/{pregnancy_id}/expected_babies/{expected_baby_id}")
    suspend fun updatePregnancy(
        @Header("Authorization") token: String,
        @Path("pregnancy_id") pregnancyId: String,
        @Path("expected_baby_id") expectedBabyId: String,
        @Part("name") name: RequestBody?,
        @Part("gender") gender: RequestBody?,
        @Part("expected_birthday") expectedBirthday: RequestBody?,
        @Part avatar: MultipartBody.Part?
    ): Response<PrenatalBabyResponse>

    /**
     * Same URL as updatePrenatalBaby and updatePregnancy, but sends the gender as a converted body
     * instead of multipart parts.
     */
    @PUT("pregnancies/{pregnancy_id}/expected_babies/{prenatal_baby_id}")
    fun updatePrenatalGender(
        @Header("Authorization") token: String,
        @Path("pregnancy_id") pregnancyId: Int,
        @Path("prenatal_baby_id") prenatalBabyId: Int,
        @Body gender: PrenatalGender
    ): Single<PrenatalBabyResponse>

    /**
     * The name is required while the avatar is optional. A null avatar part is simply left out of
     * the form.
     */
    @Multipart
    @PUT("pregnancies/{pregnancy_id}/expected_babies/{prenatal_baby_id}")
    fun updatePrenatalBaby(
        @Header("Authorization") token: String,
        @Path("pregnancy_id") pregnancyId: Int,
        @Path("prenatal_baby_id") prenatalBabyId: Int,
        @Part("name") name: RequestBody,
        @Part avatar: MultipartBody.Part?
    ): Single<PrenatalBabyResponse>

    @DELETE("pregnancies/{pregnancy_id}")
    fun deletePrenatalBaby(
        @Header("Authorization") token: String,
        @Path("pregnancy_id") pregnancyId: Int
    ): Completable

    /**
     * Same PUT path as updateExpectedBirthday and notifyPrenatalWasBorn. This one carries an
     * UpdatePregnancyBody and yields only a message code.
     */
    @PUT("pregnancies/{pregnancy_id}")
    fun putPregnancies(
        @Header("Authorization") token: String,
        @Path("pregnancy_id") pregnancyId: Int,
        @Body body: UpdatePregnancyBody
    ): Single<MessageCodeResponse>

    @POST("babies/{babyId}/premature_notification")
    fun postPrematureNotification(
        @Header("Authorization") token: String,
        @Path("babyId") babyId: Int
    ): Completable

    /**
     * Both query values default to null, and Retrofit omits null query parameters. A call with
     * neither value therefore posts to the bare path. The body is typed Any, so callers rely
     * mainly on the status.
     */
    @POST("babies/{babyId}/use_life")
    suspend fun spendLife(
        @Header("Authorization") token: String,
        @Path(value = "babyId") babyId: Int,
        @Query("event_id") eventId: String? = null,
        @Query("master_class_lesson_id") lessonId: Int? = null
    ): Response<Any>

    @POST("babies/{babyId}/earned_extra_life")
    fun claimExtraLife(
        @Header("Authorization") token: String,
        @Path(value = "babyId") babyId: Int,
    ): Completable

    @GET("babies/{babyId}/activity_plans/{planId}/materials")
    suspend fun getCurrentPlanMaterials(
        @Header("Authorization") token: String,
        @Path(value = "babyId") babyId: Int,
        @Path(value = "planId") planId: Int,
        @Query("locale") locale: String
    ): Response<MaterialsResponse>

    /**
     * Coroutine twin of postUpdateProgress: same path and body, with the status left to the
     * caller.
     */
    @POST("babies/{babyId}/update_progress")
    suspend fun updateProgress(
        @Header("Authorization") token: String,
        @Path(value = "babyId") babyId: Int,
        @Body babyAgeBody: BabyAgeBody
    ): Response<MessageCodeResponse>

    /**
     * Same request as putPregnancies, returned as a Response instead of a Single.
     */
    @PUT("pregnancies/{pregnancy_id}")
    suspend fun notifyPrenatalWasBorn(
        @Header("Authorization") token: String,
        @Path("pregnancy_id") pregnancyId: Int,
        @Body body: UpdatePregnancyBody
    ): Response<MessageCodeResponse>

    /**
     * Partial update by String id: null parts are omitted. Unlike updateBaby, there is no lastname
     * part.
     */
    @Multipart
    @PUT("babies/{baby_id}")
    suspend fun updateMyBaby(
        @Header("Authorization") token: String,
        @Path(value = "baby_id") babyId: String,
        @Part("name") name: RequestBody?,
        @Part("gender") gender: RequestBody?,
        @Part("weeks_before_birth") weeks_before_birth: RequestBody?,
        @Part("birthday") birthday: RequestBody?,
        @Part avatar: MultipartBody.Part?
    ): Response<BabyResponse>

    /**
     * Same DELETE as deleteBaby, but the response body is parsed instead of ignored.
     */
    @DELETE("babies/{baby_id}")
    suspend fun deleteMyBaby(
        @Header("Authorization") token: String,
        @Path(value = "baby_id") babyId: Int
    ): Response<CyvafenDataResponse<DeleteBabyResponse>>

    /**
     * The parameter named prenatalId fills the pregnancy_id placeholder.
     */
    @DELETE("pregnancies/{pregnancy_id}")
    suspend fun deletePregnancy(
        @Header("Authorization") token: String,
        @Path(value = "pregnancy_id") prenatalId: Int
    ): Response<CyvafenDataResponse<DeleteBabyResponse>>
}
