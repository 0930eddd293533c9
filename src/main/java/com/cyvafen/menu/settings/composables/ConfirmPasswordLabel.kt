/*
 * Shows the confirm_password string as a text label in the tundora color, styled by
 * Typography.proximaNovaNormal at size 14.
 */
package com.cyvafen.menu.settings.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun ConfirmPasswordLabel() {
    // No modifier is passed, so the label wraps its text and the caller handles placement.
    Text(
        text = stringResource(id = com.cyvafen.utilitiesandroid.R.string.confirm_password),
        color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.tundora),
        style = Typography.proximaNovaNormal(
            size = 14
        )
    )
}
