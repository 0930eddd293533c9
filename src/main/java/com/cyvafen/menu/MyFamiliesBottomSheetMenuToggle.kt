/*
 * Menu callback that records in shared state which family's menu is open.
 */
package com.cyvafen.menu

import androidx.compose.runtime.MutableState
import com.cyvafen.model.myFamily.response.Family

internal class MyFamiliesBottomSheetMenuToggle(
    private val family: Family,
    private val currentMenuOpenId: MutableState<Int?>,
    private val currentEditingId: MutableState<Int?>,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        // Opening a menu also clears the editing id, which ends any edit. Closing clears only the
        // open id and leaves editing untouched.
        if (value) {
            currentMenuOpenId.value = family.id
            currentEditingId.value = null
        } else {
            currentMenuOpenId.value = null
        }
    }
}
