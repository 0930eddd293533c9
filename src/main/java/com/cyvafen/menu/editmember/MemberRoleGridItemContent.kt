/*
 * Builds each grid cell's chip from parallel arrays: roles gives the label and rolesIds the
 * numeric id at the same index, so both arrays must cover every index the grid asks for. A chip is
 * selected when its parsed id equals selectedRoleId, and clicking writes that id back, so at most
 * one chip per id appears selected.
 */
package com.cyvafen.menu.editmember

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Content of one cell in the member role grid: a chip that selects the role at its index.
internal class MemberRoleGridItemContent(
    private val roles: Array<String>,
    private val selectedRoleId: MutableState<Int>,
    private val rolesIds: Array<String>,
    private val enabled: Boolean,
) {

    @Composable
    operator fun invoke(itemScope: LazyGridItemScope, index: Int) {
        with(itemScope) {
            // With rolesIds ["3","7"] and selectedRoleId 7, only index 1 is marked selected; a
            // non-numeric id string makes toInt throw.
            val id = selectedRoleId.value == rolesIds[index].toInt()
            MemberRoleChip(
                modifier = Modifier
                    .padding(4.dp)
                    .height(40.dp),
                label = roles[index],
                isSelected = id,
                enabled = enabled,
                onRoleClick = MemberRoleSelectAction(
                    selectedRoleId = selectedRoleId,
                    rolesIds = rolesIds,
                    index = index
                )
            )
        }
    }

    /**
     * Captures the cell's index so that each chip's click writes its own id into the shared state.
     */
    private class MemberRoleSelectAction(
        private val selectedRoleId: MutableState<Int>,
        private val rolesIds: Array<String>,
        private val index: Int
    ) : () -> Unit {
        override fun invoke() {
            selectedRoleId.value = rolesIds[index].toInt()
        }
    }
}
