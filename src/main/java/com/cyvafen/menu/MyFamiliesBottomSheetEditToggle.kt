/*
 * Editing callback that stores the family's id in the shared editing state when given true and
 * clears it to null when given false. The state holds at most one id at a time.
 */
package com.cyvafen.menu

import androidx.compose.runtime.MutableState
import com.cyvafen.model.myFamily.response.Family

internal class MyFamiliesBottomSheetEditToggle(
    private val family: Family,
    private val currentEditingId: MutableState<Int?>,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        currentEditingId.value = if (value) family.id else null
    }
}
