/*
 * Action that closes the remove-caregiver dialog by setting its shared visibility flag to false.
 * Running it again has no further effect. Composables that read the flag recompose and hide the
 * dialog.
 */
package com.cyvafen.menu.editmember

import androidx.compose.runtime.MutableState

internal class ResetRemoveCaregiverDialogLambda(
    private val showRemoveCaregiverDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showRemoveCaregiverDialog.value = false
    }
}
