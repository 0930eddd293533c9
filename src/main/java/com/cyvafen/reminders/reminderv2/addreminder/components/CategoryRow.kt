/*
 * Lays out one form row with a bold category label on the left and a ReminderTypeSpinner on the
 * right, both centered vertically. The row keeps no state of its own. The current option text, the
 * list of choices and the selection callback go unchanged to the spinner.
 */
package com.cyvafen.reminders.reminderv2.addreminder.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.babytracker.RemindersCategory
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun CategoryRow(
    categoryLabel: String,
    categoryOption: String,
    options: List<RemindersCategory>,
    onOptionSelected: (RemindersCategory) -> Unit
) {
    Row(
        Modifier
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the label all the width the spinner leaves, so a long label wraps rather
        // than pushing the spinner out. The 14sp line height matches the 14pt font size.
        Text(
            text = categoryLabel,
            modifier = Modifier.weight(1f),
            color = colorResource(id = R.color.charleston_green),
            textAlign = TextAlign.Start,
            lineHeight = 14.sp,
            style = Typography.proximaNovaWithWeight(14, FontWeight.Bold)
        )
        ReminderTypeSpinner(categoryOption, options, onOptionSelected)
    }
}

@Preview(showBackground = true)
@Composable
private fun CategoryRowPreview() {
    // The preview passes an empty current option, every RemindersCategory entry and a callback
    // that does nothing.
    CategoryRow("Category", "", RemindersCategory.entries) {}
}
