/*
 * Adapts the fragment's resetAndClose into a no-argument callback for a screen.
 */
package com.cyvafen.babytracker.presentation.fragment

internal class ResetAndCloseAction(private val fragment: BabyTrackerNavHomeFragment) : () -> Unit {

    override operator fun invoke() {
        fragment.resetAndClose()
    }
}
