/*
 * Ends the sleep flow by calling the fragment's resetAndClose instead of popping a single screen.
 */
package com.cyvafen.babytracker.presentation.fragment

// ── SLEEP HOME ────────────────────────────────────────────────────────────────

internal class SleepHomeCloseAction(private val fragment: BabyTrackerNavHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.resetAndClose()
    }
}
