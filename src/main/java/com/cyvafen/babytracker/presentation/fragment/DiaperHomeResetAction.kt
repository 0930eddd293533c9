/*
 * Callback that clears the fragment's pending entry state and then closes it.
 */
package com.cyvafen.babytracker.presentation.fragment

internal class DiaperHomeResetAction(
    val fragment: BabyTrackerNavHomeFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.resetAndClose()
    }
}
