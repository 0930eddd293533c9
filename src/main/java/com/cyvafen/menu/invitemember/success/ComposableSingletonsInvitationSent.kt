/*
 * Holds two composable lambdas used as lazy-list item content for the invitation-sent screen. The
 * first draws a centered title in the cerise red color, followed by a 16 dp spacer. The second
 * builds a column of three step rows, each pairing a step drawable with annotated text. Index 0, 1
 * and 2 of the drawable list pick the matching text, so icon and text stay tied by position.
 * Resources are read inside the lambdas, so strings and colors follow the current configuration at
 * composition time.
 */
package com.cyvafen.menu.invitemember.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.cyvafen.menu.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.R as UtilitiesR

/**
 * Both lambdas are vals on an object, so each is built once and the same instance is reused by
 * every composition that uses it.
 */
object ComposableSingletonsInvitationSentKt {

// Title of the "invitation sent" list, followed by a spacer.
internal val `lambda-1`: @Composable (LazyItemScope.() -> Unit) = {
            Text(
                text = stringResource(R.string.invite_sent_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 48.dp, vertical = 0.dp),
                color = colorResource(UtilitiesR.color.cerise_red),
                textAlign = TextAlign.Center,
                style = Typography.proximaNovaWithWeight( 24, FontWeight.W700 ),
            )

            Spacer(modifier = Modifier.height(16.dp))
}

// One row per step: step icon plus its styled description.
internal val `lambda-2`: @Composable (LazyItemScope.() -> Unit) = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 28.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    )
    {
        // The index selects the text and the item supplies the icon. A fourth drawable would fall
        // into the else branch and show an icon with empty text.
        listOf(UtilitiesR.drawable.step_1, UtilitiesR.drawable.step_2, UtilitiesR.drawable.step_3).forEachIndexed { index, item ->

            val text =
                when(index){
                    // Step 1 renders a bold 14 sp lead phrase, then the remainder at weight 400;
                    // toSpanStyle keeps only span-level attributes such as size, weight and
                    // family.
                    0 -> buildAnnotatedString {
                        withStyle(Typography.proximaNovaBold(14).toSpanStyle()) {
                            append(stringResource(id = UtilitiesR.string.invite_sent_step_1_part1))
                        }
                        // The space sits outside both styled blocks, so it takes the Text's base
                        // style and only separates the two runs.
                        append(" ")
                        withStyle(
                            Typography.proximaNovaWithWeight(
                                14,
                                FontWeight.W400
                            ).toSpanStyle()
                        ) {
                            append(stringResource(id = UtilitiesR.string.invite_sent_step_1_part2))
                        }
                    }
                    // Step 2 adds no span, so the whole string uses the Text's base style of 14 sp
                    // at weight 400.
                    1 -> buildAnnotatedString {
                        append(stringResource(id = UtilitiesR.string.invite_sent_step_2))
                    }
                    // Step 3 reverses step 1's emphasis: the regular start comes first and the
                    // bold end comes last.
                    2 -> buildAnnotatedString {
                        withStyle(
                            Typography.proximaNovaWithWeight(
                                14,
                                FontWeight.W400
                            ).toSpanStyle()
                        ) {
                            append(stringResource(id = UtilitiesR.string.invite_sent_step_3_start))
                        }
                        append(" ")
                        withStyle(Typography.proximaNovaBold(14).toSpanStyle()) {
                            append(stringResource(id = UtilitiesR.string.invite_sent_step_3_end))
                        }
                    }
                    else -> buildAnnotatedString {}
                }

            // Vertical centering keeps the icon aligned with the middle of the text block when the
            // text wraps to several lines.
            Row(verticalAlignment = Alignment.CenterVertically)
            {
                // A null content description marks the icon as decorative for accessibility, since
                // the text carries the step's meaning; the 8 dp end padding separates icon and
                // text.
                Image(painter = painterResource(id = item ), contentDescription = null, modifier =
                Modifier
                    .padding(end = 8.dp))
                // The color and base style here apply to every run; spans override only the weight
                // and size they set.
                Text(
                    text = text,
                    modifier =
                    Modifier
                        .fillMaxWidth(),
                    color = colorResource(UtilitiesR.color.charleston_green),
                    style = Typography.proximaNovaWithWeight( 14, FontWeight.W400 ),
                )
            }
        }
    }
}
}
