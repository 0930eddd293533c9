/*
 * Shows a reminder category picker as a bordered row with the current label and an arrow, which
 * opens a dropdown of categories when tapped. The parent owns the selection: it passes the label
 * text in and gets the picked category back through the callback. The component itself keeps only
 * the open/closed flag. Each item's highlight comes from comparing the passed label with that
 * category's localized text.
 */
package com.cyvafen.reminders.reminderv2.addreminder.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.babytracker.RemindersCategory

/**
 * Renders the empty-selection case with six categories and a callback that does nothing.
 */
@Preview(showBackground = true)
@Composable
private fun SpinnerPreview() {
    ReminderTypeSpinner("", listOf(
        RemindersCategory.INIT,
        RemindersCategory.PLAY,
        RemindersCategory.SLEEP,
        RemindersCategory.FEED,
        RemindersCategory.PUMP,
        RemindersCategory.GROWTH,
    ), {})
}

/**
 * selectedOption is display text, not a category, so it only matches an item when it equals that
 * item's resolved string resource exactly.
 */
@Composable
fun ReminderTypeSpinner(
    selectedOption: String,
    options: List<RemindersCategory>,
    onOptionSelected: (RemindersCategory) -> Unit
) {
    // Held with remember, so it survives recomposition, but the menu starts closed again whenever
    // this composable leaves and re-enters the composition.
    var expanded by remember { mutableStateOf(false) }

    // The menu is placed inside the same Box as the row, so it opens anchored to that row.
    Box(
        modifier = Modifier
            .wrapContentSize(Alignment.CenterStart)
            .padding(end = 36.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Clickable comes first in the chain, so the whole bordered and padded area opens the
        // menu.
        Row(
            modifier = Modifier
                .clickable { expanded = true }
                .border(1.dp, Color.Gray, RoundedCornerShape(4.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .wrapContentSize(Alignment.CenterStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty label is drawn in white and any other label in black.
            Text(
                text = selectedOption,
                color = if (selectedOption.isEmpty()) Color.White else Color.Black,
            )
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = null,
                tint = Color.Gray // Cambia el color del ícono según sea necesario
            )
        }

        // Dismissing by tapping outside or pressing back only closes the menu and does not call
        // onOptionSelected.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .background(Color.White)
                .border(1.dp, Color.LightGray),
        ) {
            // Items appear in list order, and a duplicated category gives a duplicated item.
            options.forEach { option ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = stringResource(option.textResourceId),
                            modifier = Modifier.padding(
                                horizontal = 24.dp,
                                vertical = 8.dp
                            ),
                            color = Color.Black
                        )
                    },
                    onClick = {
                        onOptionSelected(option)
                        expanded = false
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            if (selectedOption == stringResource(option.textResourceId)) {
                                // For example, if a category's label resolves to "Sleep" and
                                // selectedOption is "Sleep", that row gets the shade color at 30%
                                // alpha.
                                colorResource(id = R.color.cyvafenMainShade5)
                                    .copy(alpha = 0.3f)
                            } else {
                                // Every non-matching row is painted with the plain white resource.
                                colorResource(id = R.color.cyvafenWhite)
                            }
                        )
                )
            }
        }
    }
}
