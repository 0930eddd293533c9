/*
 * Draws a small fixed-size, single-line text field for typing a measurement, with bold centred
 * text inside a thin rounded outline. The caller owns the text: it passes the current amount and
 * gets every edit through onAmountChange, so the field shows only what the caller feeds back. Two
 * previews render it on a large and a small phone.
 */
package com.cyvafen.babytracker.presentation.ui.growth.entry.component

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true, device = "id:pixel_8")
@Preview(showBackground = true, device = "id:small_phone")
@Composable
private fun MeasureInputPreview() {
    // The empty change handler means typing in the preview never changes the shown "100".
    MeasureInput(
        amount = "100",
        onAmountChange = { },
        keyboardType = KeyboardType.Number,
        textFocusedColor = R.color.cyvafenMainShade5
    )
}

@Composable
fun MeasureInput(
    amount: String,
    onAmountChange: (String) -> Unit,
    keyboardType: KeyboardType,
    @ColorRes textFocusedColor: Int
) {
    // Modifier order matters here: the 8 dp end padding comes after the 72 dp width, so the border
    // is drawn around the remaining 64 by 30 dp, leaving an empty 8 dp gap on its right.
    Box(
        modifier = Modifier
            .width(72.dp)
            .height(30.dp)
            .padding(end = 8.dp)
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.iron),
                shape = RoundedCornerShape(4.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The textFocusedColor resource colours the text in every state, not only when focused.
        // The keyboardType only picks which on-screen keyboard appears, so any text that reaches
        // the field still goes to onAmountChange.
        BasicTextField(
            value = amount,
            onValueChange = onAmountChange,
            modifier = Modifier
                .padding(0.dp)
                .background(Color.Transparent),
            textStyle = Typography.proximaNovaWithWeight(
                14,
                FontWeight.Bold
            ).copy(
                color = colorResource(id = textFocusedColor),
                textAlign = TextAlign.Center
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType
            ),
            singleLine = true,
        )
    }
}
