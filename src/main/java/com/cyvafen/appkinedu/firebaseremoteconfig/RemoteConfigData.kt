/*
 * Reads a JSON string from Firebase Remote Config and delivers it, parsed into
 * FirebaseRemoteConfigData, as an RxJava Single. getConfig reads the stored string right away. It
 * then starts fetchAndActivate, and when that task completes the string read earlier is parsed
 * with Gson and emitted.
 */
package com.cyvafen.appkinedu.firebaseremoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyvafen.model.firebase.FirebaseRemoteConfigData
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class RemoteConfigData(private val remoteConfig: FirebaseRemoteConfig, private val gson: Gson) {
    fun getConfig(): Single<FirebaseRemoteConfigData> {
        Timber.i(TAG + ": Requesting aOS remote data..")
        // Read here, before the fetch starts, so the parse below uses the value active when
        // getConfig was called, not the one the fetch activates.
        val remoteData = remoteConfig.getString(REMOTE_NAME_KEY)
        return Single.create { emitter ->
            remoteConfig.fetchAndActivate()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            Timber.i(TAG + ": aOS config fetch is successful: " + task.result)
                        } else {
                            Timber.i(TAG + ": aOS config fetch is failed")
                        }
                        // The completion listener runs for failed tasks too, so the string read
                        // earlier is parsed and emitted either way.
                        val firebaseData = gson.fromJson<FirebaseRemoteConfigData>(
                            remoteData,
                            object : TypeToken<FirebaseRemoteConfigData>() {}.type
                        )
                        Timber.i(TAG + ": aOS Firebase: (" + firebaseData + ")")
                        // Emits only while the subscriber is still attached.
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(firebaseData)
                        }
                    }.addOnFailureListener { e ->
                        Timber.i(TAG + ": aOS config fetch failed: " + e.stackTrace)
                        if (!emitter.isDisposed) {
                            emitter.onError(e)
                        }
                    }
        }
    }

    companion object {
        private val TAG = RemoteConfigData::class.java.simpleName
        private const val REMOTE_NAME_KEY = "aOS_app_config"
    }
}
