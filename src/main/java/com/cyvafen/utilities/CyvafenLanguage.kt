/*
 * Maps a language code to a supported language, ignoring case; null or any unsupported code falls
 * back to EN.
 */
package com.cyvafen.utilities

import java.util.Locale

enum class CyvafenLanguage(val languageValue: String) {
    EN("en"),
    ES("es"),
    PT("pt");

    companion object {

        fun fromLanguage(languageValue: String?): CyvafenLanguage {
            return when (languageValue?.lowercase(Locale.getDefault())) {
                "en" -> EN
                "es" -> ES
                "pt" -> PT
                else -> EN
            }
        }
    }
}
