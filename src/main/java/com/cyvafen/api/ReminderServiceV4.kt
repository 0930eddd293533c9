/*
 * Coroutine Retrofit calls for a baby's reminders: listing by category, bulk sync, create, update,
 * status change and delete. Every path is scoped by baby id. Each method returns a Retrofit
 * Response wrapping CyvafenDataResponse, so callers check the HTTP status before reading the data.
 */
package com.cyvafen.api

import com.cyvafen.model.reminder.NewReminderBody
import com.cyvafen.model.reminder.ReminderResponse
import com.cyvafen.model.reminder.ReminderSyncResponse
import com.cyvafen.model.reminder.UpdateReminderBody
import com.cyvafen.model.reminder.UpdateReminderResponse
import com.cyvafen.model.reminder.UpdateReminderStatusBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ReminderServiceV4 {

    /**
     * Each call requests the reminders of only one category, sent as reminder_category_id.
     */
    @GET("babies/{baby_id}/reminders")
    suspend fun getRemindersByCategory(
        @Header("Authorization") bearerKey: String,
        @Path("baby_id") babyId: Int,
        @Query("reminder_category_id") reminderCategory: Int
    ): Response<CyvafenDataResponse<ReminderResponse>>

    /**
     * Sends the whole list of new reminders as one body in a single request.
     */
    @POST("babies/{baby_id}/reminders/sync")
    suspend fun syncReminder(
        @Header("Authorization") bearerKey: String,
        @Path("baby_id") babyId: Int,
        @Body newReminderBodies: List<NewReminderBody>
    ): Response<CyvafenDataResponse<ReminderSyncResponse>>

    @POST("babies/{baby_id}/reminders")
    suspend fun createReminder(
        @Header("Authorization") bearerKey: String,
        @Path("baby_id") babyId: Int,
        @Body newReminderBody: NewReminderBody
    ): Response<CyvafenDataResponse<UpdateReminderResponse>>

    /**
     * updateReminder and updateReminderStatus both send a PUT to the same URL and differ only in
     * the body type they serialize.
     */
    @PUT("babies/{baby_id}/reminders/{reminder_id}")
    suspend fun updateReminder(
        @Header("Authorization") bearerKey: String,
        @Path("baby_id") babyId: Int,
        @Path("reminder_id") reminderId: Int,
        @Body updateReminderBody: UpdateReminderBody
    ): Response<CyvafenDataResponse<UpdateReminderResponse>>

    @PUT("babies/{baby_id}/reminders/{reminder_id}")
    suspend fun updateReminderStatus(
        @Header("Authorization") bearerKey: String,
        @Path("baby_id") babyId: Int,
        @Path("reminder_id") reminderId: Int,
        @Body updateReminderStatusBody: UpdateReminderStatusBody
    ): Response<CyvafenDataResponse<UpdateReminderResponse>>

    /**
     * The response body is typed Any, so its contents are not modeled here.
     */
    @DELETE("babies/{baby_id}/reminders/{reminder_id}")
    suspend fun deleteReminder(
        @Header("Authorization") bearerKey: String,
        @Path("baby_id") babyId: Int,
        @Path("reminder_id") reminderId: Int
    ): Response<CyvafenDataResponse<Any>>
}
