package com.cyvafen.utilitiesandroid

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import java.util.Locale

/**
 * Reads string resources outside of a screen (repositories, mappers).
 */
class ResourceProvider(private val context: Context) {

    fun getString(@StringRes resId: Int): String = context.getString(resId)

    /**
     * The string in the given language, whatever the app's current one.
     */
    fun getStringWithLocale(@StringRes resId: Int, locale: Locale): String {
        val configuration = Configuration(context.resources.configuration).apply { setLocale(locale) }
        return context.createConfigurationContext(configuration).getString(resId)
    }
}
