/*
 * Draws a white, elevated card that invites the user to share a referral and generate an affiliate
 * link. The card shows a cropped header image, then a bold commission line built from a string
 * array, a divider, a prompt text and a progress button. The caller owns all state: it passes
 * whether a link is being generated and receives the button click. The component reads no state of
 * its own and starts no work itself.
 */
package com.cyvafen.affiliate.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvafen.affiliate.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Renders the card on two screen sizes in its idle state, with a click handler that does nothing,
 * so the layout can be checked on both widths.
 */
@Preview(device = "id:pixel_8", showBackground = true)
@Preview(device = "id:small_phone", showBackground = true)
@Composable
private fun GenerateLinkComponentPreview() {
    GenerateLinkComponent(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth(),
        isGeneratingLink = false,
        onGenerateLinkClick = {}
    )
}

/**
 * Stateless: the caller owns the loading flag and the click handler, and the given modifier
 * applies only to the outer card.
 */
@Composable
internal fun GenerateLinkComponent(
    modifier: Modifier = Modifier,
    isGeneratingLink: Boolean,
    onGenerateLinkClick: () -> Unit
) {
    // Needs at least two entries. first() fails on an empty array, and [1] fails on an array with
    // fewer than two. With exactly two, last() is [1] again, so the middle text repeats. With more
    // than three, the entries between [1] and the last one are not shown.
    val commission = stringArrayResource(id = R.array.affiliates_commission)
    Card(
        modifier = modifier,
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 4.dp
        )
    ) {
        // The image is decorative (null description, so accessibility services skip it) and is
        // cropped to fill the full width at a fixed 200dp height.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            painter = painterResource(id = R.drawable.piggy_bank),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Joins three spans into one string. With entries "A", "B", "C" it reads "ABC", where
            // "A" and "C" use the apple color and "B" uses jitterBug. Font, weight and size are
            // the same in all three, so only the color sets the middle apart.
            Text(
                modifier = Modifier.padding(top = 24.dp),
                textAlign = TextAlign.Center,
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(id = color.apple),
                            fontWeight = FontWeight.Bold,
                            fontFamily = Typography.proximaNovaFontFamily(),
                            fontSize = 20.sp
                        )
                    ) {
                        append(commission.first())
                    }
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(id = color.jitterBug),
                            fontWeight = FontWeight.Bold,
                            fontFamily = Typography.proximaNovaFontFamily(),
                            fontSize = 20.sp
                        )
                    ) {
                        append(commission[1])
                    }
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(id = color.apple),
                            fontWeight = FontWeight.Bold,
                            fontFamily = Typography.proximaNovaFontFamily(),
                            fontSize = 20.sp
                        )
                    ) {
                        append(commission.last())
                    }
                }
            )
            // The vertical padding gives 24dp of space above and below the line, between the
            // commission text and the sharing prompt.
            HorizontalDivider(
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .fillMaxWidth(),
                color = colorResource(color.gull_gray)
            )
            Text(
                text = stringResource(id = R.string.affiliates_share_referral),
                style = Typography.proximaNovaWithWeight(size = 14, fontWeight = FontWeight.W600)
                    .copy(color = colorResource(color.gull_gray))
            )
            // The loading state and the enabled state both come from one flag. While a link is
            // being generated, the button shows progress and is disabled, so further taps do not
            // call onGenerateLinkClick. The disabled color is the enabled blue at half opacity.
            ProgressButton(
                modifier = Modifier
                    .padding(top = 12.dp, bottom = 24.dp)
                    .fillMaxWidth()
                    .height(40.dp),
                label = stringResource(id = R.string.affiliates_generate_link),
                fontSize = 14,
                isLoading = isGeneratingLink,
                enabled = !isGeneratingLink,
                enabledColor = colorResource(color.newCyvafenBlue),
                disabledColor = colorResource(color.newCyvafenBlue).copy(alpha = 0.5f),
                onClickListener = { onGenerateLinkClick() }
            )
        }
    }
}
