/*
 * Renders a catalog screen of content for a baby's current age: a top bar with an age-range title,
 * an optional row of age buttons, and either a loading indicator or a scrolling list of content
 * cards. CurrentAgeScreen collects the view model's UiState and passes it, with dispatchAction,
 * into the stateless CurrentAgeContent. Age button clicks and the request for the next page go
 * back to the view model as UiAction values. Card taps go out through openContent. Paging relies
 * on one LazyListState that is shared between the scroll check and the list it observes.
 */
package com.cyvafen.catalog.v2.currentAge

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.catalog.R
import com.cyvafen.catalog.v2.searchcategorydetail.component.ContentItem
import com.cyvafen.model.catalog.v2.ItemBase
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Loading
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.resources

@Preview
@Composable
fun CurrentAgeScreenPreview() {
    // Previews the stateless content with a default UiState and no-op callbacks, so no view model
    // is needed.
    CurrentAgeContent(
        uiState = UiState(),
        uiAction = {},
        onBackClick = {},
        openContent = {},
        lazyListState = rememberLazyListState()
    )
}

@Composable
fun CurrentAgeScreen(
    viewModel: CurrentAgeViewModel,
    onBackClick: () -> Unit,
    openContent: (ItemBase) -> Unit,
) {
    // The state is collected only while the lifecycle is at least STARTED, so updates stop while
    // the screen is in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // The list state is created here rather than inside the list, so the same instance drives both
    // the next-page check and the LazyColumn.
    val lazyListState = rememberLazyListState()
    CurrentAgeContent(
        uiState = uiState.value,
        uiAction = viewModel::dispatchAction,
        onBackClick = onBackClick,
        openContent = openContent,
        lazyListState = lazyListState,
    )
}

@Composable
private fun CurrentAgeContent(
    uiState: UiState,
    uiAction: (UiAction) -> Unit,
    onBackClick: () -> Unit,
    openContent: (ItemBase) -> Unit,
    lazyListState: LazyListState,
) {
    // The title is recomputed from babyAge on every recomposition; see getTitleFromMonth for the
    // ranges.
    val title =  getTitleFromMonth(uiState.babyAge)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(
            onBack = onBackClick,
            title = title
        )
        // Ages 0 through 24 show the age buttons; from 25 up only the title and the list appear.
        if (uiState.babyAge < 25){
            Spacer(modifier = Modifier.height(height = 30.dp))
            AgeSelector(uiState, uiAction)
        }
        // While loading, the spinner replaces the list, so the scroll check and its effect leave
        // composition until loading ends.
        if (uiState.isLoading){
            Loading()
        } else {
            // Request the next page once the last visible item is within three items of the end
            val shouldLoadNextPage by remember { derivedStateOf {
                val layoutInfo = lazyListState.layoutInfo
                val totalItems = layoutInfo.totalItemsCount
                // With no visible items the index falls back to 0; the totalItems > 0 check keeps
                // an empty list from asking for more. For example, with 20 items and the last
                // visible index at 17, 17 >= 17 is true.
                val lastVisibleItemIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                lastVisibleItemIndex >= totalItems - 3 && totalItems > 0 && uiState.canLoadMore() && !uiState.isLoading
            }}
            // Keyed on the boolean, the effect restarts only when the value changes. LoadNextPage
            // is therefore sent once per false-to-true change, not on every frame while it stays
            // true.
            LaunchedEffect(shouldLoadNextPage) {
                if (shouldLoadNextPage) {
                    uiAction(UiAction.LoadNextPage)
                }
            }
            ContentList(uiState, openContent, lazyListState)
        }
    }
}

@Composable
private fun AgeSelector(uiState: UiState, uiAction: (UiAction) -> Unit){
    // Selected and unselected labels differ only in font weight (700 against 400) at size 14.
    val selectedStyle = Typography.proximaNovaWithWeight(
        size = 14,
        fontWeight = FontWeight.W700
    )
    val noSelectedStyle = Typography.proximaNovaWithWeight(
        size = 14,
        fontWeight = FontWeight.W400
    )
    val segmentedButtonModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp)

    SingleChoiceSegmentedButtonRow(
        modifier = segmentedButtonModifier
    ) {
        // Each button sends its position together with the pair's first value. That same first
        // value is also shown in the label through the catalog_range_age string.
        uiState.listAgeSelector.forEachIndexed { index, pair ->
            SegmentedButton(
                selected = uiState.selectedIndex == index,
                onClick = { uiAction(UiAction.OnAgeSelectorClick(index, pair.first)) },
                shape = when (index) {
                    // Index 0 rounds only its start corners, index 2 only its end corners, and any
                    // other index is square, so the outer corners of a three-button row are
                    // rounded.
                    0 -> {
                        RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp)
                    }
                    2 -> {
                        RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)
                    }
                    else -> {
                        RoundedCornerShape(0.dp)
                    }
                },
                colors = SegmentedButtonDefaults.colors(
                    activeContainerColor = Color.White,
                    activeContentColor = Color.Black,
                    inactiveContainerColor = colorResource(id = UtilitiesR.color.gallery),
                    inactiveContentColor = Color.Black
                ),
                border = BorderStroke(1.dp, colorResource(id = UtilitiesR.color.light_gray)),
                icon = {},
                label = {
                    Text(
                        text = stringResource(
                            id = R.string.catalog_range_age,
                            pair.first.toString()
                        ),
                        style = if (uiState.selectedIndex == index) {
                            selectedStyle
                        } else {
                            noSelectedStyle
                        }
                    )
                },
            )
        }
    }
}

@Composable
private fun ContentList(uiState: UiState, openContent: (ItemBase) -> Unit, lazyListState: LazyListState,) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 20.dp, end = 20.dp, top = 30.dp),
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(space = 20.dp)
    ) {
        // Items are indexed by position into uiState.items. New pages appended to that list simply
        // extend the count.
        items(count = uiState.items.size) { index ->
            val item = uiState.items[index]
            // Each supported kind maps its own fields onto the shared ContentItem card. Any other
            // ItemBase subtype renders nothing, but it still takes up a slot in the item count.
            when(item){
                is ItemBase.PlanArticleItem -> {
                    // A null shortDescription becomes an empty string and a null view flag counts
                    // as not viewed. The category label is looked up from areaId through
                    // CyvafenArea.
                    ContentItem(
                        imageUrl = item.picture,
                        title = item.title,
                        areaId = item.areaId,
                        description = item.shortDescription.orEmpty(),
                        contentType = "Article",
                        isFavorited = item.faved,
                        isViewed = item.view ?: false,
                        isCompleted = item.completed,
                        onItemClick = { openContent(item) },
                        isLocked = item.isLocked,
                        categoryName = stringResource(id = CyvafenArea.fromId(integer = item.areaId).resources().string)
                    )
                }
                is ItemBase.ActivityItem -> {
                    // Activities use their video provider thumbnail as the image and their purpose
                    // as the description.
                    ContentItem(
                        imageUrl = item.videoProviderThumbnails.url,
                        title = item.name,
                        areaId = item.areaId,
                        description = item.purpose,
                        contentType = "Activity",
                        isFavorited = item.faved,
                        isViewed = item.view ?: false,
                        isCompleted = item.completed,
                        onItemClick = { openContent(item) },
                        isLocked = item.isLocked,
                        categoryName = stringResource(id = CyvafenArea.fromId(integer = item.areaId).resources().string)
                    )
                }

                is ItemBase.SlideshowItem -> {
                    // Slideshows have no description field here, so the card gets an empty string.
                    ContentItem(
                        imageUrl = item.picture,
                        title = item.name,
                        areaId = item.areaId,
                        description = "",
                        contentType = "Slideshow",
                        isFavorited = item.faved,
                        isViewed = item.view ?: false,
                        isCompleted = item.completed,
                        onItemClick = { openContent(item) },
                        isLocked = item.isLocked,
                        categoryName = stringResource(id = CyvafenArea.fromId(integer = item.areaId).resources().string)
                    )
                }
                else -> { }
            }
        }
    }
}

@Composable
fun getTitleFromMonth(babyAge: Int): String =
    when {
        // Age 24 is fixed to the 22–24 month range instead of the 23–25 that the general rule
        // below would give.
        babyAge == 24 -> {
            stringResource(id = R.string.catalog_range_age_months_value, 22, 24)
        }
        babyAge < 24 -> {
            // Under 24, the range spans one month either side, with the lower bound clamped at 0.
            // Age 5 gives 4–6, and age 0 gives 0–1.
            val fromAge = (babyAge - 1).coerceAtLeast(0)
            stringResource(id = R.string.catalog_range_age_months_value, fromAge, babyAge + 1)
        }
        else -> {
            // From 25 up, the age is shown in whole years by integer division. Ages 36 and 47 both
            // give 3, and age 30 gives 2.
            stringResource(
                id = R.string.catalog_browse_by_skill_months_age_range_years,
                babyAge / 12
            )
        }
    }
