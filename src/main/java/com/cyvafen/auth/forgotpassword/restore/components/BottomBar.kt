/*
 * Draws a stateless bottom bar with a shadow strip above a white panel. The panel holds a
 * full-width progress button and an underlined text button, each 50dp high and spaced 8dp apart.
 * The caller supplies both labels, both click callbacks and the enabled and loading flags, and all
 * of them are passed straight through.
 */
package com.cyvafen.auth.forgotpassword.restore.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Shadow
import com.cyvafen.utilitiesandroid.compose.ShadowType
import com.cyvafen.utilitiesandroid.compose.Typography

@Suppress("FunctionNaming")
@Composable
fun BottomBar(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    onTextButtonClick: () -> Unit,
    buttonText: String,
    textButtonText: String,
    enabled: Boolean,
    isLoading: Boolean
) {
    // Only this outer column uses the caller's modifier; the inner column starts from a fresh
    // Modifier.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The shadow comes first in the column, so it sits directly above the white panel.
        Shadow(type = ShadowType.BottomToTop)

        // Padding is applied after the background, so the white also fills the 32dp and 16dp
        // padded area.
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(horizontal = 32.dp, vertical = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The enabled and isLoading flags go to the button unchanged, and its two colours come
            // from resources.
            ProgressButton(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth(),
                label = buttonText,
                isLoading = isLoading,
                enabled = enabled,
                enabledColor = colorResource(R.color.newCyvafenBlue),
                disabledColor = colorResource(R.color.gull_gray),
                onClickListener = onButtonClick
            )

            // This button receives neither enabled nor isLoading, so it responds to clicks
            // whatever those flags are.
            TextButton(
                onClick = onTextButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                shape = ShapeDefaults.ExtraSmall
            ) {
                // The label uses the 16-size, W700 style, recoloured and underlined through copy.
                Text(
                    text = textButtonText,
                    style = Typography.proximaNovaWithWeight(16, FontWeight.W700).copy(
                        color = colorResource(R.color.tundora),
                        textDecoration = TextDecoration.Underline
                    )
                )
            }
        }
    }
}
