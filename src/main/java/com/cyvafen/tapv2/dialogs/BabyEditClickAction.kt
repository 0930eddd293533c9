/*
 * Binds one baby to an edit callback, so invoking this forwards that stored baby.
 */
package com.cyvafen.tapv2.dialogs

import com.cyvafen.model.myFamily.BabyData

internal class BabyEditClickAction(
    private val onEditBabyClicked: (BabyData) -> Unit,
    private val babyData: BabyData
) : () -> Unit {
    override fun invoke() {
        onEditBabyClicked(babyData)
    }
}
