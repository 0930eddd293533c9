/*
 * Shows a subcategory selector with either a loading spinner or a content carousel below it.
 * ParentingContent holds no state of its own: the caller owns the selected id, the loading flag
 * and the content list, and receives selections through the callbacks. The preview renders four
 * sample subcategories with id 2 selected and no content.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.model.tap.Subcategory
import com.cyvafen.model.tap.SubcategoryContent
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.SubcategoryContentCarousel

/**
 * isLoading keeps its false default here, so the preview shows the carousel with an empty list
 * rather than the spinner.
 */
@Preview
@Composable
private fun ParentingContentPreview() {
    ParentingContent(
        modifier = Modifier.background(Color.White),
        subcategories = listOf(
            Subcategory(id = 1, name = "Subcategory 1"),
            Subcategory(id = 2, name = "Subcategory 2"),
            Subcategory(id = 3, name = "Subcategory 3"),
            Subcategory(id = 4, name = "Subcategory 4"),
        ),
        selectedSubcategoryId = 2,
        content = emptyList(),
        onSubcategorySelected = {},
    )
}

/**
 * selectedSubcategoryId is passed through unchecked, and nothing here requires it to match an id
 * in subcategories.
 */
@Composable
fun ParentingContent(
    modifier: Modifier = Modifier,
    subcategories: List<Subcategory>,
    selectedSubcategoryId: Int,
    content: List<SubcategoryContent>,
    isLoading: Boolean = false,
    onSubcategorySelected: (Subcategory) -> Unit,
    onOpenContentItem: (SubcategoryContent) -> Unit = {},
) {
    // spacedBy(20.dp) puts a 20 dp gap between the selector and whichever element follows it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        SubcategorySelector(subcategories, selectedSubcategoryId, onSubcategorySelected)
        // While loading, the content list is ignored and the spinner takes the carousel's place.
        if (isLoading) {
            // The box's fixed 165 dp height gives the 36 dp spinner a set-height area to centre
            // in, instead of shrinking to the indicator's size.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(165.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(36.dp),
                    color = colorResource(id = R.color.newCyvafenBlue)
                )
            }
        } else {
            // Callers that omit onOpenContentItem pass the carousel its default no-op handler.
            SubcategoryContentCarousel(content = content, openContentItem = onOpenContentItem)
        }
    }
}
