/*
 * Reaches the CleverTap SDK to push profile values and define typed remote variables. Every public
 * call looks up the default instance through getCleverTap, so each one quietly does nothing when
 * no instance is available.
 */
package com.cyvafen.utilitiesandroid.clevertap

import android.content.Context

import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.variables.Var

import timber.log.Timber

class ClevertapRemoteConfigHelper {

    private val TAG = "ClevertapRemoteConfigHelper"

    /**
     * An exception from getDefaultInstance is logged and turned into null. The ?. calls below then
     * skip their work.
     */
    fun getCleverTap(context: Context): CleverTapAPI?{
        return try {
            CleverTapAPI.getDefaultInstance(context)
        } catch (e: Exception) {
            Timber.e("$TAG CleverTap instance not available")
            null
        }
    }


    /**
     * The log line runs even when no instance is found and nothing was pushed.
     */
    fun updateCleverTapPushPreference(context: Context, enabled: Boolean) {
        val pushPrefDict = mapOf("MSG-push" to enabled)
        getCleverTap(context)?.pushProfile(pushPrefDict)
        Timber.i("Notification preference updated to : $enabled")
    }

    /**
     * updateLanguage
     *
     *  Saves the user's language in CleverTap and triggers fetchVariables.
     * @param context The context used to reach CleverTap.
     * @param language The user's selected language.
     *
     */
    fun updateLanguage(context: Context,language: String) {
        val profileUpdate: MutableMap<String, Any> = HashMap()
        profileUpdate["USER_LOCALE"] = language
        getCleverTap(context)?.pushProfile(profileUpdate)
        // Looks up the instance a second time. Runs after pushProfile so the fetch follows the new
        // locale push.
        getCleverTap(context)?.fetchVariables()
        Timber.i("Language preference updated to : $language")
    }

    /**
     * Returns null when no instance exists. The two public wrappers below fix T to Boolean or
     * String.
     */
    private fun <T> getVariable(context: Context, key: String, defaultValue: T): Var<T>? {
        return getCleverTap(context)?.defineVariable(key, defaultValue)
    }

    fun getCTBoolean(context: Context, key: String, defaultValue: Boolean): Var<Boolean>? {
        return getVariable(context, key, defaultValue)
    }

    fun getCTString(context: Context, key: String, defaultValue: String): Var<String>? {
        return getVariable(context, key, defaultValue)
    }

}
