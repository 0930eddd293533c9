/*
 * Renders a static, scrollable reference screen of typical feeding amounts and frequencies by baby
 * age, followed by a list of warning signs. FeedInfographicScreen holds fixed tables of
 * string-resource id pairs and hands each one to FeedExplanationSection, which draws an optional
 * heading, a two-column table inside ExplanationContainer and an optional italic note. The
 * warning-sign card reuses ExplanationContainer and layers BottleDecoration icons in its four
 * corners behind a bulleted list. Both the header back action and the bottom Close button call the
 * same onGoBack callback, and the screen keeps no other state.
 */
package com.cyvafen.babytracker.presentation.ui.feed.infographic

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.InfographicHeader
import com.cyvafen.babytracker.presentation.ui.feed.components.ExplanationContainer
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.BulletComponent
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Suppress("TrailingCommaOnCallSite")
@Composable
private fun FeedInfographicScreenPreview() {
    // A no-op callback is enough here because navigation is the only behaviour wired to it.
    FeedInfographicScreen(onGoBack = {})
}

/**
 * Public entry point whose only input is the callback fired by the header back arrow and the Close
 * button.
 */
@Composable
fun FeedInfographicScreen(
    onGoBack: () -> Unit
) {
    // Holds resource ids rather than resolved strings, so the list is built once per composition
    // and text is looked up on every recomposition, picking up locale changes. Entries with a null
    // title or subtitle drop that part, so the third table appears under the second table's
    // heading with only its own subtitle.
    val feedingData = remember {
        listOf(
            FeedingData(
                title = R.string.baby_tracker_breastfeeding_sessions,
                subtitle = R.string.baby_tracker_avg_sessions_breasts,
                data = listOf(
                    R.string.baby_tracker_0_4_weeks to R.string.baby_tracker_8_12_sessions,
                    R.string.baby_tracker_1_2_months to R.string.baby_tracker_8_12_sessions,
                    R.string.baby_tracker_3_5_months to R.string.baby_tracker_6_8_sessions,
                    R.string.baby_tracker_6_7_months to R.string.baby_tracker_5_6_sessions,
                    R.string.baby_tracker_8_12_months to R.string.baby_tracker_3_4_sessions,
                    R.string.baby_tracker_1_2_years to R.string.baby_tracker_1_3_sessions
                ),
                footer = R.string.baby_tracker_breastfeeding_note
            ),
            FeedingData(
                title = R.string.baby_tracker_formula_sessions,
                subtitle = R.string.baby_tracker_formula_avg_amount,
                data = listOf(
                    R.string.baby_tracker_0_4_weeks to R.string.baby_tracker_1_3_oz,
                    R.string.baby_tracker_1_2_months to R.string.baby_tracker_4_oz,
                    R.string.baby_tracker_3_5_months to R.string.baby_tracker_4_6_oz,
                    R.string.baby_tracker_6_7_months to R.string.baby_tracker_6_8_oz,
                    R.string.baby_tracker_8_12_months to R.string.baby_tracker_6_8_oz,
                    R.string.baby_tracker_1_2_years to R.string.baby_tracker_16_24_oz
                ),
                footer = null
            ),
            FeedingData(
                title = null,
                subtitle = R.string.baby_tracker_average_sessions_per_day,
                data = listOf(
                    R.string.baby_tracker_0_4_weeks to R.string.baby_tracker_8_12_sessions,
                    R.string.baby_tracker_1_2_months to R.string.baby_tracker_6_8_sessions,
                    R.string.baby_tracker_3_5_months to R.string.baby_tracker_5_6_sessions,
                    R.string.baby_tracker_6_7_months to R.string.baby_tracker_4_6_sessions,
                    R.string.baby_tracker_8_12_months to R.string.baby_tracker_4_6_sessions,
                    R.string.baby_tracker_1_2_years to R.string.baby_tracker_1_2_sessions
                ),
                footer = null
            ),
            FeedingData(
                title = R.string.baby_tracker_food_sessions,
                subtitle = null,
                data = listOf(
                    R.string.baby_tracker_6_7_months to R.string.baby_tracker_1_meal,
                    R.string.baby_tracker_8_9_months to R.string.baby_tracker_2_meals,
                    R.string.baby_tracker_9_12_months to R.string.baby_tracker_3_meals,
                    R.string.baby_tracker_1_2_years to R.string.baby_tracker_3_meals_2_snacks
                ),
                footer = null
            )
        )
    }
    // Each id becomes one bullet in the warning card, shown in list order.
    val redFlags = remember {
        listOf(
            R.string.baby_tracker_hungry,
            R.string.baby_tracker_weight_problem,
            R.string.baby_tracker_not_reaching_milestones,
            R.string.baby_tracker_soiled_diapers,
            R.string.baby_tracker_solid_food
        )
    }
    // The white background and shadow on the header modifier set the top bar apart from the white
    // scaffold content beneath it.
    Scaffold(
        topBar = {
            InfographicHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(4.dp)
                    .background(Color.White)
                    .padding(horizontal = 16.dp),
                titleRes = R.string.baby_tracker_feed_patterns,
                imageRes = R.drawable.baby_bottle_feed,
                onBackClick = onGoBack
            )
        },
        containerColor = Color.White
    ) {
        // Modifier order matters: padding(it) is applied outside the scroll so content starts
        // below the top bar, while the 32dp vertical padding sits inside the scroll and moves with
        // the content.
        Column(
            modifier = Modifier
                .padding(it)
                .verticalScroll(rememberScrollState())
                .padding(vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Sections render in list order, with 24dp between each one and the next block.
            feedingData.forEach { data ->
                FeedExplanationSection(
                    title = data.title,
                    subtitle = data.subtitle,
                    footer = data.footer,
                    data = data.data
                )
            }
            // No subtitle and an empty footer, so the card shows only the custom content built
            // below.
            ExplanationContainer(
                subtitle = null,
                content = {
                    Box(
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Corner bottles: alignment to (leftBottle, mirror)
                        @Suppress("ktlint:standard:multiline-expression-wrapping")
                        listOf(
                            Alignment.TopStart to (false to false),
                            Alignment.TopEnd to (false to true),
                            Alignment.BottomStart to (true to false),
                            Alignment.BottomEnd to (true to true)
                        ).forEach { (alignment, flip) ->
                            BottleDecoration(
                                modifier = Modifier
                                    .padding(12.dp)
                                    .align(alignment),
                                leftBottle = flip.first,
                                mirror = flip.second
                            )
                        }
                        // Drawn after the bottles, so it sits on top of them in the Box. The 40dp
                        // horizontal padding clears the corner icons, which reach 36dp in from
                        // each edge (12dp padding plus a 24dp icon).
                        Column(
                            modifier = Modifier
                                .padding(top = 16.dp, bottom = 32.dp)
                                .padding(horizontal = 40.dp)
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The 8dp bottom padding adds to the column's 8dp spacing, leaving
                            // 16dp between the heading and the first bullet.
                            Text(
                                modifier = Modifier
                                    .padding(bottom = 8.dp)
                                    .fillMaxWidth(),
                                text = stringResource(R.string.baby_tracker_red_flags),
                                style = Typography.proximaNovaWithWeight(
                                    size = 16,
                                    fontWeight = FontWeight.Bold
                                ).copy(
                                    color = colorResource(color.casa_blanca),
                                    textAlign = TextAlign.Center
                                )
                            )
                            // Each bullet uses the same casa_blanca colour as the card and its
                            // heading.
                            redFlags.forEach { redFlagRes ->
                                BulletComponent(
                                    modifier = Modifier,
                                    description = stringResource(redFlagRes),
                                    bulletColor = color.casa_blanca
                                )
                            }
                        }
                    }
                },
                footer = {},
                color = color.casa_blanca
            )
            // Loading is fixed to false and enabled to true, so the button always acts as a plain
            // close action that calls onGoBack.
            ProgressButton(
                modifier = Modifier
                    .padding(start = 32.dp, top = 16.dp, end = 32.dp)
                    .fillMaxWidth()
                    .height(50.dp),
                label = stringResource(R.string.baby_tracker_close),
                onClickListener = onGoBack,
                isLoading = false,
                enabled = true,
                enabledColor = colorResource(color.newCyvafenBlue)
            )
        }
    }
}

/**
 * Draws one table section; title, subtitle and footer are each optional, and data pairs are (age
 * label id, value id) shown as rows in list order.
 */
@Composable
private fun FeedExplanationSection(
    modifier: Modifier = Modifier,
    @StringRes title: Int?,
    @StringRes subtitle: Int?,
    @StringRes footer: Int?,
    data: List<Pair<Int, Int>>
) {
    // 16dp separates the heading from the table card when a title is present.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // With a null title nothing is emitted, so the card becomes the column's first child.
        title?.let {
            Text(
                text = stringResource(it),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = Typography.proximaNovaWithWeight(18, FontWeight.Bold).copy(
                    color = colorResource(color.tundora)
                )
            )
        }
        // subtitle is resolved only when it is non-null. Otherwise null is passed as the container
        // subtitle.
        ExplanationContainer(
            modifier = Modifier.fillMaxWidth(),
            subtitle = subtitle?.let { stringResource(it) },
            color = color.casa_blanca,
            content = {
                Column(
                    modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each pair becomes one row; an empty list leaves the card with only its
                    // subtitle and footer.
                    data.forEach { (period, value) ->
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Both texts use weight(1f), so the row's width (after the 8dp gap) is
                            // split evenly and the two columns line up across rows regardless of
                            // text length.
                            Text(
                                text = stringResource(period),
                                modifier = Modifier.weight(1f),
                                style = Typography.proximaNovaWithWeight(14, FontWeight.SemiBold).copy(
                                    color = colorResource(color.casa_blanca),
                                    textAlign = TextAlign.Center
                                )
                            )
                            // The value text is centred in its half and wraps within it, and the
                            // row's top alignment keeps both cells level when one wraps.
                            Text(
                                text = stringResource(value),
                                modifier = Modifier.weight(1f),
                                style = Typography.proximaNovaWithWeight(14, FontWeight.Normal).copy(
                                    color = colorResource(color.tundora),
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                    }
                }
            },
            footer = {
                footer?.let {
                    // Only the breastfeeding entry supplies a footer, so the other sections pass
                    // an empty footer slot.
                    Text(
                        text = stringResource(it),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = Typography.proximaNovaWithWeight(12, FontWeight.Normal).copy(
                            color = colorResource(color.tundora),
                            fontStyle = FontStyle.Italic
                        )
                    )
                }
            }
        )
    }
}

/**
 * Decorative corner icon; leftBottle picks which drawable is used, and mirror flips it
 * horizontally.
 */
@Composable
internal fun BottleDecoration(
    modifier: Modifier = Modifier,
    leftBottle: Boolean = true,
    mirror: Boolean = false
) {
    // A negative scaleX flips the image about its centre without moving its 24dp bounds, so the
    // top-end corner (leftBottle false, mirror true) shows a flipped right bottle. A null
    // contentDescription keeps the icon out of accessibility services.
    Image(
        painter = painterResource(
            id = if (leftBottle) R.drawable.ic_bottle_left else R.drawable.ic_bottle_right
        ),
        contentDescription = null,
        modifier = modifier
            .size(24.dp)
            .scale(scaleX = if (mirror) -1f else 1f, scaleY = 1f)
    )
}
