/*
 * Draws a card with rounded top corners that shows an illustration, a close button, a heading and
 * a message, with a full-width button below them. The composable holds no state. Both tap targets
 * only pass a UiAction to the caller's onUiAction callback, so the caller decides what closing or
 * pressing the button does. Three previews render the card under Spanish, English and Portuguese
 * locales so the localized strings can be checked side by side.
 */
package com.cyvafen.gpt.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.gpt.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The modifier applies only to the outer Surface, so callers control where the card sits and how
 * large it is, while all inner spacing is fixed here.
 */
@Composable
internal fun BottomCard(modifier: Modifier = Modifier, onUiAction: (UiAction) -> Unit) {
    // Only the top corners are rounded by 16dp and the bottom ones stay square, so the card can
    // sit flush against the lower edge. The 8dp shadow sets it apart from content above.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        shadowElevation = 8.dp,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The top section puts the image on the left and the text column in the remaining
            // width, with 24dp of horizontal padding around both.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // With a null contentDescription, screen readers skip the image.
                // align(Alignment.Bottom) overrides the Row's Top alignment for this child only,
                // so the 88dp image rests at the bottom when the text column is taller.
                Image(
                    painter = painterResource(R.drawable.locked_illustration),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Bottom)
                        .size(88.dp),
                )

                // weight(1f) gives this column all the width left after the 88dp image, so longer
                // translated text wraps instead of squeezing the image.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.weight(1f),
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The weighted spacer takes all the free width, which pushes the close
                        // button to the right edge of the text column.
                        Spacer(Modifier.weight(1f))
                        // The button is 24dp square, and tapping it sends only OnCloseClick.
                        IconButton(
                            onClick = { onUiAction(UiAction.OnCloseClick) },
                            modifier = Modifier.size(24.dp),
                            content = {
                                Icon(
                                    imageVector = Icons.Default.Close,
                                    contentDescription = null,
                                )
                            },
                        )
                    }

                    // The heading uses size argument 18 at weight W700 and is centered across the
                    // column. Its 24dp side padding makes it narrower than the message below.
                    Text(
                        text = stringResource(R.string.chat_gpt_block_modal_title),
                        style = Typography.proximaNovaWithWeight(18, FontWeight.W700),
                        color = colorResource(UtilitiesR.color.cyvafenMainShade5),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp),
                        textAlign = TextAlign.Center,
                    )

                    // The message uses only 8dp of side padding, so it spans wider than the
                    // heading. fillMaxWidth(1f) gives the same full width as the default fraction.
                    Text(
                        text = stringResource(R.string.chat_gpt_block_modal_message),
                        style = Typography.proximaNovaWithWeight(14, FontWeight.W400),
                        color = colorResource(UtilitiesR.color.gull_gray),
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(horizontal = 8.dp),
                        textAlign = TextAlign.Center,
                    )
                }
            }

            // The button sits outside the top Row, so it spans the card width minus 36dp on each
            // side, at a fixed 56dp height. Tapping it sends OnOpenPPClick.
            Button(
                onClick = { onUiAction(UiAction.OnOpenPPClick) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 36.dp, vertical = 16.dp)
                    .height(56.dp),
                shape = ShapeDefaults.ExtraSmall,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(UtilitiesR.color.apple),
                    contentColor = Color.White,
                ),
                content = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        // No color is set on this label, so it takes the Button's white
                        // contentColor. The Row centers it.
                        Text(
                            text = stringResource(R.string.buy_for_member),
                            style = Typography.proximaNovaWithWeight(16, FontWeight.W600),
                        )
                    }
                },
            )
        }
    }

}

@Preview(
    name = "ES",
    locale = "es",
)
@Preview(
    name = "EN",
    locale = "en",
)
@Preview(
    name = "PT",
    locale = "pt",
)
@Composable
fun BottomCardPreview() {
    // The empty lambda ignores every action, so taps in the preview do nothing.
    BottomCard(onUiAction = {})
}
