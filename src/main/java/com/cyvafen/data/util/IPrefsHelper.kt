/*
 * Declares one operation for clearing stored preferences; what gets deleted is left to
 * implementations.
 */
package com.cyvafen.data.util

interface IPrefsHelper {
    fun deletePrefs()
}
