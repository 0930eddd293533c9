package com.cyvafen.tapv2

import androidx.compose.runtime.Composable

/**
 * TapContent is the composable
 * content of [TapFragment]'s view.
 */
private class TapContent(
    private val fragment: TapFragment
): @Composable () -> Unit {

    /**
     * Renders [TapScreen] with the
     * fragment's state and actions.
     * */
    @Composable
    override fun invoke() {
        // Passes the negation of hasEnterToChatGpt, while the other flags go through as they are.
        // UI actions come back through dispatchUiAction.
        TapScreen(
            fragment.viewModel,
            !fragment.userPrefsV2.hasEnterToChatGpt,
            fragment.babyPrefs.isPrenatal,
            fragment.userExperienceHelper.isOnlyClassroomsAndNoPremium,
            fragment::dispatchUiAction
        )
    }
}
