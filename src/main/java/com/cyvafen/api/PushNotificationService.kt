/*
 * Posts a notification status update to a URL given on each call.
 */
package com.cyvafen.api

import com.cyvafen.model.pushnotification.body.PushNotificationBody
import com.cyvafen.model.pushnotification.response.PushNotificationResponse

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface PushNotificationService {

    /**
     * The Single is cold: no request goes out until it is subscribed, and each subscription sends
     * the POST again.
     */
    @POST
    fun updateNotificationStatus(@Url url: String, @Body requestBody: PushNotificationBody) : Single<PushNotificationResponse>
}
