/*
 * Builds bottom action bars for screens: a white raised surface holding either one main button or
 * a main button over a secondary text button. Both bars draw their main button through the private
 * PrimaryButton, so the two keep the same height, shape and colours. The single-button bar takes
 * ready text, while the two-button bar takes string resource ids and resolves them itself.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R

/**
 * A white bottom bar with one full-width button.
 */
@Composable
fun BottomSectionSingleButton(
    text: String,
    isButtonEnabled: Boolean,
    onClick: () -> Unit,
) {
    // The 12.dp shadow lifts the bar above the content that scrolls behind it.
    Surface(color = Color.White, shadowElevation = 12.dp) {
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 16.dp)
                .fillMaxWidth()
        ) {
            PrimaryButton(text = text, enabled = isButtonEnabled, onClick = onClick)
        }
    }
}

/**
 * A white bottom bar with a main button and, under it, a text button for the secondary action.
 * Only the main button follows [enabled].
 */
@Composable
fun BottomSectionTwiceButton(
    enabled: Boolean,
    @StringRes primaryButtonText: Int,
    onPrimaryButtonClick: () -> Unit,
    @StringRes secondaryButtonText: Int,
    onSecondaryButtonClick: () -> Unit,
) {
    // Same surface and padding as the single-button bar, so the two look alike when a screen
    // switches between them.
    Surface(color = Color.White, shadowElevation = 12.dp) {
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            PrimaryButton(
                text = stringResource(primaryButtonText),
                enabled = enabled,
                onClick = onPrimaryButtonClick
            )
            // This TextButton has no enabled argument, so the secondary action stays tappable even
            // when enabled is false.
            TextButton(
                onClick = onSecondaryButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                shape = ShapeDefaults.ExtraSmall,
            ) {
                // The tundora colour is set in the style, so it replaces the button's default
                // content colour.
                Text(
                    text = stringResource(secondaryButtonText),
                    style = Typography.proximaNovaWithWeight(16, FontWeight.W700)
                        .copy(color = colorResource(id = R.color.tundora)),
                )
            }
        }
    }
}

/**
 * Every main button is 50.dp high, fills the width and has the extra-small corner shape. When
 * disabled, its container turns gull_gray instead of newCyvafenBlue.
 */
@Composable
private fun PrimaryButton(text: String, enabled: Boolean, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        enabled = enabled,
        shape = ShapeDefaults.ExtraSmall,
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(id = R.color.newCyvafenBlue),
            disabledContainerColor = colorResource(id = R.color.gull_gray),
        )
    ) {
        // White is set in the style, so the label stays white on the gray disabled container
        // instead of taking the disabled content colour.
        Text(
            text = text,
            style = Typography.proximaNovaWithWeight(16, FontWeight.W600).copy(color = Color.White),
        )
    }
}
