/*
 * Draws a titled carousel of recommended content from the lesson screen's UiState and sends item
 * taps back to the caller as UiAction.OnRecommendedContentClick. The composable reads both the
 * title and the items from carouselContent. While that is null it falls back to empty text and an
 * empty list, so it can draw before data arrives. A preview renders it with one locked sample
 * item.
 */
package com.cyvafen.catalog.v2.components

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.catalog.v2.masterclasses.masterClassLesson.UiAction
import com.cyvafen.catalog.v2.masterclasses.masterClassLesson.UiState
import com.cyvafen.model.masterClassLesson.SubcategoryCarouselContentResponse
import com.cyvafen.model.tap.SubcategoryContent
import com.cyvafen.utilitiesandroid.SubcategoryContentCarousel
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
fun RecommendedContentPreview(){
    // The preview state holds a single carousel item, and the action handler is a no-op, so taps
    // in the preview have no effect.
    RecommendedContent(
        uiState = UiState(
            carouselContent = SubcategoryCarouselContentResponse(
                1,
                "Recommended Content",
                "Recommended Content",
                listOf(
                    SubcategoryContent(
                        "activity",
                        -1,
                        -1,
                        "Title",
                        "",
                        "",
                        true,
                        true,
                        viewed = false,
                        completed = false,
                        dapLifesChecked = false,
                        locked = true,
                    )
                )
            )
        ),
        uiAction = {}
    )
}
@Composable
fun RecommendedContent(
    modifier: Modifier = Modifier,
    uiState: UiState,
    uiAction: (UiAction) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When carouselContent is null the title is null and is shown as an empty string. The
        // padded Text still takes up its space.
        val title = uiState.carouselContent?.carouselTitle
        Text(
            text = title ?: "",
            modifier = modifier.padding( start = 20.dp,top=20.dp, end = 20.dp),
            style = Typography.proximaNovaWithWeight(16, FontWeight.W800),
        )
        // The caller's modifier is reused for the title, this spacer and the carousel, so anything
        // the caller sets on it applies to all three.
        Spacer(modifier.padding(vertical = 10.dp))
        val content = uiState.carouselContent?.contents ?: emptyList()
        // A tap logs the item at error level, then wraps it in OnRecommendedContentClick for
        // uiAction. Acting on the tap is left to the caller.
        SubcategoryContentCarousel(
            modifier = modifier,
            content = content,
            openContentItem = {
                Log.e("RecommendedContent: ", it.toString())
                uiAction(UiAction.OnRecommendedContentClick(it))
            },
        )
    }
}
