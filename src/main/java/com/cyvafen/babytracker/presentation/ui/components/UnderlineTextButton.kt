/*
 * Renders a text-only button whose label comes from a string resource and can be drawn underlined.
 * The single isSwitchDisable flag both stops clicks and switches the label to the disabled colour
 * resource, and a preview shows the enabled state.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
fun UnderlineTextButtonPreview() {
    UnderlineTextButton(
        label = com.cyvafen.babytracker.R.string.start_label,
        onClick = {},
        isSwitchDisable = false
    )
}

@Composable
fun UnderlineTextButton(
    modifier: Modifier = Modifier,
    @StringRes label: Int,
    onClick: () -> Unit,
    isSwitchDisable: Boolean,
    isUnderlineActive: Boolean = true,
    @ColorRes enableColorRes: Int = R.color.cyvafenMainShade5,
    @ColorRes disableColorRes: Int = R.color.lavender_gray
) {
    // enabled is the inverse of isSwitchDisable, so while the flag is true taps never reach
    // onClick.
    TextButton(
        onClick = { onClick() },
        modifier = modifier,
        enabled = isSwitchDisable.not()
    ) {
        val text = stringResource(id = label)
        // Colour follows the same flag as enabled, so text and clickability stay in step:
        // isSwitchDisable = true picks disableColorRes, false picks enableColorRes.
        val textColor =
            if (isSwitchDisable.not()) colorResource(id = enableColorRes) else colorResource(
                id = disableColorRes
            )
        val style =
            Typography.proximaNovaWithWeight(size = 16, fontWeight = FontWeight.SemiBold)
        Text(
            text = text,
            color = textColor,
            textDecoration = if (isUnderlineActive) TextDecoration.Underline else TextDecoration.None,
            style = style
        )
    }
}
