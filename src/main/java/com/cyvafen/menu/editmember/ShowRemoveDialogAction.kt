/*
 * Sets showRemoveCaregiverDialog to true when invoked; nothing here sets it back.
 */
package com.cyvafen.menu.editmember

import androidx.compose.runtime.MutableState

internal class ShowRemoveDialogAction(
    private val showRemoveCaregiverDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showRemoveCaregiverDialog.value = true
    }
}
