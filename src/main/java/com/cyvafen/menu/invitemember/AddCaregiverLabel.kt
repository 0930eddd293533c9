/*
 * Composable that shows the add_caregiver string in the tundora color, styled by
 * Typography.proximaNovaWithWeight with 16 and FontWeight.W700. It holds no state and reads both
 * the text and the color from resources, so they follow the current locale and theme.
 */
package com.cyvafen.menu.invitemember

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.cyvafen.menu.R.string.add_caregiver
import com.cyvafen.utilitiesandroid.R.color.tundora
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
internal fun AddCaregiverLabel() {
    Text(
        text = stringResource(id = add_caregiver),
        color = colorResource(id = tundora),
        style = Typography.proximaNovaWithWeight(16, FontWeight.W700)

    )
}
