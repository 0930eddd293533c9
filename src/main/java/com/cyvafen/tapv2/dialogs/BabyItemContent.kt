/*
 * Renders the baby at a list index through BabyItemComp, passing the current baby id and an edit
 * action bound to that baby.
 */
package com.cyvafen.tapv2.dialogs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.cyvafen.model.myFamily.BabyData

internal class BabyItemContent(
    private val items: List<BabyData>,
    private val currentBabyId: Int,
    private val onEditBabyClicked: (BabyData) -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        items[index].let {
            BabyItemComp(currentBabyId, it, BabyEditClickAction(onEditBabyClicked, it))
        }
    }
}
