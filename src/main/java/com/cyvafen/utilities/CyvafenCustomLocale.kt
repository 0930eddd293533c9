/*
 * Maps a language and country code, ignoring case, to one of six locale constants, with Brazil
 * kept apart from every other country.
 */
package com.cyvafen.utilities

enum class CyvafenCustomLocale(val localeName: String) {
    EN("EN"),
    ES("ES"),
    PT("PT"),
    EN_BR("EN_BR"),
    ES_BR("ES_BR"),
    PT_BR("PT_BR");

    companion object {
        fun fromLocale(language: String?, country: String?): CyvafenCustomLocale {
            val uppercaseCountry = country?.uppercase()
            val uppercaseLanguage = language?.uppercase()

            // Any other country, null included, gets the plain constants, and an unknown language
            // falls back to English: ("pt", "br") gives PT_BR, ("fr", null) gives EN.
            return if (uppercaseCountry == "BR") {
                when(uppercaseLanguage) {
                    "EN" -> EN_BR
                    "ES" -> ES_BR
                    "PT" -> PT_BR
                    else -> EN_BR
                }
            } else {
                when(uppercaseLanguage) {
                    "EN" -> EN
                    "ES" -> ES
                    "PT" -> PT
                    else -> EN
                }
            }
        }
    }
}
