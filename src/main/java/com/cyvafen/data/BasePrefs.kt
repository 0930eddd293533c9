/*
 * Declares one deletePrefs operation for preference stores to implement.
 */
package com.cyvafen.data

interface BasePrefs {
    fun deletePrefs()
}
