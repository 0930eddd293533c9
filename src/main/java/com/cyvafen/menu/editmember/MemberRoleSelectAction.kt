/*
 * Writes a role id, parsed from text, into selectedRoleId.
 */
package com.cyvafen.menu.editmember

import androidx.compose.runtime.MutableState

internal class MemberRoleSelectAction(
    private val selectedRoleId: MutableState<Int>,
    private val rolesId: Array<String>,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        // For example, rolesId ["4","7"] with index 1 sets 7; a non-integer entry throws.
        selectedRoleId.value = rolesId[index].toInt()
    }
}
