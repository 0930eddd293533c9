/*
 * Shows age ranges as a horizontally scrolling row of 70dp tiles inside a header-less carousel,
 * passing each tapped tile to the caller as a UiEvent.
 */
package com.cyvafen.catalog.v2.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.utilitiesandroid.compose.HorizontalCarouselComponent
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Composable
fun AgesCarouselComponent(
    modifier: Modifier = Modifier,
    ageRanges: List<AgeRange>,
    onUiAction: (UiEvent) -> Unit
) {
    // The header slot is empty, and the caller's modifier goes to the LazyRow rather than to this
    // wrapper.
    HorizontalCarouselComponent(
        header = {},
    ) {
        LazyRow(
            modifier = modifier,
            contentPadding = PaddingValues(start = 16.dp, bottom = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Items are keyed by id, and Compose rejects duplicate keys, so each id in ageRanges
            // must be unique.
            items(
                items = ageRanges,
                key = { it.id },
            ) { ageRange ->
                AgeCollection(
                    modifier = Modifier
                        .size(70.dp)
                        .clickableOnce {
                            // The tapped range goes back through onUiAction instead of being
                            // handled here.
                            onUiAction(UiEvent.OnAgeRangeClick(ageRange))
                        },
                    ageRange = ageRange,
                )
            }
        }
    }
}
