/*
 * Background WorkManager job that registers this device's push token again with the gateway's
 * devices/update endpoint. It takes the token and device id from the work input and adds the
 * device model and the stored user id. On success it clears the new-token flag in UserPrefsV2.
 */
package com.cyvafen.appkinedu.workers

import android.content.Context
import android.os.Build
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import com.cyvafen.appkinedu.di.module.GatewayBaseUrl
import com.cyvafen.interactors.device.RegisterDeviceInteractor
import com.cyvafen.localstorage.UserPrefsV2
import io.reactivex.rxjava3.core.Single

class RefreshTokenWorker (
    private val appContext: Context,
    private val params: WorkerParameters,
    private val registerDeviceInteractor: RegisterDeviceInteractor,
    private val userPrefsV2: UserPrefsV2
): RxWorker(appContext, params) {
    override fun createWork(): Single<Result> {
        // Both input keys must be present; a missing one throws here.
        val firebaseToken = inputData.getString("firebase_token")!!
        val uuid = inputData.getString("device_id")!!
        // "prodStore" does not contain "staging", so clientId is "sampleapp".
        val clientId = if ("prodStore".contains("staging")) "sampleapp-staging" else "sampleapp"
        return registerDeviceInteractor.registerDeviceToken(
            GatewayBaseUrl.of("devices/update"),
            uuid,
            "Android OS",
            Build.MANUFACTURER + " " + Build.MODEL,
            userPrefsV2.userId.toString(),
            clientId,
            firebaseToken,
            "2.0.0"
        ).map {
            // The flag is cleared only after the server accepts the call, so a failed call leaves
            // it set.
            userPrefsV2.setNewFirebaseToken(false)
            Result.success()
        }.onErrorReturn {
            // Any error becomes failure rather than retry, so WorkManager does not run this
            // request again.
            Result.failure()
        }
    }

    companion object
}
