/*
 * Shows age ranges as a horizontally scrolling row of tappable 96 dp tiles, optionally under a
 * header, and passes the tapped range to the caller. The caller's modifier styles only the row;
 * the header always fills the width.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.utilitiesandroid.R

/**
 * Preview passes an empty list, so it renders the header above an empty row with a no-op click
 * handler.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun AgesCarouselComponentPreview() {
    AgesCarouselComponent(
        modifier = Modifier
            .fillMaxWidth(),
        ageRanges = emptyList(),
    ) {

    }
}

/**
 * With showSmallHeader false, the header slot draws nothing.
 */
@Composable
fun AgesCarouselComponent(
    modifier: Modifier = Modifier,
    ageRanges: List<AgeRange>,
    showSmallHeader: Boolean = true,
    onAgeRangeClick: (AgeRange) -> Unit
) {
    HorizontalCarouselComponent(
        header = {
            if (showSmallHeader) {
                CarouselHeaderComponent(
                    stringResource(R.string.activities_by_age),
                    modifier = Modifier.fillMaxWidth()
                )
            }
        },
        body = {
            LazyRow(
                modifier = modifier,
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Each range's id is its key, so ids must be unique in the list, since Compose
                // rejects duplicate lazy keys; the key also keeps item state with its range when
                // the list reorders.
                items(
                    items = ageRanges,
                    key = { ageRange -> ageRange.id }
                ) { ageRange ->
                    AgeCollection(
                        modifier = Modifier
                            .size(96.dp)
                            .clickableOnce(
                                onClick = { onAgeRangeClick(ageRange) }
                            ),
                        ageRange = ageRange
                    )
                }
            }
        }
    )
}
