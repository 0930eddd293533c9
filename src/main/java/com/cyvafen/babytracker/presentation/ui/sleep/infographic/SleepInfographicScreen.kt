/*
 * Shows a fixed, scrollable screen of sleep guidance built only from string resources, with no
 * data loaded at run time. The public entry point hands its back callback to a private content
 * composable. That composable keeps five remembered lists of resource IDs and draws each one
 * inside its own ExplanationContainer, below a header bar. The only state is those lists and the
 * scroll position. Navigation leaves through onGoBack, which both the header back action and the
 * bottom close button call.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.infographic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.InfographicHeader
import com.cyvafen.babytracker.presentation.ui.feed.components.ExplanationContainer
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilitiesandroid.compose.ProgressButton

/**
 * Passes an empty lambda for onGoBack, so the back and close actions do nothing here; nothing in
 * this file calls this function.
 */
@Composable
private fun SleepInfographicScreenPreview() {
    SleepInfographicScreenContent(onGoBack = {})
}


/**
 * Adds no logic of its own and only forwards onGoBack. Callers outside this file use this entry
 * point because the content composable is private.
 */
@Composable
fun SleepInfographicScreen(onGoBack: () -> Unit) {
    SleepInfographicScreenContent(onGoBack = onGoBack)
}


@Composable
private fun SleepInfographicScreenContent(onGoBack: () -> Unit) {
    // The list is built once when this composable enters the composition and is then reused on
    // every recomposition. It holds resource IDs rather than strings, so stringResource resolves
    // the text at draw time and the text follows the current configuration.
    val sleepEssentials: List<Int> = remember {
        listOf(
            R.string.baby_tracker_darkened_room,
            R.string.baby_tracker_sleep_routines,
            R.string.baby_tracker_comfortable_temperature
        )
    }
    // Each Triple is read in the order age, nap count, nap duration, because the nap schedule
    // container destructures it that way. The first entry uses the same ID for both the second and
    // third slots, so that row shows the same text in two columns.
    val napSchedules: List<Triple<Int, Int, Int>> = remember {
        listOf(
            Triple(
                R.string.baby_tracker_0_2_months,
                R.string.baby_tracker_adjustment_phase,
                R.string.baby_tracker_adjustment_phase
            ),
            Triple(
                R.string.baby_tracker_3_months,
                R.string.baby_tracker_3_4_units,
                R.string.baby_tracker_30_min_2_h
            ),
            Triple(
                R.string.baby_tracker_4_6_months,
                R.string.baby_tracker_2_3_units,
                R.string.baby_tracker_1_2_h
            ),
            Triple(
                R.string.baby_tracker_7_12_months,
                R.string.baby_tracker_2_units,
                R.string.baby_tracker_1_2_h
            ),
            Triple(
                R.string.baby_tracker_1_2_years,
                R.string.baby_tracker_1_unit,
                R.string.baby_tracker_2_3_h
            )
        )
    }
    // Each Pair is age first, then wake window, and the wake windows container destructures it in
    // that order. The list gives six rows.
    val wakeWindows: List<Pair<Int, Int>> = remember {
        listOf(
            Pair(
                R.string.baby_tracker_0_4_weeks,
                R.string.baby_tracker_30_60_min
            ),
            Pair(
                R.string.baby_tracker_1_2_months,
                R.string.baby_tracker_45_60_min
            ),
            Pair(
                R.string.baby_tracker_2_4_months,
                R.string.baby_tracker_1_5_3_h
            ),
            Pair(
                R.string.baby_tracker_5_7_months,
                R.string.baby_tracker_2_5_3h
            ),
            Pair(
                R.string.baby_tracker_9_12_months,
                R.string.baby_tracker_2_5_4h
            ),
            Pair(
                R.string.baby_tracker_1_2_years,
                R.string.baby_tracker_3_5_7h
            )
        )
    }
    // Each Pair is age first, then night sleep text, and the night sleep container reads it in
    // that order. The list gives four rows.
    val nightSleeps: List<Pair<Int, Int>> = remember {
        listOf(
            Pair(
                R.string.baby_tracker_0_2_months,
                R.string.baby_tracker_2_3_hours_interval
            ),
            Pair(
                R.string.baby_tracker_2_4_months,
                R.string.baby_tracker_4_5_hours_straight
            ),
            Pair(
                R.string.baby_tracker__5_6_months,
                R.string.baby_tracker_9_12_hours_straight
            ),
            Pair(
                R.string.baby_tracker_7_months_plus,
                R.string.baby_tracker_12_hours_straight
            )
        )
    }
    // Holds single IDs with no age column, so the last container draws each one as a plain Text
    // line.
    val sleepCues: List<Int> = remember {
        listOf(
            R.string.baby_tracker_flushed_brows,
            R.string.baby_tracker_looks_away,
            R.string.baby_tracker_fussiness,
            R.string.baby_tracker_yawns,
            R.string.baby_tracker_eye_rubbing
        )
    }

    // The header goes in the topBar slot, so Scaffold reports its height through paddingValue. The
    // Column applies paddingValue before verticalScroll, which keeps the scroll area below the
    // header. The 32.dp vertical padding comes after the scroll, so that spacing scrolls with the
    // content instead of staying fixed.
    Scaffold(
        topBar = {
            InfographicHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(4.dp)
                    .background(color = Color.White)
                    .padding(horizontal = 8.dp, vertical = 0.dp),
                titleRes = R.string.baby_tracker_sleep_patterns,
                imageRes = R.drawable.ic_baby_sleeping,
                onBackClick = { onGoBack() }
            )
        },
        containerColor = Color.White,
        content = { paddingValue: PaddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValue)
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 32.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // This container and the sleep cues one pass no subtitle, so only their list items
                // are shown.
                ExplanationContainer(
                    color = UtilR.color.cyvafenPurple,
                    content = {
                        sleepEssentials.forEach { essential ->
                            Text(text = stringResource(essential))
                        }
                    }
                )
                // Each Triple becomes one three-column Row. Because every row uses the same
                // weights, the columns line up from one row to the next.
                ExplanationContainer(
                    subtitle = stringResource(R.string.baby_tracker_nap_schedule),
                    color = UtilR.color.cyvafenPurple,
                    content = {
                        napSchedules.forEach { (age, naps, duration) ->
                            Row(modifier = Modifier.fillMaxWidth()) {
                                // With three weight(1f) children, each Text gets one third of the
                                // row width, whatever the length of its text. For example, a 300dp
                                // row gives each column 100dp.
                                Text(text = stringResource(age), modifier = Modifier.weight(1f))
                                Text(text = stringResource(naps), modifier = Modifier.weight(1f))
                                Text(text = stringResource(duration), modifier = Modifier.weight(1f))
                            }
                        }
                    }
                )
                ExplanationContainer(
                    subtitle = stringResource(R.string.baby_tracker_wake_windows),
                    color = UtilR.color.cyvafenPurple,
                    content = {
                        wakeWindows.forEach { (age, window) ->
                            Row(modifier = Modifier.fillMaxWidth()) {
                                // With two weight(1f) children, the age and the wake window each
                                // take half the row width.
                                Text(text = stringResource(age), modifier = Modifier.weight(1f))
                                Text(text = stringResource(window), modifier = Modifier.weight(1f))
                            }
                        }
                    }
                )
                // Built the same way as the wake windows container, so its two columns split the
                // row width evenly.
                ExplanationContainer(
                    subtitle = stringResource(R.string.baby_tracker_night_sleep),
                    color = UtilR.color.cyvafenPurple,
                    content = {
                        nightSleeps.forEach { (age, sleep) ->
                            Row(modifier = Modifier.fillMaxWidth()) {
                                // The age column takes half the row width, which keeps it aligned
                                // with the other two-column tables.
                                Text(text = stringResource(age), modifier = Modifier.weight(1f))
                                Text(text = stringResource(sleep), modifier = Modifier.weight(1f))
                            }
                        }
                    }
                )
                // Draws the sleep cues in list order, one Text per ID. All five containers pass
                // the same color resource.
                ExplanationContainer(
                    modifier = Modifier,
                    color = UtilR.color.cyvafenPurple,
                    content = {
                        sleepCues.forEach { cue ->
                            Text(text = stringResource(cue))
                        }
                    }
                )
                // isLoading is false and enabled is true, so this button is always tappable and
                // calls the same onGoBack as the header back action.
                ProgressButton(
                    modifier = Modifier
                        .padding(start = 32.dp, end = 32.dp, top = 16.dp)
                        .fillMaxWidth()
                        .height(50.dp),
                    label = stringResource(R.string.baby_tracker_close),
                    isLoading = false,
                    enabled = true,
                    enabledColor = Color(Colors.blueCola),
                    onClickListener = { onGoBack() }
                )
            }
        }
    )
}
