package com.cyvafen

object RegexUtils {
    // Keeps digits and decimal separators; when more than one separator is present, the last one is dropped.
    fun String.sanitizeToFloatString(): String =
        replace("[^\\d.,]".toRegex(), "")
            .replace("([.,].*)[.,]".toRegex(), "$1")

    fun String.normalizeToApiFloat(): String = replace(',', '.')

    /**
     * Removes every non-digit, including a minus sign and separators, so "-1,200" becomes "1200".
     */
    fun String.sanitizeToIntString(): String =
        replace("[^\\d]".toRegex(), "")
}
