/*
 * Wraps a go-back callback as a function object; invoking it calls onGoBack.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.infographic

class SleepInfographicGoBack(
    private val onGoBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onGoBack()
    }
}
