/*
 * Shows a static, scrollable information screen about growth tracking, with a header and a close
 * button that both call the same back callback. The public screen function only forwards the
 * callback to a private content function, which the preview also renders. The content is a
 * Scaffold whose top bar holds the header. Its body is a column of three cards and a close button:
 * two title-and-description cards and a warning card that lists risk bullets from a remembered
 * list of string resource IDs. No state is kept apart from the scroll position and that remembered
 * list.
 */
package com.cyvafen.babytracker.presentation.ui.growth.infographic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.InfographicHeader
import com.cyvafen.babytracker.presentation.ui.feed.components.ExplanationContainer
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.BulletComponent
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Renders the real content with a no-op back callback, so the preview needs no navigation setup.
 */
@Preview(showBackground = true)
@Composable
private fun GrowthInfographicScreenPreview() {
    GrowthInfographicContent(onBackClick = {})
}

/**
 * Keeps no state and adds no logic: the caller alone decides what back and close do.
 */
@Composable
fun GrowthInfographicScreen(onBackClick: () -> Unit) {
    GrowthInfographicContent(onBackClick = onBackClick)
}

@Composable
private fun GrowthInfographicContent(onBackClick: () -> Unit) {
    // Holds resource IDs rather than strings, so the list is built once per composition and the
    // text is looked up at draw time; adding a bullet only means adding an ID here.
    val risks = remember {
        listOf(
            R.string.baby_tracker_growth_rapid_change,
            R.string.baby_tracker_growth_trajectories
        )
    }

    // The empty bottom bar leaves innerPadding set by the header alone; applying it before
    // verticalScroll keeps scrolled content below the header, while the later 16/32 dp padding
    // sits inside the scrolling area and scrolls with it.
    Scaffold(
        containerColor = Color.White,
        topBar = {
            InfographicHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation = 4.dp
                    )
                    .background(Color.White)
                    .padding(horizontal = 16.dp),
                titleRes = R.string.baby_tracker_glimpse_growth,
                imageRes = R.drawable.baby_ruler_growth,
                onBackClick = onBackClick
            )
        },
        bottomBar = {}
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            // The first two cards share one shape, a heading line over a description, and pass the
            // colour as a resource ID rather than a resolved Color.
            ExplanationContainer(
                color = color.apple,
                content = {
                    Column {
                        Text(text = stringResource(R.string.baby_tracker_cyvafen_is))
                        Text(text = stringResource(R.string.baby_tracker_cyvafen_is_description))
                    }
                })
            ExplanationContainer(
                color = color.apple,
                content = {
                    Column {
                        Text(text = stringResource(R.string.baby_tracker_references))
                        Text(text = stringResource(R.string.baby_tracker_references_description))
                    }
                })
            // Unlike the first two cards, this card sets its own inner padding and 16 dp spacing
            // between the heading, intro text and bullets.
            ExplanationContainer(
                color = color.apple,
                content = {
                    Column(
                        modifier = Modifier
                            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 32.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Centring is relative to the column, which fillMaxWidth stretches to the
                        // card's width.
                        Text(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            text = stringResource(R.string.baby_tracker_when_to_worry),
                            style = Typography
                                .proximaNovaWithWeight(
                                    size = 16,
                                    fontWeight = FontWeight.Bold
                                )
                                .copy(color = colorResource(color.apple))
                        )
                        // copy keeps the typeface and size from the shared style and replaces only
                        // the colour.
                        Text(
                            text = stringResource(R.string.baby_tracker_signs_risks),
                            style = Typography
                                .proximaNovaWithWeight(size = 14)
                                .copy(color = colorResource(color.charleston_green))
                        )
                        // Draws one bullet per ID in list order; an empty list would leave only
                        // the heading and intro text.
                        risks.forEach {
                            BulletComponent(
                                description = stringResource(it),
                                bulletColor = color.apple
                            )
                        }
                    }
                })
            // Loading is fixed at false and enabled at true, so this always acts as a plain close
            // button that fires the same onBackClick as the header.
            ProgressButton(
                modifier = Modifier
                    .padding(start = 32.dp, end = 32.dp, bottom = 8.dp)
                    .fillMaxWidth()
                    .height(50.dp),
                label = stringResource(R.string.baby_tracker_close),
                isLoading = false,
                enabled = true,
                enabledColor = colorResource(color.newCyvafenBlue),
                onClickListener = onBackClick
            )
        }
    }
}
