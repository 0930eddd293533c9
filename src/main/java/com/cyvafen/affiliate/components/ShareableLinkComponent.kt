/*
 * Renders a shareable link as a white card with a clipboard icon, and fades in a "Copied!" label
 * above its top-right corner after a tap. One remembered flag controls both the label and the tap
 * guard. A tap sets the flag and calls onCopyClick. A LaunchedEffect keyed on the flag clears it
 * 2000 ms later. The actual copying is left to the caller's callback.
 */
package com.cyvafen.affiliate.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.affiliate.R
import com.cyvafen.utilitiesandroid.R as kuR
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import kotlinx.coroutines.delay

/**
 * Shows the same 40dp-high component on a large and a small phone so the ellipsis on the long
 * sample link can be checked at both widths.
 */
@Preview(
    device = "id:pixel_8",
    showBackground = true
)
@Preview(
    device = "id:small_phone",
    showBackground = true
)
@Composable
private fun ShareableLinkComponentPreview() {
    // The callback is empty here, so a tap in the preview only shows and hides the label.
    ShareableLinkComponent(
        modifier = Modifier
            .padding(40.dp)
            .fillMaxWidth()
            .height(40.dp),
        link = "https://courses.example/link/AbCdEf?url=https%3A%2F%2Fcourses",
        onCopyClick = {},
    )
}

@Composable
fun ShareableLinkComponent(
    modifier: Modifier = Modifier,
    link: String,
    onCopyClick: () -> Unit,
) {
    // The flag is remembered, so it survives recomposition but starts again at false if the
    // component leaves composition and returns.
    var showCopiedMessage by remember { mutableStateOf(false) }

    // Auto-hide the "Copied!" message after 2 seconds
    LaunchedEffect(showCopiedMessage) {
        // The effect restarts on every change of the flag, including the first composition and the
        // reset to false. In those runs it just writes false again after the delay, so only a
        // change to true has a visible effect.
        delay(2000)
        showCopiedMessage = false
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Card(
            modifier = Modifier.clickableOnce {
                // Taps while the label is showing are ignored. With a tap at 0 s, the callback
                // runs once, a tap at 1 s does nothing, and a tap after 2 s works again.
                if (!showCopiedMessage) {
                    showCopiedMessage = true
                    onCopyClick.invoke()
                }
            },
            shape = ShapeDefaults.ExtraSmall,
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            border = BorderStroke(1.dp, colorResource(id = kuR.color.iron))
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The weight gives the text only the width left after the icon and its padding. A
                // long link is cut to one ellipsized line instead of pushing the icon out of the
                // card.
                Text(
                    text = link,
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.proximaNovaWithWeight(12, FontWeight.W700).copy(
                        color = colorResource(id = kuR.color.tundora)
                    )
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_clipboard),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .size(20.dp)
                )
            }
        }

        // The negative offset lifts the label about 26dp above the box's top edge. Box does not
        // clip its children by default, so the label is drawn above the card.
        AnimatedVisibility(
            visible = showCopiedMessage,
            modifier = Modifier
                .offset(y = (-26).dp)
                .align(Alignment.TopEnd),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The 12dp horizontal padding matches the row's padding, so the label's end edge sits
            // roughly over the clipboard icon.
            Box(
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 2.dp)
                    .fillMaxSize(),
                contentAlignment = Alignment.CenterEnd
            ) {
                Text(
                    text = "Copied!",
                    style = Typography.proximaNovaWithWeight(
                        size = 12,
                        fontWeight = FontWeight.W700
                    ).copy(color = colorResource(id = kuR.color.black))
                )
            }
        }
    }
}
