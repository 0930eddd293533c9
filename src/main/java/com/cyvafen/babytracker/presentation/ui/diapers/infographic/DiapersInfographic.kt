/*
 * Builds a scrolling information screen about baby diapers from fixed lists of string, drawable
 * and colour resource ids. DiapersInfographicContent holds those lists and passes each entry to a
 * section composable. Per-day counts go through DiaperExplanationSection, which wraps its rows in
 * DiaperExplanationContainer with a wet/soiled DiaperHeaderBanner. Colour and consistency entries
 * go through DiaperColorExplanationSection and ExplanationContainer. A rashes card and a close
 * button end the column, and the button and the header's back action both call the same onGoBack
 * callback. All text is resolved from resources during composition, so the lists carry only ids.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.infographic

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.InfographicHeader
import com.cyvafen.babytracker.presentation.ui.feed.components.ExplanationContainer
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography

// Card content: rashes text next to its illustration, each taking half the width.
private val DiapersInfographicRow: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            stringResource(R.string.baby_diapers_info_rashes),
            modifier = Modifier.weight(1f),
            style = Typography.proximaNovaWithWeight(14, FontWeight.W400).copy(
                textAlign = TextAlign.Center
            )
        )
        // contentDescription is a fixed literal, so it is not localized like the text beside it.
        Image(
            painter = painterResource(R.drawable.rashes_info_baby),
            contentDescription = "baby without diaper",
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * One row of a colour or consistency section: an icon, a name drawn in colorRes, and a description
 * shown beside it. Every consistency row passes the same colour, so the name colour varies only in
 * the colour sections.
 */
private data class DiaperColorData(
    @DrawableRes val icon: Int,
    @StringRes val name: Int,
    @StringRes val description: Int,
    @ColorRes val colorRes: Int,
)

/**
 * One colour or consistency section. A null title skips the heading and its extra spacer, so a
 * section can read as a continuation of the one before it. Subtitle and footer are likewise
 * optional.
 */
private data class DiaperData(
    @StringRes val title: Int?,
    val data: List<DiaperColorData>,
    @StringRes val subtitle: Int?,
    @StringRes val footer: Int?
)

/**
 * A per-day counts section. Each Triple holds three string ids: the first labels the row, and the
 * second and third fill the columns under the banner's wet and soiled labels.
 */
private data class DiaperPerDayData(
    @StringRes val title: Int?,
    val data: List<Triple<Int, Int, Int>>,
    @StringRes val footer: Int?
)

/**
 * The tall preview height lets the whole scrolling column render at once instead of being cut off
 * at a phone-sized viewport.
 */
@Preview(heightDp = 3000)
@Composable
private fun DiapersInfographicPreview() {
    /**
     * Passes a no-op back action, so the header's back button and the close button do nothing in
     * the preview.
     */
    DiapersInfographicContent(
        onGoBack = {}
    )
}

/**
 * Screen body. Its only state is the remembered lists and the scroll state; leaving the screen is
 * handed entirely to onGoBack.
 */
@Composable
private fun DiapersInfographicContent(
    onGoBack: () -> Unit,
) {
    // remember has no keys, so the lists are built once and kept across recompositions. They hold
    // only ids, and stringResource resolves the text when it composes, so the shown strings still
    // follow the current locale.
    val perDayData = remember {
        // One section with six age rows. Adding a row only needs another Triple, since
        // DiaperExplanationSection draws one Row per entry.
        listOf(
            DiaperPerDayData(
                title = R.string.baby_diapers_info_how_many_per_day,
                data = listOf(
                    Triple(R.string.baby_dipers_info_first_4_days, R.string.baby_dipers_info_1_3, R.string.baby_dipers_info_1),
                    Triple(R.string.baby_diapers_info_first_month, R.string.baby_diapers_info_5_6, R.string.baby_diapers_info_3_4),
                    Triple(R.string.baby_diapers_info_2_3_months, R.string.baby_diapers_info_8_12, R.string.baby_diapers_info_soiled_3_4),
                    Triple(R.string.baby_diapers_info_3_6_months, R.string.baby_diapers_info_wet_6_8, R.string.baby_diapers_info_solid_2_4),
                    Triple(R.string.baby_diapers_info_6_12_months, R.string.baby_diapers_info_wet_5_7, R.string.baby_diapers_info_soiled_2_3),
                    Triple(R.string.baby_diapers_info_12, R.string.baby_diapers_info_wet_12plus_5_7, R.string.baby_diapers_info_12plus_soiled_2_3),
                ),
                footer = R.string.baby_diapers_info_how_many_per_day_footer,
            )
        )
    }
    // Four sections in display order: healthy colours, red-flag colours, healthy consistency and
    // red-flag consistency. Only the first and third have titles, so each red-flag list sits under
    // the heading before it. Only the second has a footer.
    val data = remember {
        listOf(
            DiaperData(
                title = R.string.baby_diapers_info_colors_section_colors,
                subtitle = R.string.baby_diapers_info_colors_section_healthy,
                footer = null,
                data = listOf(
                    DiaperColorData(R.drawable.black_poo, R.string.baby_diapers_info_colors_section_black, R.string.baby_diapers_info_colors_section_first_day_of_life, UtilitiesR.color.bistre),
                    DiaperColorData(R.drawable.mustard_yellow_poo, R.string.baby_diapers_info_colors_section_mustard_yellow, R.string.baby_diapers_info_colors_section_breastfed_babies, UtilitiesR.color.gold_metallic),
                    DiaperColorData(R.drawable.dark_green_poo, R.string.baby_diapers_info_colors_section_dark_green, R.string.baby_diapers_info_colors_section_formula_fed_babies, UtilitiesR.color.dartmouth_green),
                    DiaperColorData(R.drawable.brown_poo, R.string.baby_diapers_info_colors_section_brown, R.string.baby_diapers_info_colors_section_after_solids_introduction, UtilitiesR.color.kobicha),
                )
            ),
            DiaperData(
                title = null,
                subtitle = R.string.baby_diapers_info_colors_section_red_flags,
                footer = R.string.baby_diapers_colors_section_footer,
                data = listOf(
                    DiaperColorData(R.drawable.bright_green_poo, R.string.baby_diapers_info_colors_section_bright_green, R.string.baby_diapers_info_colors_section_bright_green_description, UtilitiesR.color.dark_pastel_green),
                    DiaperColorData(R.drawable.red_poo, R.string.baby_diapers_info_colors_section_red, R.string.might_be_a_sign_of_allergies_infections_bleeding_or_constipation, UtilitiesR.color.cornell_red),
                    DiaperColorData(R.drawable.white_poo, R.string.baby_diapers_info_colors_section_white, R.string.baby_diapers_info_colors_section_might_be_a_sign_of_liver_issues, UtilitiesR.color.new_silver),
                )
            ),
            DiaperData(
                title = R.string.baby_diapers_consitency,
                subtitle = R.string.baby_diapers_consitency_healthy,
                footer = null,
                data = listOf(
                    DiaperColorData(R.drawable.mustard_seeds, R.string.baby_diapers_consitency_mustard_seeds, R.string.baby_diapers_consitency_breastfed_babies, UtilitiesR.color.air_force_blue),
                    DiaperColorData(R.drawable.peanut_butter, R.string.baby_diapers_consitency_peanut_butter, R.string.baby_diapers_consitency_formula_fed_babies, UtilitiesR.color.air_force_blue),
                )
            ),
            DiaperData(
                title = null,
                subtitle = R.string.baby_diapers_consitency_red_flags,
                footer = null,
                data = listOf(
                    DiaperColorData(R.drawable.mucous, R.string.baby_diapers_consitency_mucous, R.string.baby_diapers_consitency_possible_allergic_reaction_or_inflammation, UtilitiesR.color.air_force_blue),
                    DiaperColorData(R.drawable.frothy, R.string.baby_diapers_consitency_frothy, R.string.baby_diapers_consitency_oversupply_of_breast_milk, UtilitiesR.color.air_force_blue),
                    DiaperColorData(R.drawable.solid_consistency, R.string.baby_diapers_consitency_solid, R.string.baby_diapers_consitency_constipation, UtilitiesR.color.air_force_blue),
                )
            ),
        )
    }

    // The header is the top bar, and the Scaffold's paddingValues keep the content below it.
    // padding(paddingValues) comes before verticalScroll, so the viewport starts under the bar.
    // The 32dp vertical padding comes after verticalScroll, so that space scrolls with the content
    // instead of staying fixed.
    Scaffold(
        topBar = {
            InfographicHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(4.dp)
                    .background(Color.White)
                    .padding(horizontal = 16.dp),
                titleRes = R.string.a_glimpse_into_the_baby_s_diapers,
                imageRes = R.drawable.baby_dipers,
                onBackClick = { onGoBack() },
            )
        },
        containerColor = Color.White
    ) { paddingValues ->
        Column(
            Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(vertical = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The per-day sections are drawn before the colour and consistency sections because
            // the two loops run in this order.
            perDayData.forEach { data ->
                DiaperExplanationSection(
                    title = data.title,
                    footer = data.footer,
                    data = data.data,
                )
            }
            // The lambda parameter shadows the outer data list. Inside the loop, data is one
            // DiaperData and data.data is its rows.
            data.forEach { data ->
                DiaperColorExplanationSection(
                    title = data.title,
                    subtitle = data.subtitle,
                    footer = data.footer,
                    data = data.data,
                )
            }

            // The Column has no spacing of its own, so this spacer is the only gap between the
            // last section and the rashes card.
            Spacer(modifier = Modifier.height(32.dp))
            // The modifier passed here sets the card's width and outer padding; BabyRashesInfoCard
            // applies it to the Card itself.
            BabyRashesInfoCard(modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp))

            // Loading and enabled are passed as constants, so this button's state never changes.
            // Its click calls onGoBack, the same exit as the header's back action.
            ProgressButton(
                modifier = Modifier
                    .padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 0.dp)
                    .fillMaxWidth()
                    .height(50.dp),
                label = stringResource(R.string.baby_tracker_close),
                isLoading = false,
                enabled = true,
                enabledColor = colorResource(UtilitiesR.color.newCyvafenBlue),
                onClickListener = { onGoBack() }
            )
        }
    }
}

/**
 * Rashes card: an 80dp illustration on the left and a bold title with a paragraph on the right.
 * The caller's modifier goes on the Card, so the caller decides its width and outer spacing.
 */
@Composable
private fun BabyRashesInfoCard(
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
        ) {
            // FillBounds stretches the drawable to exactly 80 by 80dp, ignoring its aspect ratio.
            Image(
                modifier = Modifier.size(80.dp),
                painter = painterResource(R.drawable.baby_rash),
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )
            Spacer(modifier = Modifier.width(15.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Reuses the same rashes string as DiapersInfographicRow, here at size 18 bold
                // instead of 14.
                Text(
                    text = stringResource(R.string.baby_diapers_info_rashes),
                    style = Typography.proximaNovaWithWeight(18, FontWeight.Bold),
                    color = colorResource(UtilitiesR.color.tundora)
                )
                // The paragraph joins five string resources in this order: first, a space, second,
                // a comma and space, third, a comma and space, fourth, a space, fifth. The
                // resources carry the words and the code supplies every separator.
                Text(
                    text = buildAnnotatedString {
                        append(stringResource(R.string.baby_diapers_info_watch_for))
                        append(" ")
                        // The three middle fragments each get an italic SpanStyle, and the Text
                        // below also sets fontStyle Italic for the whole paragraph.
                        withStyle(
                            SpanStyle(fontStyle = FontStyle.Italic)
                        ) { append(stringResource(R.string.baby_diapers_info_swollen_diaper_area)) }
                        append(", ")
                        withStyle(
                            SpanStyle(fontStyle = FontStyle.Italic)
                        ) { append(stringResource(R.string.baby_diapers_info_rashes_in_large_skin_folds)) }
                        append(", ")
                        withStyle(
                            SpanStyle(fontStyle = FontStyle.Italic)
                        ) { append(stringResource(R.string.baby_diapers_info_red_scaly_rashes)) }
                        append(" ")
                        append(stringResource(R.string.baby_diapers_info_dediaper))
                    },
                    style = Typography.proximaNovaWithWeight(14, FontWeight.Normal),
                    fontStyle = FontStyle.Italic,
                    color = colorResource(UtilitiesR.color.tundora),
                )
            }
        }
    }
}

@Composable
private fun DiaperExplanationContainer(
    modifier: Modifier = Modifier,
    color: Int,
    content: @Composable () -> Unit,
    footer: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Card(
            shape = RectangleShape,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        ) {
            DiaperHeaderBanner(
                modifier = Modifier.fillMaxWidth(),
                color = color
            )

            content()
        }

        // A null footer adds nothing. A non-null footer is still called even when it draws
        // nothing, as happens when DiaperExplanationSection has no footer id.
        footer?.invoke()
    }
}

/**
 * Column header for the per-day rows. The color id is used twice: at 20 percent alpha for the
 * banner background and at full strength for the label text.
 */
@Composable
private fun DiaperHeaderBanner(
    modifier: Modifier = Modifier,
    @ColorRes color: Int,
) {
    Card(
        modifier = modifier,
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = colorResource(color).copy(alpha = 0.2f))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, top = 8.dp, end = 32.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The leading spacer and the two label rows each take weight 1f, so the banner splits
            // into thirds. The wet and soiled labels sit over the second and third thirds,
            // matching the three equal-weight columns of each row in DiaperExplanationSection.
            // Both use 32dp horizontal padding, which keeps the columns roughly aligned.
            Spacer(modifier = Modifier.weight(1f))

            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.wet),
                    contentDescription = "wet"
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.baby_diapers_info_diaper_per_day_wet),
                    style = Typography.proximaNovaWithWeight(14, FontWeight.SemiBold).copy(
                        color = colorResource(color),
                        textAlign = TextAlign.Center,
                    )
                )
            }
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.soiled),
                    contentDescription = "soiled"
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.baby_diapers_info_diapers_per_day_soiled),
                    style = Typography.proximaNovaWithWeight(14, FontWeight.SemiBold).copy(
                        color = colorResource(color),
                        textAlign = TextAlign.Center,
                    )
                )
            }
        }
    }
}

/**
 * Draws a per-day section: an optional title, then a container whose rows show the three strings
 * of each Triple in equal-width columns. The container colour is fixed to air_force_blue, so every
 * per-day section gets the same banner tint.
 */
@Composable
private fun DiaperExplanationSection(
    modifier: Modifier = Modifier,
    @StringRes title: Int?,
    @StringRes footer: Int?,
    data: List<Triple<Int, Int, Int>>,
) {
    // modifier.padding keeps the caller's modifier and adds 16dp above and below, so any vertical
    // padding a caller passes stacks with it.
    Column(
        modifier = modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The let body reads title directly, not it. A null title skips both the heading and the
        // 16dp spacing it would bring.
        title?.let {
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(title),
                style = Typography.proximaNovaWithWeight(18, FontWeight.Bold)
                    .copy(color = colorResource(UtilitiesR.color.tundora))
            )
        }

        DiaperExplanationContainer(
            modifier = Modifier.fillMaxWidth(),
            color = UtilitiesR.color.air_force_blue,
            content = {
                Column(
                    modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // One Row per Triple. An empty list leaves the card holding only the banner.
                    data.forEach {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // The first column is the row label, coloured like the banner and left
                            // aligned. The two count columns that follow are centred under the wet
                            // and soiled labels.
                            Text(
                                modifier = Modifier.weight(1f),
                                text = stringResource(it.first),
                                style = Typography.proximaNovaWithWeight(14, FontWeight.SemiBold).copy(
                                    color = colorResource(UtilitiesR.color.air_force_blue),
                                    textAlign = TextAlign.Left,
                                )
                            )

                            Text(
                                modifier = Modifier.weight(1f),
                                text = stringResource(it.second),
                                style = Typography.proximaNovaWithWeight(14, FontWeight.Normal).copy(
                                    color = colorResource(UtilitiesR.color.tundora),
                                    textAlign = TextAlign.Center,
                                )
                            )

                            Text(
                                modifier = Modifier.weight(1f),
                                text = stringResource(it.third),
                                style = Typography.proximaNovaWithWeight(14, FontWeight.Normal).copy(
                                    color = colorResource(UtilitiesR.color.tundora),
                                    textAlign = TextAlign.Center,
                                )
                            )
                        }
                    }
                }
            },
            footer = {
                footer?.let {
                    // Composed only when the footer id is non-null. The text sits outside the card
                    // with a 16dp inset, half of the 32dp used inside it.
                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = stringResource(footer),
                        style = Typography.proximaNovaWithWeight(12, FontWeight.Normal).copy(
                            color = colorResource(UtilitiesR.color.tundora),
                            fontStyle = FontStyle.Italic
                        )
                    )
                }
            }
        )
    }
}

/**
 * Draws one colour or consistency section: an optional title, then an ExplanationContainer listing
 * each DiaperColorData as an icon-and-name half beside a description half. Each row's colorRes
 * tints only its name; the container colour is fixed.
 */
@Composable
private fun DiaperColorExplanationSection(
    modifier: Modifier = Modifier,
    @StringRes title: Int?,
    @StringRes subtitle: Int?,
    @StringRes footer: Int?,
    data: List<DiaperColorData>,
) {
    // Unlike DiaperExplanationSection, this adds no vertical padding, so the gap above a section
    // comes only from its title block. An untitled section starts right after the previous one.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        title?.let {
            // Together with the Column's 16dp spacing, this spacer puts 32dp above a titled
            // section's heading. An untitled section gets neither.
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(title),
                style = Typography.proximaNovaWithWeight(18, FontWeight.Bold)
                    .copy(color = colorResource(UtilitiesR.color.tundora))
            )
        }

        // The section subtitle becomes the container's banner. It stays null when no subtitle id is
        // given.
        ExplanationContainer(
            modifier = Modifier.fillMaxWidth(),
            subtitle = subtitle?.let { stringResource(it) },
            color = UtilitiesR.color.air_force_blue,
            content = {
                Column(
                    modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // One Row per entry, drawn in list order, so the order in
                    // DiapersInfographicContent is the order on screen.
                    data.forEach {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // The left half is its own Row, so the icon and the name share the
                            // first weight-1f slot. The description takes the other slot, giving
                            // an even split minus the 8dp gap.
                            Row(
                                modifier = Modifier.weight(1f),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Image(
                                    painter = painterResource(it.icon),
                                    contentDescription = "poo icon",
                                )

                                // The name colour comes from the row's colorRes, so in the colour
                                // sections each name is shown in a matching tint.
                                Text(
                                    text = stringResource(it.name),
                                    style = Typography.proximaNovaWithWeight(14, FontWeight.SemiBold).copy(
                                        color = colorResource(it.colorRes),
                                        textAlign = TextAlign.Left
                                    )
                                )
                            }

                            Text(
                                modifier = Modifier.weight(1f),
                                text = stringResource(it.description),
                                style = Typography.proximaNovaWithWeight(14, FontWeight.Normal)
                                    .copy(
                                        color = colorResource(UtilitiesR.color.tundora),
                                        textAlign = TextAlign.Left
                                    )
                            )
                        }
                    }
                }
            },
            footer = {
                footer?.let {
                    // In the shown data only the red-flag colour section has a footer id, so this
                    // text appears once on the screen.
                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = stringResource(footer),
                        style = Typography.proximaNovaWithWeight(12, FontWeight.Normal).copy(
                            color = colorResource(UtilitiesR.color.tundora),
                            fontStyle = FontStyle.Italic
                        )
                    )
                }
            }
        )
    }
}

/**
 * Public entry point. It forwards to the private content composable, which holds all the layout
 * and data, so callers supply only the exit action.
 */
@Composable
fun DiapersInfographicScreen(
    onGoBack: () -> Unit
) {
    DiapersInfographicContent(
        onGoBack = { onGoBack() }
    )
}
