/*
 * Renders the featured-collections carousel: a header supplied by the FeatureCarousel object above
 * a horizontally scrolling row of fixed-size collection tiles. Each tile reports a tap upward as a
 * UiEvent carrying the collection id, and onUiAction is left to handle it. The object and the
 * composable share the name FeatureCarousel. A call with arguments resolves to the function, while
 * FeatureCarousel.nameCarousel refers to the object.
 */
package com.cyvafen.catalog.v2.home.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cyvafen.catalog.R
import com.cyvafen.utilitiesandroid.compose.CarouselHeaderComponent
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.catalog.v2.preview.previewData
import com.cyvafen.model.collections.FeaturedCollection
import com.cyvafen.utilitiesandroid.compose.HorizontalCarouselComponent
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * The getter builds a new header lambda on each read; the lambda shows the featured-collection
 * title string at full width.
 */
object FeatureCarousel : CarouselInterface {
    override val nameCarousel: (@Composable () -> Unit)
        get() = {
            CarouselHeaderComponent(
                title = stringResource(R.string.catalog_featured_collection),
                modifier = Modifier.Companion.fillMaxWidth()
            )
        }

}

@Preview(showBackground = true)
@Composable
private fun FeatureCarouselPreview() {
    FeatureCarousel(collections = previewData.featuredCollections, onUiAction = {})
}

/**
 * An empty collections list still renders the header, followed by an empty padded row.
 */
@Composable
internal fun FeatureCarousel(
    collections: List<FeaturedCollection>,
    onUiAction: (UiEvent) -> Unit,
) {
    HorizontalCarouselComponent(
        header = FeatureCarousel.nameCarousel
    ) {
        // IntrinsicSize.Max sizes the row to its tallest child, and every tile is a fixed 80dp, so
        // the row height stays constant. The scroll state is remembered inside the content lambda,
        // so the scroll position survives recomposition.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .height(IntrinsicSize.Max)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            collections.forEach { item ->
                FeatureCollection(
                    Modifier
                        .width(250.dp)
                        .height(80.dp)
                        .clickableOnce {
                            // Only item.id goes into the event; the handler has to look up the
                            // collection from that id.
                            onUiAction(UiEvent.BrowseFeatureCollectionClick(item.id))
                        },
                    item
                )
            }
        }
    }
}
