/*
 * Builds a static, scrollable infographic about starting solid foods. Lists of string and drawable
 * resource ids are built once and handed to section composables in a fixed top-to-bottom order,
 * all given the same color resource id. A Scaffold pins a header above the scrolling column. The
 * header's back action and the close button at the end both call the same onGoBack callback. The
 * only state held is the remembered lists and the scroll position.
 */
package com.cyvafen.babytracker.presentation.ui.solids.infographic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.presentation.ui.components.InfographicHeader
import com.cyvafen.babytracker.presentation.ui.solids.infographic.components.AllergensSection
import com.cyvafen.babytracker.presentation.ui.solids.infographic.components.ChokingHazardsSection
import com.cyvafen.babytracker.presentation.ui.solids.infographic.components.FeedingMethodData
import com.cyvafen.babytracker.presentation.ui.solids.infographic.components.FeedingMethodsSection
import com.cyvafen.babytracker.presentation.ui.solids.infographic.components.IconItem
import com.cyvafen.babytracker.presentation.ui.solids.infographic.components.MealsPerDayColumn
import com.cyvafen.babytracker.presentation.ui.solids.infographic.components.MealsPerDaySection
import com.cyvafen.babytracker.presentation.ui.solids.infographic.components.TipsSection
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.ProgressButton

/**
 * The pt locale makes resources resolve for that qualifier, and the 2000dp height lets much more
 * of the tall scrolling column show in one preview frame.
 */
@Preview(locale = "pt", heightDp = 2000)
@Composable
private fun SolidsInfographicPreview() {
    // The no-op lambda works because back navigation does nothing in a preview.
    SolidsInfographicScreen(onGoBack = {})
}
@Composable
fun SolidsInfographicScreen(
    onGoBack: () -> Unit
) {
    // This holds a color resource id (an Int), not a Color. It comes from the imported
    // utilitiesandroid R class, as do the other unqualified R references in this file. Each
    // section receives the raw id.
    val primaryColor = R.color.solids

    // remember with no keys keeps the same list instance across recompositions, so
    // MealsPerDaySection gets an unchanged reference each time. Each column pairs an age-band
    // label, a meal-count label and a description: four columns, from 6–7 months up to 12+.
    val mealsPerDayData = remember {
        listOf(
            MealsPerDayColumn(R.string.solids_infographic_6_7_mo, R.string.solids_infographic_1_meal, R.string.solids_infographic_6_7_desc),
            MealsPerDayColumn(R.string.solids_infographic_8_9_mo, R.string.solids_infographic_2_meals, R.string.solids_infographic_8_9_desc),
            MealsPerDayColumn(R.string.solids_infographic_10_12_mo, R.string.solids_infographic_2_3_meals, R.string.solids_infographic_10_12_desc),
            MealsPerDayColumn(R.string.solids_infographic_12_plus_mo, R.string.solids_infographic_3_meals, R.string.solids_infographic_12_plus_desc)
        )
    }

    // The three methods carry bullet lists of different lengths (three, three and two string ids).
    // Each entry couples a title, an illustration and its points.
    val feedingMethods = remember {
        listOf(
            FeedingMethodData(
                R.string.solids_infographic_blw,
                R.drawable.baby_eating,
                listOf(R.string.solids_infographic_blw_1, R.string.solids_infographic_blw_2, R.string.solids_infographic_blw_3)
            ),
            FeedingMethodData(
                R.string.solids_infographic_traditional,
                R.drawable.traditional_weaning,
                listOf(R.string.solids_infographic_traditional_1, R.string.solids_infographic_traditional_2, R.string.solids_infographic_traditional_3)
            ),
            FeedingMethodData(
                R.string.solids_infographic_combination,
                R.drawable.combination,
                listOf(R.string.solids_infographic_combination_1, R.string.solids_infographic_combination_2)
            )
        )
    }

    // Ten hazards, each a label id paired with its drawable id, handed over in the order written
    // here.
    val chokingHazards = remember {
        listOf(
            IconItem(R.string.solids_infographic_whole_grapes, R.drawable.whole_grapes),
            IconItem(R.string.solids_infographic_chunk_of_meat, R.drawable.chunk_of_meat),
            IconItem(R.string.solids_infographic_chunk_of_cheese, R.drawable.chunk_of_cheese),
            IconItem(R.string.solids_infographic_raw_vegetables, R.drawable.raw_vegetables),
            IconItem(R.string.solids_infographic_nuts_and_seeds, R.drawable.nuts_and_seeds),
            IconItem(R.string.solids_infographic_sticky_foods, R.drawable.sticky_foods),
            IconItem(R.string.solids_infographic_pop_corn, R.drawable.pop_corn),
            IconItem(R.string.solids_infographic_sausages, R.drawable.sausages),
            IconItem(R.string.solids_infographic_hard_candy, R.drawable.hard_candy),
            IconItem(R.string.solids_infographic_chewy_gum, R.drawable.chewy_gum)
        )
    }

    // Seven allergen entries use the same IconItem shape as the choking hazards, label plus
    // drawable.
    val allergens = remember {
        listOf(
            IconItem(R.string.solids_infographic_eggs, R.drawable.eggs),
            IconItem(R.string.solids_infographic_peanuts, R.drawable.peanuts),
            IconItem(R.string.solids_infographic_milk, R.drawable.milk),
            IconItem(R.string.solids_infographic_tree_nuts, R.drawable.tree_nuts),
            IconItem(R.string.solids_infographic_shellfish, R.drawable.shellfish),
            IconItem(R.string.solids_infographic_wheat, R.drawable.wheat),
            IconItem(R.string.solids_infographic_soy, R.drawable.soy)
        )
    }

    // These three string ids are plain text with no icons. They go to AllergensSection together
    // with the allergen list, not to a section of their own.
    val introduceSafely = remember {
        listOf(
            R.string.solids_infographic_introduce_1,
            R.string.solids_infographic_introduce_2,
            R.string.solids_infographic_introduce_3
        )
    }

    // Eight tip string ids are passed as a single list to TipsSection.
    val healthyTips = remember {
        listOf(
            R.string.solids_infographic_tip_routine,
            R.string.solids_infographic_tip_distraction,
            R.string.solids_infographic_tip_new_foods,
            R.string.solids_infographic_tip_tools,
            R.string.solids_infographic_tip_hunger,
            R.string.solids_infographic_tip_encourage,
            R.string.solids_infographic_tip_balanced,
            R.string.solids_infographic_tip_sugar
        )
    }

    // The header sits in topBar and gets white background and shadow modifiers, so it stays fixed
    // while the content scrolls. Modifier order on the Column matters. The Scaffold's
    // paddingValues come before verticalScroll, so the scroll viewport starts below the header.
    // The 32dp vertical padding comes after it, so that space scrolls along with the content.
    Scaffold(
        topBar = {
            InfographicHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(elevation = 4.dp)
                    .background(Color.White)
                    .padding(horizontal = 16.dp),
                titleRes = R.string.solids_infographic_title,
                imageRes = R.drawable.info_header_illustration,
                onBackClick = onGoBack
            )
        },
        containerColor = Color.White
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(vertical = 32.dp)
        ) {
            MealsPerDaySection(
                data = mealsPerDayData,
                color = primaryColor
            )

            // A fixed 32dp gap separates each pair of sections. The gaps are repeated below rather
            // than set through Arrangement.spacedBy.
            Spacer(modifier = Modifier.height(32.dp))

            FeedingMethodsSection(
                methods = feedingMethods,
                color = primaryColor
            )

            Spacer(modifier = Modifier.height(32.dp))

            ChokingHazardsSection(
                titleRes = R.string.solids_infographic_choking_hazards,
                subtitleRes = R.string.solids_infographic_avoid_shapes,
                items = chokingHazards,
                color = primaryColor
            )

            Spacer(modifier = Modifier.height(32.dp))

            AllergensSection(
                allergens = allergens,
                introduceSafely = introduceSafely,
                color = primaryColor
            )

            Spacer(modifier = Modifier.height(32.dp))

            TipsSection(
                tips = healthyTips,
                color = primaryColor
            )

            // No Spacer comes before the button; its 32dp top padding makes the same gap instead.
            // isLoading and enabled are fixed, so the button is always active. The label uses the
            // fully qualified app R class because the unqualified R here points to
            // utilitiesandroid.
            ProgressButton(
                modifier = Modifier
                    .padding(start = 32.dp, end = 32.dp, top = 32.dp)
                    .fillMaxWidth()
                    .height(50.dp),
                label = stringResource(com.cyvafen.babytracker.R.string.baby_tracker_close),
                isLoading = false,
                enabled = true,
                enabledColor = colorResource(R.color.newCyvafenBlue),
                onClickListener = onGoBack
            )
        }
    }
}
