/*
 * Renders a bulleted explanation of how commissions are received, with content that depends on
 * isAffiliateAndLW. The public composable uses the flag to pick a string-array resource for the
 * first bullet and a set of plain string resources for the bullets after it. It builds the first
 * bullet and a closing legend from three styled spans each. Two private CommissionItem overloads
 * draw the same red-dot-plus-text row, one for String and one for AnnotatedString. Only when the
 * flag is true is the first bullet clickable.
 */
package com.cyvafen.affiliate.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvafen.affiliate.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Previews show only the isAffiliateAndLW = true branch, on two device sizes.
 */
@Composable
@Preview(device = "id:pixel_8", showBackground = true)
@Preview(device = "id:small_phone", showBackground = true)
private fun HowToReceiveCommissionsComponentPreview() {
    HowToReceiveCommissionsComponent(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        isAffiliateAndLW = true,
        onTrackMyEarningsClick = { },
    )
}

@Composable
fun HowToReceiveCommissionsComponent(
    modifier: Modifier = Modifier,
    isAffiliateAndLW: Boolean,
    onTrackMyEarningsClick: () -> Unit,
) {
    // Base span for body text; the other spans are copies of it with a changed weight or style, so
    // they keep its colour, size and font family.
    val linkStyle = SpanStyle(
        color = colorResource(UtilitiesR.color.tundora),
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        fontFamily = Typography.proximaNovaFontFamily()
    )
    // Keeps a resource id, not the strings. The array must have at least two entries, or [1] below
    // throws. With exactly two, [1] and last() are the same entry and it is appended twice. With
    // more than three, entries between index 1 and the last are skipped.
    val strings = remember(isAffiliateAndLW) {
        if (isAffiliateAndLW) R.array.affiliates_login_here
        else R.array.affiliates_click_generate_link
    }
    val commissionsTexts = remember(isAffiliateAndLW) {
        // takeIf yields null when the flag is true, and orEmpty turns that into an empty set. So
        // the flag false gives three bullets (dashboard, payment, PayPal), while true gives only
        // the last two. setOf and plus keep insertion order, which fixes the bullet order.
        setOf(R.string.affiliates_login_dashboard).takeIf { !isAffiliateAndLW }.orEmpty() +
                setOf(
            R.string.affiliates_set_payment,
            R.string.affiliates_paypal_details,
        )
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        if (isAffiliateAndLW) {
            // The click handler sits on the whole row, dot included, not just the underlined span.
            CommissionItem(
                modifier = Modifier
                    .clickableOnce { onTrackMyEarningsClick() },
                description = buildAnnotatedString {
                    withStyle(linkStyle) {
                        append(stringArrayResource(strings).first())
                    }
                    // Middle segment is drawn as a link: blue, italic, underlined and weight 600.
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(UtilitiesR.color.newCyvafenBlue),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W600,
                            fontStyle = FontStyle.Italic,
                            fontFamily = Typography.proximaNovaFontFamily(),
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(stringArrayResource(strings)[1])
                    }
                    withStyle(linkStyle) {
                        append(stringArrayResource(strings).last())
                    }
                },
            )
        } else {
            // Non-affiliate variant: not clickable, and the middle segment is only made bolder
            // rather than link-styled.
            CommissionItem(
                description = buildAnnotatedString {
                    withStyle(linkStyle) {
                        append(stringArrayResource(strings).first())
                    }
                    withStyle(linkStyle.copy(fontWeight = FontWeight.W600)) {
                        append(stringArrayResource(strings)[1])
                    }
                    withStyle(linkStyle) {
                        append(stringArrayResource(strings).last())
                    }
                },
            )
        }
        // Keys by position. This holds because each flag value always yields the same items in the
        // same order. Unlike the first bullet, these rows fill the width.
        commissionsTexts.forEachIndexed { index, it ->
            key(index) {
                CommissionItem(
                    modifier = Modifier
                        .fillMaxWidth(),
                    description = stringResource(it)
                )
            }
        }
        // Legend paragraph without a bullet. It uses the same three-part array pattern, all
        // italic, with the middle part heavier.
        Text(buildAnnotatedString {
            withStyle(linkStyle.copy(fontStyle = FontStyle.Italic)) {
                append(stringArrayResource(R.array.affiliates_commission_legend).first())
            }
            withStyle(
                linkStyle.copy(
                    fontWeight = FontWeight.W600,
                    fontStyle = FontStyle.Italic
                )
            ) {
                append(stringArrayResource(R.array.affiliates_commission_legend)[1])
            }
            withStyle(linkStyle.copy(fontStyle = FontStyle.Italic)) {
                append(stringArrayResource(R.array.affiliates_commission_legend).last())
            }
        })
    }
}

/**
 * Plain-text row. Its style comes from the Typography helper at size 12 and weight W400 in
 * tundora, rather than from linkStyle.
 */
@Composable
private fun CommissionItem(modifier: Modifier = Modifier, description: String) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Top alignment plus 3dp padding keeps the 8dp dot beside the first line of wrapped text.
        // Without it, the Row's centre alignment would place the dot at the middle of the block.
        Box(
            modifier = Modifier
                .padding(top = 3.dp)
                .size(8.dp)
                .align(Alignment.Top)
                .background(colorResource(UtilitiesR.color.cerise_red), CircleShape),
            contentAlignment = Alignment.TopStart
        ) {}
        Text(
            text = description,
            style = Typography
                .proximaNovaWithWeight(12, FontWeight.W400)
                .copy(
                    color = colorResource(UtilitiesR.color.tundora)
                )
        )
    }
}

/**
 * Passes no style to Text, so all styling comes from the spans built by the caller.
 */
@Composable
private fun CommissionItem(
    modifier: Modifier = Modifier,
    description: AnnotatedString,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .padding(top = 3.dp)
                .size(8.dp)
                .align(Alignment.Top)
                .background(colorResource(UtilitiesR.color.cerise_red), CircleShape),
            contentAlignment = Alignment.TopStart
        ) {}
        Text(text = description)
    }
}
