/*
 * Renders an empty-state message centred in a white box that fills its parent. The message is a
 * bold heading, an italic grey subtext and a blue text button, stacked vertically. All text comes
 * from the caller's strings, and the only behaviour is calling onTextButtonCLick when the button
 * is pressed. The preview feeds in sample strings and a no-op click handler.
 */
package com.cyvafen.catalog.v2.searchResult.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Preview-only entry point, rendered on a plain background with sample copy.
 */
@Preview(
    showBackground = true,
)
@Composable
private fun NoResultFoundPreview() {
    NoResultsFound(
        text = "No results found",
        subtext = "We couldn't find elements to match your search, try changing the keyword.",
        textButtonText = "Search again",
        onTextButtonCLick = {},
    )
}

/**
 * The caller's modifier is placed first in the chain, so any constraints it sets come before
 * fillMaxSize and the padding.
 */
@Composable
fun NoResultsFound(
    modifier: Modifier = Modifier,
    text: String,
    subtext: String,
    textButtonText: String,
    onTextButtonCLick: () -> Unit,
) {
    // Modifiers apply in order, so padding comes before background and the white fill is drawn
    // inside the 16dp inset rather than under it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp)
            .background(Color.White),
        contentAlignment = Alignment.Center,
    ) {
        // The column has no height modifier, so it wraps its content, and the Box's centre
        // alignment does the vertical centring.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Both texts fill the width and use TextAlign.Center, so each wrapped line is centred.
            // The copy call overrides only colour and alignment on the shared typography style.
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                style = Typography.proximaNovaWithWeight(
                    size = 20,
                    fontWeight = FontWeight.W700,
                ).copy(
                    color = colorResource(R.color.tundora),
                    textAlign = TextAlign.Center,
                ),
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The subtext keeps size 14 and weight 400, and copy adds the grey colour, italic
            // style and centring.
            Text(
                text = subtext,
                modifier = Modifier.fillMaxWidth(),
                style = Typography.proximaNovaWithWeight(
                    size = 14,
                    fontWeight = FontWeight.W400,
                ).copy(
                    color = colorResource(R.color.gull_gray),
                    fontStyle = FontStyle.Italic,
                    textAlign = TextAlign.Center,
                ),
            )
            // The gap above the button is larger than the 16dp gap between the two texts.
            Spacer(modifier = Modifier.height(24.dp))
            // The contentColor set here is also set again on the inner Text, whose explicit style
            // colour takes precedence for the label.
            TextButton(
                onClick = onTextButtonCLick,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = colorResource(R.color.newCyvafenBlue),
                ),
            ) {
                Text(
                    text = textButtonText,
                    style = Typography.proximaNovaWithWeight(
                        size = 16,
                        fontWeight = FontWeight.W700,
                    ).copy(
                        color = colorResource(R.color.newCyvafenBlue),
                    ),
                )
            }
        }
    }
}
