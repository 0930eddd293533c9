/*
 * Click callback that forwards the captured family's id to onFamilyClick.
 */
package com.cyvafen.menu

import com.cyvafen.model.myFamily.response.Family

internal class MyFamiliesBottomSheetFamilyClick(
    private val onFamilyClick: (Int) -> Unit,
    private val family: Family,
) : Function0<Unit> {
    override fun invoke() = onFamilyClick(family.id)
}
