/*
 * Shows interest categories as a horizontally scrolling row of tiles inside a
 * HorizontalCarouselComponent, with an optional header above it. The header's view-all action
 * calls onViewAllCategoriesClick. Each tile is a 104dp CategoryCollection labelled with the
 * category name, and tapping it passes that category to onCategoryClick.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.model.catalog.v2.InterestCategories.Category
import com.cyvafen.utilitiesandroid.R

@Composable
fun InterestCarousel(
    title: String,
    showSmallHeader: Boolean = true,
    interestCategories: List<Category>,
    onViewAllCategoriesClick: () -> Unit = {},
    onCategoryClick: (Category) -> Unit = {}
) {

    HorizontalCarouselComponent(
        header = {
            if (showSmallHeader) {
                // The header is only composed when showSmallHeader is true. When it is false, the
                // header slot is empty and title is never displayed.
                CarouselHeaderComponent(
                    title = title,
                    modifier = Modifier.fillMaxWidth(),
                    actionButton = stringResource(R.string.view_all),
                    onActionButtonClick = { onViewAllCategoriesClick() }
                )
            }
        },
        body = {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .height(IntrinsicSize.Max)
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The row uses IntrinsicSize.Max so its height follows the tallest tile, and it
                // places 16dp between tiles and at its sides. An empty list gives an empty
                // scrolling row, while the header still appears.
                interestCategories.forEach { category ->
                    CategoryCollection(
                        Modifier
                            .size(104.dp)
                            .clickableOnce {
                                // The lambda captures the category of this iteration, so each tile
                                // reports its own item rather than the last one in the list.
                                onCategoryClick(category)
                            },
                        text = category.name
                    )
                }
            }
        }
    )

}

@Preview(showBackground = true)
@Composable
private fun InterestCarouselPreview() {
    // The three identical categories show tile spacing in the preview. showSmallHeader keeps its
    // default of true, so the header is rendered.
    InterestCarousel(
        title = "Browse by topics",
        interestCategories = listOf(
            Category(false, 0, 0, 1, 0, 0, "Development & Play", false, false, "https://via.placeholder.com/150"),
            Category(false, 0, 0, 1, 0, 0, "Development & Play", false, false, "https://via.placeholder.com/150"),
            Category(false, 0, 0, 1, 0, 0, "Development & Play", false, false, "https://via.placeholder.com/150")
        ),
        onCategoryClick = {}
    )
}
