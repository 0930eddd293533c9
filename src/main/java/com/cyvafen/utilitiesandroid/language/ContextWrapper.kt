/*
 * Returns a Context whose resources use the language saved under "user.language" in "user_prefs",
 * or the app's current locale language when nothing is saved; the class adds nothing beyond its
 * parent.
 */
package com.cyvafen.utilitiesandroid.language

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.cyvafen.utilitiesandroid.extensions.android.app.getAppLocale
import java.util.Locale

class ContextWrapper(context: Context) : android.content.ContextWrapper(context) {
    companion object {
        fun wrap(context: Context): Context {
            val prefs =
                context.applicationContext.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
            val newLocale: String =
                prefs.getString("user.language", context.getAppLocale().language).orEmpty()
            val newConfig = Configuration(context.resources.configuration)
            newConfig.setLocale(Locale(newLocale))

            // On API 24 and above a new context is returned; older versions change the given
            // context's resources in place.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.createConfigurationContext(newConfig)
            } else {
                context.resources.updateConfiguration(newConfig, context.resources.displayMetrics)
                context
            }
        }
    }
}
