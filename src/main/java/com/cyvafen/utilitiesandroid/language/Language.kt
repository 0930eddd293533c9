/*
 * Holds one selectable language: display name, locale code, string resource.
 */
package com.cyvafen.utilitiesandroid.language

import androidx.annotation.StringRes

data class Language(
    val name: String,
    val locale: String,
    @StringRes val resource: Int,
)
