/*
 * Adapts the platform's shared system Cleaner to UniffiCleaner, wrapping each registration in
 * AndroidSystemCleanable.
 */
package com.dornetia.supercel

import android.system.SystemCleaner
import java.lang.ref.Cleaner

internal class AndroidSystemCleaner : UniffiCleaner {
    val cleaner: Cleaner = SystemCleaner.cleaner()

    override fun register(
        value: Any,
        cleanUpTask: Runnable,
    ): UniffiCleaner.Cleanable {
        // The task runs once value becomes phantom reachable or when clean is called.
        val cleanable = this.cleaner.register(value, cleanUpTask)
        return AndroidSystemCleanable(cleanable)
    }
}
