/*
 * Renders a full-width explanation card whose title string goes into the container's subtitle
 * slot, with a 20dp-padded column holding a colored subtitle above a wrapping grid of icon labels
 * built from items. The same color value styles both the container and the text.
 */
package com.cyvafen.babytracker.presentation.ui.solids.infographic.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.presentation.ui.feed.components.ExplanationContainer
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun ChokingHazardsSection(
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    items: List<IconItem>,
    color: Int,
) {
    ExplanationContainer(
        modifier = Modifier.fillMaxWidth(),
        subtitle = stringResource(titleRes),
        color = color,
        content = {
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // colorResource resolves color here, so callers must pass a color resource id, not
                // a raw ARGB value.
                Text(
                    text = stringResource(subtitleRes),
                    style = Typography.proximaNovaWithWeight(14, FontWeight.W600)
                        .copy(color = colorResource(color))
                )
                // At five per row, seven items wrap into a row of five then a row of two, rows
                // 16dp apart.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    maxItemsInEachRow = 5
                ) {
                    // Labels appear in list order; an empty list leaves only the subtitle text.
                    items.forEach { item ->
                        IconLabel(
                            iconRes = item.iconRes,
                            labelRes = item.labelRes
                        )
                    }
                }
            }
        }
    )
}
