/*
 * Lays out one measurement entry row: an optional label, a text input for the amount and a unit
 * selector side by side, with a thin divider underneath. The amount and unit are hoisted: the
 * caller passes the current values in and gets each edit back through onAmountChange or
 * onUnitChange, then recomposes with the new values. Nothing is stored here, so the fields show
 * only what the caller supplies.
 */
package com.cyvafen.babytracker.presentation.ui.growth.entry.component

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.UnitSelector
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Renders the row on two device sizes with fixed values and no-op callbacks; unitList is left at
 * its empty default, so the selector gets no options.
 */
@Preview(device = "id:pixel_8", showBackground = true)
@Preview(device = "id:small_phone", showBackground = true)
@Composable
private fun SizeInputPreview() {
    SizeInput(
        label = R.string.weight_label,
        amount = "100",
        onAmountChange = {},
        unit = "kg",
        onUnitChange = {}
    )
}

/**
 * The caller's modifier is extended with fillMaxWidth, so the row always spans its container
 * whatever the caller passes.
 */
@Composable
fun SizeInput(
    modifier: Modifier = Modifier,
    @StringRes label: Int? = null,
    unitList: List<String> = listOf(),
    amount: String,
    onAmountChange: (String) -> Unit,
    unit: String,
    onUnitChange: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Number,
    @ColorRes textFocusedColor: Int = color.cyvafenMainShade5
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label takes weight 1f and fills the free width, which pushes the input and
            // selector to the right edge; without a label, Arrangement.Start leaves them at the
            // left.
            if (label != null) {
                Text(
                    text = stringResource(label),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    style = Typography.proximaNovaWithWeight(14, FontWeight.SemiBold).copy(
                        textAlign = TextAlign.Start
                    )
                )
            }
            MeasureInput(
                amount = amount,
                onAmountChange = onAmountChange,
                keyboardType = keyboardType,
                textFocusedColor = textFocusedColor
            )
            // Padding comes before border, so the outline sits 8dp inside the row edges; clip
            // comes after border, so the selector's content is cut to the same ExtraSmall shape as
            // the outline.
            UnitSelector(
                unit = unit,
                list = unitList,
                onUnitChange = onUnitChange,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .border(
                        1.dp,
                        Color(Colors.iron),
                        ShapeDefaults.ExtraSmall
                    )
                    .clip(ShapeDefaults.ExtraSmall)
            )
        }

        // The divider is inset by the same 8dp horizontal padding as the label and selector, so it
        // lines up with them under the row.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp),
            thickness = .8.dp,
            color = colorResource(color.iron)
        )
    }
}
