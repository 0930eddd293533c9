/*
 * Renders the article's picture as a full-width, 320dp-tall lazy-list item, loaded asynchronously
 * through Coil with a crossfade when it arrives.
 */
package com.cyvafen.articledetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.articledetail.state.UiState

internal class ArticleImageItem(
    private val state: UiState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The light gray placeholder fills the 320dp slot until loading finishes. Crop scales the
        // picture to cover the whole box, cutting off overflow. A null contentDescription marks
        // the image as decorative. state.article must already be set, or the !! throws during
        // composition.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(state.article!!.picture)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(320.dp),
            placeholder = ColorPainter(Color.LightGray),
            contentScale = ContentScale.Crop
        )
    }
}
