/*
 * Lays out one labelled field of a manual entry form in a row with 8 dp gaps: a bold label from a
 * string resource, the shared MeasureInput field, and a unit text. The field is given only the
 * value passed in, and edits leave through onValueChanged. The caller therefore has to store each
 * change and recompose with it. The keyboard type defaults to Number.
 */
package com.cyvafen.babytracker.presentation.ui.feed.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.presentation.ui.growth.entry.component.MeasureInput
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * One typed value of a manual entry: its label (e.g. "L"), the field, and the unit after it
 * (e.g. "min", "ml"). Stateless: the caller keeps the value and writes back what is typed.
 */
@Composable
fun InputValueAndUnit(
    modifier: Modifier = Modifier,
    @StringRes titleAnchor: Int,
    value: String,
    onValueChanged: (String) -> Unit,
    extraInfo: String,
    keyboardType: KeyboardType = KeyboardType.Number,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // titleAnchor is a resource id, so the label follows the locale. extraInfo, by contrast,
        // is a plain String the caller has already resolved.
        Text(
            text = stringResource(id = titleAnchor),
            style = Typography.proximaNovaWithWeight(16, FontWeight.Bold)
                .copy(color = colorResource(id = color.tundora)),
        )
        // textFocusedColor gets the raw color resource id from the utilities module, not a Color
        // resolved with colorResource as the two Texts do.
        MeasureInput(
            amount = value,
            onAmountChange = onValueChanged,
            keyboardType = keyboardType,
            textFocusedColor = color.cyvafenMainShade5,
        )
        Text(
            text = extraInfo,
            style = Typography.proximaNovaWithWeight(14, FontWeight.W400)
                .copy(color = colorResource(id = color.tundora)),
        )
    }
}
