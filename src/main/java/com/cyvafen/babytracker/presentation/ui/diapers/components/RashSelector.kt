/*
 * Shows a "diaper rash" label beside a bordered horizontal strip of options and lets the user pick
 * one. Each map entry's key is the visible label and its value is what gets compared and reported.
 * The component holds no state of its own: the caller passes the current value in `option` and
 * must store whatever `onOptionChange` reports, as the preview does.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.UnitOption
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun RashSelector(
    modifier: Modifier = Modifier,
    option: String,
    onOptionChange: (String) -> Unit,
    list : Map<String, String> = mapOf(stringResource(R.string.no) to "No", stringResource(R.string.yes) to "Yes")
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(R.string.diaper_rash),
            modifier = Modifier.weight(1f),
            style = Typography.proximaNovaWithWeight(14, FontWeight.W600)
        )
        LazyRow(
            modifier = Modifier.border(1.dp, Color(Colors.iron), ShapeDefaults.ExtraSmall).clip(ShapeDefaults.ExtraSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An entry is highlighted only when `option` equals its value; for example, "Yes"
            // lights the R.string.yes label, and a value matching no entry leaves none
            // highlighted.
            items(list.entries.toList()) { (key, value) ->
                UnitOption(
                    label = key,
                    selected = option == value,
                    selectedColor = Color.White,
                    unselectedColor = Color(Colors.gallery)
                ) {
                    // The tap reports the value, not the label, and the highlight changes only
                    // once the caller passes that value back as `option`.
                    onOptionChange(value)
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun RashSelectorPreview() {
    // It starts as "No" so that the default list's no entry is highlighted at first.
    val selected = remember { mutableStateOf("No") }

    RashSelector(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        option = selected.value,
        onOptionChange = { selected.value = it }
    )

}
