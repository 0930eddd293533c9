/*
 * Draws a bottom action area: a shadow strip above a white panel that holds a primary progress
 * button and an underlined text button below it. The component keeps no state of its own. The
 * caller's enabled and isLoading flags go straight to ProgressButton, and each click is passed to
 * its callback with no handling here.
 */
package com.cyvafen.auth.forgotpassword.reset.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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

/**
 * The modifier goes only to the outer column, so size or placement set by the caller never changes
 * the inner panel's padding or background.
 */
@Composable
fun ButtonsBottomBar(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    onTextButtonClick: () -> Unit,
    buttonText: String,
    textButtonText: String,
    enabled: Boolean,
    isLoading: Boolean,
) {
    // Stacks the shadow and the panel from the top with no gap, so the shadow lies right on the
    // panel's top edge.
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    )
    {
        // The shadow is emitted first so it is drawn above the white panel and sets it apart from
        // what lies above.
        Shadow(type = ShadowType.BottomToTop)
        // Background comes before padding, so the white fill also covers the 32dp and 16dp
        // padding. The 8dp spacing adds a gap between the two buttons.
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(horizontal = 32.dp, vertical = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Both buttons are 50dp tall and full width, so they line up. The blue and gray colors
            // are resolved here and passed with the flags.
            ProgressButton(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth(),
                label = buttonText,
                isLoading = isLoading,
                enabled = enabled,
                enabledColor = colorResource(id = R.color.newCyvafenBlue),
                disabledColor = colorResource(id = R.color.gull_gray),
                onClickListener = onButtonClick,
            )
            // This button gets no enabled or loading flag, so it stays clickable while the primary
            // button shows progress.
            TextButton(
                onClick = onTextButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                shape = ShapeDefaults.ExtraSmall
            ) {
                // The bold 16sp style is copied to add a dark color and an underline.
                Text(
                    text = textButtonText,
                    style = Typography.proximaNovaWithWeight(16, FontWeight.W700).copy(
                        color = colorResource(id = R.color.tundora),
                        textDecoration = TextDecoration.Underline
                    )
                )
            }

        }
    }
}
