/*
 * Renders the master classes carousel: a header from the MasterClassesCarousel object above a
 * horizontally scrolling row of 140dp-wide MasterClassCard items. Each item's name and thumbnail
 * become the card's title and image. A tap sends UiEvent.OnMasterClassClick with the whole item
 * through onUiAction. The object and the composable share a name, resolved the same way as in the
 * featured carousel. A preview renders it with previewData.masterClasses.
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
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.catalog.v2.preview.previewData
import com.cyvafen.dto.plan.MasterClassItem
import com.cyvafen.utilitiesandroid.compose.HorizontalCarouselComponent
import com.cyvafen.utilitiesandroid.compose.clickableOnce

object MasterClassesCarousel : CarouselInterface {

    /**
     * The getter returns a new lambda on each read; it shows the master-classes title string
     * across the full width.
     */
    override val nameCarousel: (@Composable () -> Unit)
        get() = {
            CarouselHeaderComponent(
                title = stringResource(R.string.catalog_master_classes_tab),
                modifier = Modifier.Companion.fillMaxWidth()
            )
        }

}

/**
 * Carrusel horizontal de tarjetas de master classes.
 *
 * Acciones: [UiEvent.OnMasterClassClick].
 */
@Composable
fun MasterClassesCarousel(
    masterClasses: List<MasterClassItem>,
    onUiAction: (UiEvent) -> Unit,
) {
    HorizontalCarouselComponent(
        header = MasterClassesCarousel.nameCarousel,
    ) {
        // The scroll state is remembered inside the carousel content, so the scroll position
        // survives recomposition.
        val scrollState = rememberScrollState()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(scrollState)
                .height(IntrinsicSize.Max)
                .padding(start = 16.dp, bottom = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Card height is not fixed here. IntrinsicSize.Max on the row makes it as tall as the
            // tallest card, and Alignment.Top pins shorter cards to the top edge.
            masterClasses.forEach { item ->
                val title = item.name
                val imageUrl = item.thumbnail

                MasterClassCard(
                    modifier = Modifier
                        .width(140.dp)
                        .clickableOnce {
                            // The whole MasterClassItem is passed, unlike the featured carousel,
                            // which passes only an id.
                            onUiAction(UiEvent.OnMasterClassClick(item))
                        },
                    title = title,
                    image = imageUrl,
                )
            }
        }
    }
}

/**
 * A white preview background shows the cards as they appear on the home screen.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun MasterClassesCarouselPreview() {
        MasterClassesCarousel(
            masterClasses = previewData.masterClasses,
            onUiAction = { }
        )

}
