/*
 * Renders a text button that flips a caller-owned boolean state between twins and not twins. The
 * label shows the negative string while the state is true and the positive one while it is false.
 * Because the composable reads value, a click recomposes the label.
 */
package com.cyvafen.onboarding.createbaby.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.cyvafen.onboarding.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview
@Composable
private fun TwinsToggleButtonPreview() {
    val toggle = remember {
        mutableStateOf(false)
    }
    TwinsToggleButton(toggle)
}

/**
 * Takes the state holder instead of a value and callback, so the click writes straight into the
 * caller's state and every reader of it recomposes.
 */
@Composable
fun TwinsToggleButton(areTwins: MutableState<Boolean>) {
    TextButton(
        onClick = {
            areTwins.value = !areTwins.value
        }
    ) {
        // Only the font family comes from the bold style at size 14; size and weight are set
        // explicitly here.
        Text(
            text = if (areTwins.value) stringResource(R.string.ob_create_baby_have_twins_negative)
            else stringResource(R.string.ob_create_baby_have_twins_positive),
            color = colorResource(UtilitiesR.color.charleston_green),
            fontSize = 14.sp,
            fontWeight = FontWeight.W600,
            fontFamily = Typography.proximaNovaBold(14).fontFamily,
            style = TextStyle(textDecoration = TextDecoration.Underline)
        )
    }
}
