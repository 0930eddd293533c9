/*
 * Shows the new_password string as a text label in the tundora color, styled by
 * Typography.proximaNovaNormal at size 14.
 */
package com.cyvafen.menu.settings.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun NewPasswordLabel() {
    // The text, color and style match ConfirmPasswordLabel except for the string resource, so the
    // two labels look alike.
    Text(
        text = stringResource(id = com.cyvafen.utilitiesandroid.R.string.new_password),
        color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.tundora),
        style = Typography.proximaNovaNormal(
            size = 14
        )
    )
}
