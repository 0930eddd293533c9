/*
 * Renders a single Material 3 action button whose label and enabled state come from the caller,
 * with a small-cornered shape and separate container colors for the enabled and disabled states.
 */
package com.cyvafen.initialassessment.ia.components

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
@Preview
private fun ActionButtonComponentPreview() {
    ActionButtonComponent("Next", true)
}

/**
 * Clicks reach onClick only while enabled is true; with the default no-op lambda the button still
 * shows but does nothing when tapped.
 */
@Composable
fun ActionButtonComponent(
    label: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Button(
        onClick = { onClick() },
        modifier = modifier,
        enabled = enabled,
        shape = ShapeDefaults.ExtraSmall,
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(id = R.color.apple),
            disabledContainerColor = colorResource(id = R.color.lavender_gray)
        )
    ) {
        Text(
            text = label,
            style = Typography.proximaNovaWithWeight(16, FontWeight.W700)
        )
    }
}
