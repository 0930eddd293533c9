/*
 * Forwards every call to the static jonathanfinerty.once.Once object, so instances keep no state
 * of their own and all instances share the library's recorded tags.
 */
package com.cyvafen.utilitiesandroid.once

import android.content.Context
import jonathanfinerty.once.CountChecker

class Once {

    companion object {
        private const val THIS_APP_VERSION = 1
        private const val THIS_APP_SESSION = 2
    }

    fun initialise(context: Context) {
        jonathanfinerty.once.Once.initialise(context)
    }

    fun beenDone(tag: String): Boolean {
        return jonathanfinerty.once.Once.beenDone(tag)
    }

    /**
     * The CountChecker passes through unchanged, so the library alone decides how the count is
     * judged.
     */
    fun beenDone(tag: String, numberOfTimes: CountChecker): Boolean {
        return jonathanfinerty.once.Once.beenDone(tag, numberOfTimes)
    }

    fun markDone(tag: String) {
        jonathanfinerty.once.Once.markDone(tag)
    }

    fun clearAll() {
        jonathanfinerty.once.Once.clearAll()
    }
}
