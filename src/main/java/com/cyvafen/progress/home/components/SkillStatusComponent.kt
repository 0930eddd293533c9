/*
 * Renders a "sort skills" row: a right-aligned label and a fixed-width button showing the selected
 * skill status, which opens a dropdown of the other statuses. The caller owns the selection as a
 * MutableState. A pick writes straight into that state and is also reported through onUiAction as
 * OnSkillStatusFilterClick, so both the shared state and the action handler learn of it. Whether
 * the menu is open is local state kept across recompositions with remember.
 */
package com.cyvafen.progress.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.model.skill.SkillStatus
import com.cyvafen.progress.R
import com.cyvafen.progress.home.state.UiAction
import com.cyvafen.progress.home.utils.label
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The caller must pass the same MutableState across recompositions. The menu list and the button
 * label are both derived from its value.
 */
@Composable
fun SkillStatusComponent(
    skillStatusFilters: List<SkillStatus>,
    selectedStatusFilter: MutableState<SkillStatus>,
    onUiAction: (UiAction) -> Unit,
) {
    // Starts closed. The button toggles it, and both dismissal and a pick set it back to false.
    val expandedSkillFilter = remember { mutableStateOf(false) }
    // Menu options: every status except the currently selected one
    val allSkillFilters = remember(skillStatusFilters, selectedStatusFilter.value) {
        // Keyed on the list and the selected value, so the list is rebuilt after each pick. With
        // [PAST, CURRENT, FUTURE] and CURRENT selected, the menu holds PAST and FUTURE. After
        // picking PAST it holds CURRENT and FUTURE.
        mutableStateOf(skillStatusFilters.filter { it != selectedStatusFilter.value })
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the label all width the button leaves, and TextAlign.End pushes the
        // text against the button.
        Text(
            text = stringResource(R.string.sort_skills_label),
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp)
                .align(Alignment.CenterVertically),
            style = Typography.proximaNovaWithWeight(
                size = 16,
                fontWeight = FontWeight.W600
            ),
            color = colorResource(id = color.charleston_green),
            textAlign = TextAlign.End,
        )
        Box(
            modifier = Modifier.wrapContentSize(Alignment.CenterEnd)
        ) {
            // Fixed at 140dp, so the button keeps the same width whatever status label it shows.
            Button(
                onClick = {
                    expandedSkillFilter.value = !expandedSkillFilter.value
                },
                modifier = Modifier.width(140.dp),
                shape = ShapeDefaults.ExtraSmall,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent
                ),
                border = BorderStroke(
                    width = 1.dp,
                    color = colorResource(id = color.iron)
                ),
                contentPadding = PaddingValues(horizontal = 16.dp),
            ) {
                // weight(1f) lets the label fill the button and keeps the arrow icon at its right
                // edge.
                Text(
                    text = stringResource(id = selectedStatusFilter.value.label()),
                    modifier = Modifier.weight(1f),
                    color = colorResource(id = color.charleston_green),
                    style = Typography.proximaNovaWithWeight(16, FontWeight.W600),
                )

                // The icon is decorative, so it has no content description. It turns 180 degrees
                // while the menu is open.
                Icon(
                    Icons.Default.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier.rotate(if (expandedSkillFilter.value) 180f else 0f),
                    tint = colorResource(id = color.charleston_green),
                )
            }
            // Dismissal only closes the menu and leaves the selection unchanged.
            DropdownMenu(
                expanded = expandedSkillFilter.value,
                onDismissRequest = {
                    expandedSkillFilter.value = false
                },
                modifier = Modifier.background(Color.White)
            ) {
                // Each status gets its own remembered click lambda, recreated only when the state
                // holder, the status or the callback changes.
                allSkillFilters.value.forEach { status ->
                    val onClick: () -> Unit = remember(selectedStatusFilter, status, onUiAction) {
                        {
                            // Setting the selection first also changes the remember key above, so
                            // the next recomposition drops the picked status from the menu.
                            selectedStatusFilter.value = status
                            expandedSkillFilter.value = false
                            // The action is sent after local state is updated, so the handler sees
                            // the new selection already in the shared state.
                            onUiAction(UiAction.OnSkillStatusFilterClick(status))
                        }
                    }
                    DropdownMenuItem(
                        text = {
                            Text(text = stringResource(id = status.label()))
                        },
                        onClick = onClick
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SkillStatusComponentPreview() {
    // CURRENT is both in the list and selected, so the preview menu shows only PAST and FUTURE.
    val statusFilter = SkillStatus.CURRENT
    val statusFilters = listOf(SkillStatus.PAST, statusFilter, SkillStatus.FUTURE)
    val selectedStatusFilter = remember { mutableStateOf(statusFilter) }

    SkillStatusComponent(
        skillStatusFilters = statusFilters,
        selectedStatusFilter = selectedStatusFilter,
        onUiAction = {}
    )
}
