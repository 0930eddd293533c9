/*
 * Renders a lazy-list entry as a LazyItemScope extension: a 30dp spacer above BabyNameComp.
 * BabyNameComp gets the title from myTitle, the babies and the membership role from the state, and
 * an add-baby callback.
 */
package com.cyvafen.menu.myFamily

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.compose.myFamily.BabyNameComp

// Header item: title, babies list and the add-baby action.
internal class MyFamilyScreenContentItem(
    private val uiState: UiState,
    private val onUiAction: (UiAction) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(Modifier.height(30.dp))
        // Arguments are passed by position, so their order must match BabyNameComp's parameters.
        // The lambda turns a click into UiAction.OnAddBabyClicked sent through onUiAction.
        BabyNameComp(
            myTitle(uiState),
            uiState.babies,
            uiState.membershipRoleId,
            { onUiAction(UiAction.OnAddBabyClicked) },
        )
    }
}
