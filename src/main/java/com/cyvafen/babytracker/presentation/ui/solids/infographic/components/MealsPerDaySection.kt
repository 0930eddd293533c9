/*
 * Renders the meals-per-day table inside an ExplanationContainer, one row per MealsPerDayColumn,
 * in list order. Each row resolves its three string resource ids into three text cells, so every
 * id must name a valid string resource. The color resource passed in goes to the container and
 * also tints the age cell. The other two cells use the fixed tundora color resource.
 */
package com.cyvafen.babytracker.presentation.ui.solids.infographic.components

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.presentation.ui.feed.components.ExplanationContainer
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun MealsPerDaySection(
    data: List<MealsPerDayColumn>,
    @ColorRes color: Int
) {
    // The subtitle and container come from the shared feed ExplanationContainer; only the inner
    // content is built here.
    ExplanationContainer(
        modifier = Modifier
            .fillMaxWidth(),
        subtitle = stringResource(R.string.solids_infographic_meals_per_day),
        color = color,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                // An empty list still draws the container with an empty padded column.
                // Destructuring follows MealsPerDayColumn's declared field order, so reordering
                // those fields would swap the cells.
                data.forEach { column ->
                    val (age, mealsPerDay, description) = column

                    // The first two cells have fixed widths, so the columns line up across rows
                    // whatever their text length. Center alignment keeps short cells level with a
                    // description that wraps.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(15.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // At 64dp, a long age label wraps inside its cell rather than pushing the
                        // other columns.
                        Text(
                            modifier = Modifier.width(64.dp),
                            text = stringResource(age),
                            textAlign = TextAlign.Center,
                            style = Typography.proximaNovaWithWeight(12, FontWeight.W600)
                                .copy(color = colorResource(id = color))
                        )

                        Text(
                            modifier = Modifier.width(80.dp),
                            style = Typography.proximaNovaWithWeight(12, FontWeight.W400).copy(
                                color = colorResource(id = R.color.tundora),
                                textAlign = TextAlign.Center
                            ),
                            text = stringResource(mealsPerDay),
                        )

                        // weight(1F) gives the description all width left after the 64dp and 80dp
                        // cells and the two 15dp gaps. Longer text wraps within it.
                        Text(
                            modifier = Modifier.weight(1F),
                            style = Typography.proximaNovaWithWeight(12, FontWeight.W400)
                                .copy(color = colorResource(id = R.color.tundora)),
                            text = stringResource(description)
                        )
                    }
                }
            }
        }
    )
}
