/*
 * Renders a padded table of nap schedules, one row per entry, as a single object usable wherever a
 * composable lambda is expected. Each entry carries three string resource ids, resolved with
 * stringResource at composition, so the text follows the current locale.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.infographic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Each Triple holds string resource ids rather than numbers; an id that is not a string resource
 * fails when resolved.
 */
class NapSchedulesContent(
    private val napSchedules: List<Triple<Int, Int, Int>>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // An empty list still composes this column, showing only its padding.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Destructuring maps first, second and third to the three columns, so reordering a
            // Triple reorders the cells on screen.
            napSchedules.forEach { (month, numberOfNaps, minutesPerNap) ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // All three cells use weight 1f, so each takes a third of the row width
                    // whatever its text length, and long text wraps within its third.
                    Text(
                        text = stringResource(month),
                        modifier = Modifier.weight(1f),
                        style = Typography.proximaNovaWithWeight(14, FontWeight.SemiBold).copy(
                            color = Color(Colors.purple)
                        )
                    )
                    Text(
                        text = stringResource(numberOfNaps),
                        modifier = Modifier.weight(1f),
                        style = Typography.proximaNovaWithWeight(14).copy(
                            color = Color(Colors.charlestonGreen)
                        )
                    )
                    Text(
                        text = stringResource(minutesPerNap),
                        modifier = Modifier.weight(1f),
                        style = Typography.proximaNovaWithWeight(14).copy(
                            color = Color(Colors.charlestonGreen)
                        )
                    )
                }
            }
        }
    }

}
