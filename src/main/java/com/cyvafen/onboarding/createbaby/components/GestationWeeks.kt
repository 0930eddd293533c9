/*
 * Renders a read-only dropdown for picking a gestation week between 20 and 42 and writes the
 * chosen week into a caller-owned MutableState. The text field shows a local string, and the menu
 * lists the week options newest first. Picking an item updates the local text and the caller's
 * state together, then closes the menu. The displayed text and the caller's state are tracked
 * separately and only line up after a pick.
 */
package com.cyvafen.onboarding.createbaby.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Feeds the picker a fresh state holding 0, which differs from the "40" the field shows at first.
 */
@Preview(showBackground = true)
@Composable
private fun GestationWeeksPreview() {
    GestationWeeks(remember { mutableStateOf(0) })
}

/**
 * The caller's state is only written, never read, so its initial value has no effect on what is
 * displayed or highlighted.
 */
@Composable
fun GestationWeeks(babyWeekOfGestation: MutableState<Int>) {
    // No state is read inside the block, so the list is built once per composition lifetime: 23
    // strings from "42" down to "20".
    val options by remember {
        derivedStateOf {
            (20..42).toList().reversed().map { it.toString() }
        }
    }

    // Whether the menu is open; it is toggled by the anchor and cleared by dismissal or a pick.
    var expanded by remember { mutableStateOf(false) }
    // Starts at "40" regardless of the passed state, and also drives which row is highlighted.
    var selectedOptionText by remember { mutableStateOf("40") }

    // Each expand-change callback flips the flag rather than using the value it is given.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {
            expanded = !expanded
        },
    ) {
        OutlinedTextField(
            // The value of TextField should be equal to selectedOptionText.
            // menuAnchor modifier must be passed to the text field to handle
            // expanding/collapsing the menu on click.
            // A read-only text field ensures no keyboard is displayed on click.
            value = selectedOptionText,
            onValueChange = {},
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth(),
            readOnly = true,
            textStyle = Typography.proximaNovaNormal(14),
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

        // The background is set to white so the list does not pick up the theme's default menu
        // color.
        ExposedDropdownMenu(
            modifier = Modifier.background(Color.White),
            expanded = expanded,
            onDismissRequest = {
                // Dismiss the menu if clicked outside
                expanded = false
            }
        ) {
            // options list items
            options.forEach { selectedOption ->
                Row {
                    // menu Item
                    Text(selectedOption,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                if(selectedOptionText == selectedOption)
                                    colorResource(R.color.tundora).copy(alpha = 0.1f) else
                                    Color.Transparent
                            )
                            .padding(16.dp)
                            .clickable {
                                // update TextField value and close the menu
                                selectedOptionText = selectedOption
                                // toInt cannot fail here because every option is produced from the
                                // integer range above.
                                babyWeekOfGestation.value = selectedOption.toInt()
                                // Closing only after both values are set means the menu never
                                // stays open showing a stale highlight.
                                expanded = false
                            }
                    )
                }
            }
        }
    }
}
