/*
 * Shows each tip's string resource, in list order, as a SmallBullet inside an ExplanationContainer
 * that uses the shared tips title and the given color.
 */
package com.cyvafen.babytracker.presentation.ui.solids.infographic.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.presentation.ui.feed.components.ExplanationContainer
import com.cyvafen.utilitiesandroid.R

/**
 * The infographic's last section: the tips for healthy eating habits, one bullet each.
 */
@Composable
fun TipsSection(
    tips: List<Int>,
    color: Int,
) {
    // color is an Int and is passed to the container unchanged.
    ExplanationContainer(
        modifier = Modifier.fillMaxWidth(),
        subtitle = stringResource(R.string.solids_infographic_tips_title),
        color = color,
        content = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each ID is resolved with stringResource during composition. An empty list leaves
            // only the title and the padded, empty column.
            tips.forEach { tip ->
                SmallBullet(text = stringResource(tip))
            }
        }
        }
    )
}
