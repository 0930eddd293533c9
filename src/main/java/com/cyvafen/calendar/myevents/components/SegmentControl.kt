/*
 * Draws a two-segment toggle between Upcoming and Past inside a rounded box with a 1 dp border.
 * Selection is not stored here: the caller passes selectedTab and receives the tapped tab through
 * onTabSelected, so the highlight moves only when the caller recomposes with the new value. The
 * selected segment's background animates to white and its label turns bold, while the other
 * segment keeps the gallery color.
 */
package com.cyvafen.calendar.myevents.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.calendar.myevents.TabType
import com.cyvafen.utilitiesandroid.R

@Composable
internal fun SegmentControl(
    modifier: Modifier = Modifier,
    selectedTab: TabType,
    onTabSelected: (TabType) -> Unit,
) {
    // List order fixes the segments from left to right, Upcoming at index 0 and Past at 1, and
    // indexOf maps selectedTab to that index for TabRow.
    val tabs = listOf(TabType.Upcoming, TabType.Past)
    val selectedBackground = Color.White
    val unselectedBackground = colorResource(id = R.color.gallery)

    // The empty indicator and divider lambdas remove TabRow's underline and separator, so
    // background color and label weight alone mark the selection.
    TabRow(
        selectedTabIndex = tabs.indexOf(selectedTab),
        modifier = modifier.border(
            width = 1.dp,
            color = colorResource(id = R.color.iron),
            shape = RoundedCornerShape(4.dp)
        ),
        contentColor = Color.White,
        indicator = {},
        divider = {},
    ) {
        tabs.forEach { tab ->
            val selected = selectedTab == tab
            // Each tab animates its own color, so on a switch both cross-fade at once: one toward
            // white, the other toward gallery.
            val color by animateColorAsState(
                targetValue = if (selected) selectedBackground else unselectedBackground,
                label = "TabBackgroundColor"
            )

            Tab(
                selected = selected,
                onClick = { onTabSelected(tab) },
                modifier = Modifier.background(color),
            ) {
                Text(
                    text = stringResource(id = tab.title),
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 8.dp
                    ),
                    color = colorResource(id = R.color.tundora),
                    fontWeight = if (selectedTab == tab) FontWeight.W700 else FontWeight.W400,
                )
            }
        }
    }
}
