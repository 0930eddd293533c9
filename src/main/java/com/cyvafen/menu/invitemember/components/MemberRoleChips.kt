/*
 * Shows the relationship choices as chips that wrap onto new lines. They are built from two string
 * arrays paired by position: the labels, and their numeric ids stored as text. The chosen id lives
 * in saveable state, so it survives recreation.
 */
package com.cyvafen.menu.invitemember.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp
import com.cyvafen.menu.R

/**
 * One chip per relationship (mom, dad, grandma, ...); picking one marks it and reports its id.
 * The email field loses focus so the keyboard closes.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MemberRoleChips(
    focusManager: FocusManager,
    selectedRoleId: (Int) -> Unit,
) {
    val roles = stringArrayResource(R.array.menu_edit_profile_member_role)
    val roleIds = stringArrayResource(R.array.menu_edit_profile_member_role_ids)
    // -1 stands for nothing chosen, so on first show no chip is filled unless the id array itself
    // contains -1.
    val selected = rememberSaveable { mutableIntStateOf(-1) }
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // roleIds needs an integer entry for every index of roles, or the lookup or toInt throws.
        roles.forEachIndexed { index, role ->
            val id = roleIds[index].toInt()
            // Tapping the chip that is already chosen keeps it filled and reports the same id
            // again.
            AddMemberChip(
                label = role,
                isSelected = selected.intValue == id,
                onRoleClick = {
                    focusManager.clearFocus()
                    selected.intValue = id
                    selectedRoleId(id)
                }
            )
        }
    }
}
