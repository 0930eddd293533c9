/*
 * Renders a horizontal row of selectable collection chips above either a loading spinner or a
 * horizontal carousel of article cards. ArticleCollectionsContent is the entry point: it hands the
 * collections and selected id to ArticleCollectionSelector, which draws one ArticleChip per
 * collection and reports taps through onCollectionSelected. The caller owns both the selected id
 * and the loading flag, so a tap changes nothing on screen until the caller recomposes with new
 * values. When not loading, ArticleCollectionContentCarousel shows each Article as a fixed-size
 * card whose tap forwards that article to onOpenArticle.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.dto.catalog.Article
import com.cyvafen.dto.catalog.ArticleCollection
import com.cyvafen.utilitiesandroid.ArticleCollectionContentCard
import com.cyvafen.utilitiesandroid.R

@Composable
@Preview
private fun ArticleCollectionsContentPreview() {
    // Three sample collections with selectedCollectionId 2 give one highlighted chip, Collection
    // B, and two plain ones. The empty content list leaves the carousel with no cards.
    val sampleCollections = listOf(
        ArticleCollection(
            id = 1,
            title = "Collection A",
            image = "",
            photo = ""
        ),
        ArticleCollection(
            id = 2,
            title = "Collection B",
            image = "TODO()",
            photo = "TODO()"
        ),
        ArticleCollection(
            id = 3,
            title = "Collection C",
            image = "",
            photo = ""
        )
    )
    ArticleCollectionsContent(
        modifier = Modifier.background(Color.White),
        collections = sampleCollections,
        selectedCollectionId = 2,
        content = emptyList(),
        onCollectionSelected = {},
        onOpenArticle = {}
    )
}

@Composable
fun ArticleChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // All four animations use the same 220 ms tween, so colours and scale move together when
    // selected flips. Each animation starts from its current value, so toggling mid-animation
    // reverses smoothly instead of jumping.
    val backgroundColor by animateColorAsState(
        targetValue = if (selected) {
            colorResource(id = R.color.newCyvafenBlue)
        } else {
            Color.Transparent
        },
        animationSpec = tween(durationMillis = 220)
    )

    val textColor by animateColorAsState(
        targetValue = if (selected) {
            Color.White
        } else {
            colorResource(id = R.color.gull_gray)
        },
        animationSpec = tween(durationMillis = 220)
    )

    val borderColor by animateColorAsState(
        targetValue = if (selected) {
            colorResource(id = R.color.newCyvafenBlue)
        } else {
            colorResource(id = R.color.iron)
        },
        animationSpec = tween(durationMillis = 220)
    )

    // The selected chip grows to 1.03 times its size. graphicsLayer scales only the drawing, not
    // the measured size, so neighbouring chips in the row do not shift.
    val scale by animateFloatAsState(
        targetValue = if (selected) 1.03f else 1f,
        animationSpec = tween(durationMillis = 220)
    )

    // Modifier order matters here. Clipping before background keeps the fill inside the rounded
    // corners, and the border uses the same 8 dp shape. Placing clickable before padding makes the
    // padded area part of the touch target.
    Box(
        modifier = Modifier
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale
            )
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(8.dp)
            )
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            color = textColor,
            style = if (selected) {
                Typography.proximaNovaSemiBold(size = 12)
            } else {
                Typography.proximaNovaNormal(size = 12)
            }
        )
    }
}

/**
 * A chip is highlighted when its id equals selectedCollectionId. If no id matches, no chip is
 * highlighted; if ids repeat, every matching chip is.
 */
@Composable
fun ArticleCollectionsContent(
    modifier: Modifier = Modifier,
    collections: List<ArticleCollection>,
    selectedCollectionId: Int,
    content: List<Article>,
    isLoading: Boolean = false,
    onCollectionSelected: (ArticleCollection) -> Unit,
    onOpenArticle: (Article) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ArticleCollectionSelector(
            collections = collections,
            selectedId = selectedCollectionId,
            onCollectionSelected = onCollectionSelected
        )
        // The spinner box is 150 dp tall, the same height as a carousel card, so the section keeps
        // its height when loading ends. While loading, content is not shown at all.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(36.dp),
                    color = colorResource(id = R.color.newCyvafenBlue)
                )
            }
        } else {
            ArticleCollectionContentCarousel(
                content = content,
                openArticle = onOpenArticle
            )
        }
    }
}

@Composable
fun ArticleCollectionContentCarousel(
    modifier: Modifier = Modifier,
    content: List<Article>,
    openArticle: (Article) -> Unit = {},
) {
    // contentPadding insets the first and last cards by 20 dp, but scrolled cards still draw into
    // that padding up to the row's edges.
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Each card's click lambda captures its own article, so a tap reports exactly the article
        // that card shows.
        items(content) { article ->
            ArticleCollectionContentCard(
                modifier = Modifier
                    .width(130.dp)
                    .height(150.dp)
                    .clickableOnce(onClick = { openArticle(article) }),
                title = article.title,
                image = article.image,
                isLocked = article.locked,
                viewed = article.viewed,
                favorite = article.favorite,
                done = article.completed,
            )
        }
    }
}

@Composable
fun ArticleCollectionSelector(
    collections: List<ArticleCollection>,
    selectedId: Int,
    onCollectionSelected: (ArticleCollection) -> Unit,
    modifier: Modifier = Modifier
) {
    // The chip row is inset by 16 dp, while the carousel below is inset by 20 dp.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The whole collection object is passed back, not just its id, and the caller decides the
        // next selectedId.
        items(collections) { collection ->
            ArticleChip(
                text = collection.title,
                selected = collection.id == selectedId,
                onClick = { onCollectionSelected(collection) }
            )
        }

    }
}
