package com.cyvafen.tapv2.dialogs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.cyvafen.tapv2.state.TapState

internal class BabyListAddButtonItem(
    private val tapState: TapState,
    private val onAddBabyClicked: () -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // The add button is only offered while fewer than five babies are listed
        if (tapState.babiesList.size < 5) {
            // With five or more babies the item stays but renders nothing.
            AddBabyButton(onAddBabyClicked)
        }
    }
}
