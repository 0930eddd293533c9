/*
 * Renders a read-only Material 3 dropdown for picking a gestation week, with the anchor field
 * showing the current week. The caller owns the week and receives picks through onWeekChange,
 * while the component keeps only whether the menu is open. A null or out-of-range week is
 * displayed as defaultWeek or clamped into range, and role 3 gets a disabled field with the menu
 * held closed.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import com.cyvafen.utilitiesandroid.R

@Composable
@Preview(showBackground = true)
private fun GestationWeeksPreview() {
    // Preview shows an enabled field reading 32 with the default 20..42 range.
    GestationWeeks(
        userRol = 1,
        week = 32,
        onWeekChange = { }
    )
}

/**
 * The range must not be empty, because coerceIn throws for an empty range.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GestationWeeks(
    userRol: Int,
    week: Int?,
    onWeekChange: (Int) -> Unit,
    range: IntRange = 20..42,
    defaultWeek: Int = 40
) {
    // Saveable so an open menu stays open across activity recreation.
    var isDropdownOpen by rememberSaveable { mutableStateOf(false) }

    // Recomputed only when range changes; the default 20..42 yields 23 items listed 42 down to 20.
    val weeks = remember(range) { range.toList().reversed() }

    // A null week shows 40, 45 shows 42 and 10 shows 20.
    val selectedWeek = (week ?: defaultWeek).coerceIn(range)

    // The callback ignores the requested value and flips the flag itself.
    ExposedDropdownMenuBox(
        expanded = isDropdownOpen,
        onExpandedChange = { isDropdownOpen = isDropdownOpen.not() }
    ) {
        // Role 3 sees the week in a disabled field and never gets the menu
        OutlinedTextField(
            modifier = Modifier.menuAnchor().fillMaxWidth(),
            value = selectedWeek.toString(),
            onValueChange = { },
            enabled = userRol != 3,
            readOnly = true,
            textStyle = Typography.proximaNovaNormal(size = 14),
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = isDropdownOpen)
            },
            singleLine = true,
            shape = ShapeDefaults.ExtraSmall,
            colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                focusedBorderColor = colorResource(R.color.cyvafenMainShade5),
                unfocusedBorderColor = colorResource(R.color.iron),
                focusedLabelColor = colorResource(R.color.cyvafenMainShade5),
                unfocusedLabelColor = colorResource(R.color.tundora).copy(alpha = 0.5f)
            )
        )
        // Even when a tap flips isDropdownOpen for role 3, the menu stays hidden.
        ExposedDropdownMenu(
            modifier = Modifier.background(color = Color.White),
            expanded = if (userRol != 3) isDropdownOpen else false,
            onDismissRequest = { isDropdownOpen = false }
        ) {
            weeks.forEach { gestationWeek ->
                val isSelected = gestationWeek == selectedWeek
                // The row matching the displayed week gets a faint tint.
                Text(
                    text = gestationWeek.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = if (isSelected) {
                                colorResource(R.color.tundora).copy(alpha = 0.1f)
                            } else {
                                Color.Transparent
                            }
                        )
                        .padding(16.dp)
                        .clickable {
                            // The menu closes on every tap, even when no change is reported.
                            isDropdownOpen = false
                            // Compares against the raw week, not selectedWeek, so a null week that
                            // shows 40 still reports 40 when it is tapped.
                            if (week == null || gestationWeek != week) {
                                onWeekChange(gestationWeek)
                            }
                        }
                )
            }
        }
    }
}
