/*
 * Background WorkManager job that reports a push notification's status to the gateway's
 * push_notifications/status endpoint. It reads the notification type, campaign event id, title and
 * message from the work input. It then adds the stored device and user ids and maps the call's
 * outcome to success or failure.
 */
package com.cyvafen.appkinedu.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import com.cyvafen.appkinedu.di.module.GatewayBaseUrl
import com.cyvafen.interactors.push.notification.UpdateNotificationStatusInteractor
import com.cyvafen.localstorage.UserPrefsV2
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class UpdateNotificationStatusWorker (
    private val appContext: Context,
    private val params: WorkerParameters,
    private val updateNotificationStatusInteractor: UpdateNotificationStatusInteractor,
    private val userPrefsV2: UserPrefsV2
): RxWorker(appContext, params) {
    override fun createWork(): Single<Result> {
        // notification_type, push_title and push_message are required inputs; a missing one throws
        // here.
        val notificationType = inputData.getString("notification_type")!!
        // Defaults to 0 when the input has no campaign_event_id.
        val campaignEventId = inputData.getInt("campaign_event_id", 0)
        val campaignName = inputData.getString("push_title")!!
        val campaignDescription = inputData.getString("push_message")!!
        // Since "prodStore" does not contain "staging", this is "sampleapp".
        val clientId = if ("prodStore".contains("staging")) "sampleapp-staging" else "sampleapp"
        val deviceId = userPrefsV2.deviceId
        // Logs the notification type at verbose level.
        Timber.v(notificationType)

        return updateNotificationStatusInteractor.updateNotificationStatus(
                GatewayBaseUrl.of("push_notifications/status"),
                notificationType,
                deviceId,
                userPrefsV2.userId.toString(),
                campaignEventId,
                campaignName,
                campaignDescription,
                clientId
        ).map {
            Result.success()
        }.onErrorReturn {
            // Errors become failure, so WorkManager does not retry the status report.
            Result.failure()
        }
    }

    companion object
}
