/*
 * Callback for the solids home screen that asks the fragment to reset and close.
 */
package com.cyvafen.babytracker.presentation.fragment

internal class SolidsHomeResetAction(
    private val fragment: BabyTrackerNavHomeFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.resetAndClose()
    }
}
