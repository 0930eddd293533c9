/*
 * Declares the Retrofit calls for a baby's classroom: its configuration, classroom and center
 * data, a calendar token, a single custom activity's detail, the paged classroom feed, themes, the
 * weekly plan, and invite handling. Most calls put the baby id into the path segment
 * babies/{baby_id}. The Completable calls only report success or failure and yield nothing from
 * the response. getCenterDetails is the only suspend call and returns the raw Response.
 */
package com.cyvafen.api

import com.cyvafen.model.activity.custom.CustomActivityDetailResponse
import com.cyvafen.model.classrooms.ClassroomsBabyResponse
import com.cyvafen.model.classrooms.FeedResponse
import com.cyvafen.model.classrooms.InviteResponseBody
import com.cyvafen.model.classrooms.ProspectUserBody
import com.cyvafen.model.classrooms.ThemeResponse
import com.cyvafen.model.classrooms.response.ClassroomsConfigurationResponse
import com.cyvafen.model.classrooms.response.WeeklyPlanResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Remote API
 */
interface ClassroomsService {


    // MAIN ENDPOINTS

    @GET("babies/{baby_id}/classrooms_configuration")
    fun getClassroomConfiguration(@Header("Authorization") auth: String,
                                  @Path("baby_id") babyId: Int
    ): Single<ClassroomsConfigurationResponse>


    /**
     * The path baby_id comes from babyId, but the query parameters baby_id and activity_id are
     * filled from modalDialogId and calendarDayId, so the URL carries baby_id twice and both
     * values reach the server as given. reload_token is non-null with a default of 0, so
     * reload_token=0 is sent whenever the caller omits it.
     */
    @GET("babies/{baby_id}/classroom_feeds/classrooms_baby")
    suspend fun getCenterDetails(@Header("Authorization") auth: String,
                                 @Path("baby_id") babyId: Int,
                                 @Query("baby_id") modalDialogId: Int,
                                 @Query("activity_id") calendarDayId: Int,
                                 @Query("locale") locale: String,
                                 @Query("reload_token") reload_token: Int = 0
    ): Response<ClassroomsBabyResponse>


    /**
     * Same endpoint as getCenterDetails, without the baby_id and activity_id queries
     */
    @GET("babies/{baby_id}/classroom_feeds/classrooms_baby")
    fun getClassroomsBabyData(@Header("Authorization") auth: String,
                              @Path("baby_id") babyId: Int,
                              @Query("locale") locale: String,
                              @Query("reload_token") reload_token: Int = 0
    ): Single<ClassroomsBabyResponse>


    /**
     * Lives under the same classroom_feeds path as the classrooms_baby calls and parses its reply
     * as the same ClassroomsBabyResponse type, so any change to that model affects this call too.
     * Only locale is sent besides the path id.
     */
    @GET("babies/{baby_id}/classroom_feeds/generate_calendar_token")
    fun generateCalendarToken(@Header("Authorization") auth: String,
                              @Path("baby_id") babyId: Int,
                              @Query("locale") locale: String
    ): Single<ClassroomsBabyResponse>




    // SINGLE ACTIVITY ENDPOINTS

    @GET("babies/{baby_id}/classroom_feeds/custom_activity")
    fun getClassroomsActivityDetail(@Header("Authorization") auth: String,
                                    @Path("baby_id") babyId: Int,
                                    @Query("activity_id") activityId: Int,
                                    @Query("locale") locale: String
    ): Single<CustomActivityDetailResponse>





    // FEED ENDPOINTS

    @GET("babies/{baby_id}/classroom_feeds/")
    fun getFeed(@Header("Authorization") auth: String,
                @Path("baby_id") babyId: Int,
                @Query("page") page: Int,
                @Query("per_page") perPage: Int,
                @Query("locale") locale: String
    ): Single<FeedResponse>

    /**
     * Takes only a locale and no baby id, so the result does not vary by baby. The payload is
     * wrapped in CyvafenDataResponse.
     */
    @GET("themes")
    fun getThemes(@Header("Authorization") auth: String,
                  @Query("locale") locale: String
    ): Single<CyvafenDataResponse<ThemeResponse>>

    /**
     * The week's plan of a group's skill programme; a null group or programme is left out of the
     * query.
     */
    @GET("babies/{baby_id}/weekly_plan")
    fun getWeeklyPlan(@Header("Authorization") auth: String,
                      @Path("baby_id") babyId: Int,
                      @Query("group_id") groupId: Int?,
                      @Query("skill_programme_id") skillProgrammeId: Int?,
                      @Query("locale") locale: String
    ): Single<CyvafenDataResponse<WeeklyPlanResponse>>
    
    



    // INVITE ENDPOINTS

    @PUT("families/{family_id}/memberships/{membership_invite_id}")
    fun respondToInvite(
        @Header("Authorization") auth: String,
        @Path("family_id") familyId: Int,
        @Path("membership_invite_id") membershipInviteId: Int,
        @Body body: InviteResponseBody
    ): Completable


    /**
     * Posts a ProspectUserBody with no baby or family id in the path. As a Completable, it
     * completes on success and yields nothing from the response.
     */
    @POST("prospect_classroom_users")
    fun sendClassroomInvite(
        @Header("Authorization") auth: String,
        @Body body: ProspectUserBody
    ): Completable

}
