/*
 * Produces random UUID strings, either in the standard dashed form or as 32 hex digits with the
 * dashes removed.
 */
package com.cyvafen.interactors.util

import java.util.UUID

open class UUIDGenerator {

    fun random(noDash: Boolean = false): String {
        return if (noDash) {
            UUID.randomUUID().toString().replace("-", "")
        } else {
            UUID.randomUUID().toString()
        }
    }
}
