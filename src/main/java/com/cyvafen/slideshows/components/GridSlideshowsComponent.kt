/*
 * Lays out slideshow images in a two-column lazy grid and loads each slideshow's image
 * asynchronously through Coil.
 */
package com.cyvafen.slideshows.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.cyvafen.dto.slideshows.Slideshow

@Composable
fun GridSlideshowsComponent(
    modifier: Modifier = Modifier,
    slides: List<Slideshow>
) {
    // Fixed(2) splits the given width into two equal columns, with 16 dp gaps between columns and
    // between rows, and only the cells on screen are composed.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Each cell requests slideshow.image and scales it to the full cell width, so its height
        // follows the image's aspect ratio; the null contentDescription marks it as decorative for
        // accessibility services.
        items(slides) { slideshow ->
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(slideshow.image)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}
