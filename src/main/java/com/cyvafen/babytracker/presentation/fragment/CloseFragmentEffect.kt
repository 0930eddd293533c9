/*
 * Wraps closeFragment in the suspend block shape that LaunchedEffect accepts, so a composition can
 * close the hosting fragment.
 */
package com.cyvafen.babytracker.presentation.fragment

import kotlinx.coroutines.CoroutineScope

internal class CloseFragmentEffect(
    val fragment: BabyTrackerNavHomeFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.closeFragment()
    }
}
