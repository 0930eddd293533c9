/*
 * Renders a section heading as one full-width, start-aligned text in a semi-bold style and a fixed
 * theme color, padded 16dp horizontally and 8dp vertically.
 */
package com.cyvafen.reminders.reminderv2.addreminder.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun SectionLabel(text: String) {
    // The explicit fontSize parameter takes precedence over any size carried by the style passed
    // alongside it.
    Text(
        text = text,
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
            .fillMaxWidth(),
        style = Typography.proximaNovaSemiBold(14),
        fontSize = 14.sp,
        textAlign = TextAlign.Start,
        color = colorResource(id = R.color.charleston_green),
    )
}
