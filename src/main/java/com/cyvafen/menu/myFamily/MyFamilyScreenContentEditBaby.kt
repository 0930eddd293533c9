/*
 * Captures one BabyData, so a no-argument click callback can later pass that same baby to
 * onEditBabyClicked.
 */
package com.cyvafen.menu.myFamily

import com.cyvafen.model.myFamily.BabyData

internal class MyFamilyScreenContentEditBaby(
    private val onEditBabyClicked: (BabyData) -> Unit,
    private val babyData: BabyData,
) : () -> Unit {
    override fun invoke() =
        onEditBabyClicked(babyData)
}
