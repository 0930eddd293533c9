/*
 * Back handler for feed home that defers to the fragment's resetAndClose.
 */
package com.cyvafen.babytracker.presentation.fragment

internal class FeedHomeCloseAction(private val fragment: BabyTrackerNavHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.resetAndClose()
    }
}
