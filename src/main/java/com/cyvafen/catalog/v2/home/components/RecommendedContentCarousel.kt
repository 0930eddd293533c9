/*
 * Renders a titled horizontal carousel of recommended content: a header with the title and a
 * divider, then a lazily composed row of fixed-size cards, one per item. Nullable item fields are
 * replaced with defaults before display, and tapping a card hands that item back through the
 * caller's callback.
 */
package com.cyvafen.catalog.v2.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.dto.plan.ContentType
import com.cyvafen.model.catalog.RecommendedContentItem
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * The preview passes an empty list, so only the header draws and the row composes zero cards.
 */
@Preview
@Composable
private fun RecommendedContentCarouselPreview() {
    RecommendedContentCarousel(
        content = emptyList(),
        title = "",
        openContentItem = {}
    )
}

/**
 * The modifier reaches only the header Column; the LazyRow is emitted as a separate sibling in the
 * caller's layout.
 */
@Composable
fun RecommendedContentCarousel(
    modifier: Modifier = Modifier,
    content: List<RecommendedContentItem>,
    title: String,
    openContentItem: (RecommendedContentItem) -> Unit
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = colorResource(R.color.tundora),
            style = Typography.proximaNovaSemiBold(
                16
            )
        )
        HorizontalDivider(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .fillMaxWidth(),
            color = colorResource(R.color.iron)
        )
    }

    // The 20dp content padding insets the first and last cards while the row still scrolls edge to
    // edge.
    LazyRow(
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Cards are built by index, so each field reads content[pos]; with three items, pos runs 0
        // to 2. Missing text becomes an empty string and missing flags become false.
        items(content.size) { pos ->
            RecommendedContentCard(
                modifier = Modifier
                    .width(130.dp)
                    .height(150.dp)
                    .clickableOnce { openContentItem(content[pos]) },
                image = content[pos].thumbnails ?: "",
                title = content[pos].title ?: "",
                contentType = ContentType.fromString(content[pos].contentType ?: ""),
                isLocked = content[pos].locked ?: false,
                viewed = content[pos].viewed ?: false,
                favorite = content[pos].faved ?: false,
                done = content[pos].completed ?: false
            )
        }
    }
}
