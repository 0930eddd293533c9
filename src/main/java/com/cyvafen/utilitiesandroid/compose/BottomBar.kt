/*
 * Composable bottom bars sit on a white surface with a 12dp shadow. BottomBar stacks two
 * full-width buttons. The filled one has a fixed save label, calls onSaveChanges and is gated by
 * enable. Below it an underlined text button shows the caller's string resource and calls
 * onDeleteBaby. BottomBarSwitchBabyProfile uses the same surface and padding with one filled
 * button that calls onChangeBabyProfile. Each preview passes empty callbacks.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R

/**
 * With enable set to false, the preview shows the save button in its disabled gull_gray container,
 * and the trailing empty lambda fills onDeleteBaby.
 */
@Preview
@Composable
fun BottomBarPreview() {
    BottomBar(
        textButtonTitle = R.string.cancel,
        enable = false,
        onSaveChanges = {}
    ) {}
}

@Composable
fun BottomBar(
    @StringRes textButtonTitle: Int,
    enable: Boolean,
    onSaveChanges: () -> Unit,
    onDeleteBaby: () -> Unit
) {
    Surface(modifier = Modifier, color = Color.White, shadowElevation = 12.dp) {
        // Padding comes before fillMaxWidth, so the column takes the full width while its content
        // is inset 40dp on each side. spacedBy puts an 8dp gap between the two buttons.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 40.dp,
                    vertical = 20.dp
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Only this button reads enable. When it is false, clicks are ignored and the
            // container switches to gull_gray. The text button below takes no enabled argument, so
            // it stays clickable in both states.
            Button(
                onClick = onSaveChanges,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                enabled = enable,
                shape = ShapeDefaults.ExtraSmall,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.newCyvafenBlue),
                    disabledContainerColor = colorResource(id = R.color.gull_gray),
                )
            ) {
                // The color passed to copy overrides the style's color, so the label stays white
                // whether the button is enabled or disabled.
                Text(
                    text = stringResource(id = R.string.save_changes_uppercase),
                    style = Typography.proximaNovaWithWeight(
                        size = 16,
                        fontWeight = FontWeight.W600
                    ).copy(
                        color = Color.White
                    ),
                )
            }
            // The label comes from textButtonTitle, so the caller must pass a valid string
            // resource ID. stringResource throws at composition if the ID does not resolve.
            TextButton(
                onClick = onDeleteBaby,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                shape = ShapeDefaults.ExtraSmall,
            ) {
                Text(
                    text = stringResource(id = textButtonTitle),
                    style = Typography.proximaNovaWithWeight(
                        size = 16,
                        fontWeight = FontWeight.W700
                    ).copy(
                        color = colorResource(id = R.color.tundora),
                        textDecoration = TextDecoration.Underline
                    ),
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun BottomBarSwitchBabyProfilePreview() {
    BottomBarSwitchBabyProfile {}
}

/**
 * This variant has a single action and no enable flag.
 */
@Composable
fun BottomBarSwitchBabyProfile(
    onChangeBabyProfile: () -> Unit
) {
    Surface(modifier = Modifier, color = Color.White, shadowElevation = 12.dp) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 40.dp,
                    vertical = 20.dp
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // No enabled argument is passed, so this button keeps the default enabled state and
            // always shows the newCyvafenBlue container.
            Button(
                onClick = onChangeBabyProfile,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                shape = ShapeDefaults.ExtraSmall,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.newCyvafenBlue),
                    disabledContainerColor = colorResource(id = R.color.gull_gray),
                )
            ) {
                Text(
                    text = stringResource(id = R.string.imBabyMommyBtn),
                    style = Typography.proximaNovaWithWeight(
                        size = 16,
                        fontWeight = FontWeight.W600
                    ).copy(
                        color = Color.White
                    ),
                )
            }
        }
    }
}
