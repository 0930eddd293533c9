// Stand-in for the Smartech push/notification SDK (com.netcore.android), which no registry serves.
// The user's identity and profile are kept on the device (SharedPreferences); there is no server
// to send them to.
package com.netcore.android

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject
import java.lang.ref.WeakReference

class Smartech private constructor(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("smartech_user", Context.MODE_PRIVATE)

    /** The current user's identity; "" when none is set. */
    var userIdentity: String
        get() = prefs.getString(KEY_IDENTITY, "") ?: ""
        set(value) = prefs.edit().putString(KEY_IDENTITY, value).apply()

    /** Merges the properties into the stored profile; a null value removes that property. */
    @Synchronized
    fun updateUserProfile(properties: HashMap<String, Any?>) {
        val profile = userProfile()
        properties.forEach { (key, value) -> if (value == null) profile.remove(key) else profile.put(key, value) }
        prefs.edit().putString(KEY_PROFILE, profile.toString()).apply()
    }

    fun userProfile(): JSONObject = JSONObject(prefs.getString(KEY_PROFILE, "{}") ?: "{}")

    fun login(identity: String) {
        userIdentity = identity
    }

    fun clearUserIdentity() {
        prefs.edit().remove(KEY_IDENTITY).apply()
    }

    /** Logs the user out; with clearUserIdentity, forgets who they were and their profile too. */
    fun logoutAndClearUserIdentity(clearUserIdentity: Boolean) {
        if (clearUserIdentity) prefs.edit().remove(KEY_IDENTITY).remove(KEY_PROFILE).apply()
    }

    companion object {
        private const val KEY_IDENTITY = "identity"
        private const val KEY_PROFILE = "profile"

        @Volatile
        private var instance: Smartech? = null

        @JvmStatic
        fun getInstance(context: WeakReference<Context>): Smartech =
            instance ?: synchronized(this) {
                instance ?: Smartech(context.get() ?: throw IllegalStateException("Context is gone")).also { instance = it }
            }
    }
}
