/*
 * Posts a push notification status update: the caller's fields are packed into a PushNotification,
 * wrapped in a PushNotificationBody and sent to the given url through PushNotificationService, and
 * the reply is reduced to Success or Failure.
 */
package com.cyvafen.interactors.push.notification

import com.cyvafen.api.PushNotificationService
import com.cyvafen.model.pushnotification.body.PushNotification
import com.cyvafen.model.pushnotification.body.PushNotificationBody
import io.reactivex.rxjava3.core.Single

class UpdateNotificationStatusInteractor(
    private val pushNotificationService: PushNotificationService
) {

    sealed class Result {
        object Success : Result()
        object Failure : Result()
    }

    fun updateNotificationStatus(
        url: String,
        notificationType: String,
        deviceIdentifier: String,
        clientId: String,
        babyId: Int,
        pushTitle: String,
        pushMessage: String,
        customerAlias: String
    ): Single<Result> {
        val notification = PushNotification(
            notificationType,
            deviceIdentifier,
            clientId,
            babyId,
            pushTitle,
            pushMessage,
            customerAlias
        )
        // Any error from the call becomes Failure, so the returned Single does not emit an error,
        // and the response contents are discarded.
        return pushNotificationService.updateNotificationStatus(url, PushNotificationBody(notification)).map<Result> { Result.Success }.onErrorReturn {
            Result.Failure
        }
    }
}
