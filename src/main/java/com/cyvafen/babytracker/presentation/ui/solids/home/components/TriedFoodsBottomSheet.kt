/*
 * Shows a modal bottom sheet of foods taken from a caller-owned TriedFoodsSheetData and sends
 * every user action back through callbacks, so the sheet only changes when the caller passes new
 * sheetData. On each recomposition the content works out which items to show. While search is
 * active, it flattens every group and keeps items whose name or keywords start with the query.
 * Otherwise, it shows the items of the selected group. Those items fill a five-column grid of
 * cells, each tinted with the colour of the group that holds it and greyed out when not tried.
 */
package com.cyvafen.babytracker.presentation.ui.solids.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.cyvafen.babytracker.presentation.ui.solids.components.SolidsSearchBar
import com.cyvafen.babytracker.presentation.ui.solids.home.TriedFoodsSheetData
import com.cyvafen.babytracker.presentation.ui.solids.selectfoods.components.FoodGroupChip
import com.cyvafen.model.track.v2.FoodResponse
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Loading
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Bottom sheet that displays the foods organized by food group,
 * with a group selector and a search bar.
 */
@Composable
fun TriedFoodsBottomSheet(
    sheetState: SheetState,
    sheetData: TriedFoodsSheetData,
    onDismiss: () -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onSearchCleared: () -> Unit,
    onSearchFocusChanged: (Boolean) -> Unit,
    onGroupSelected: (Int) -> Unit
) {
    // Dismiss gestures only call onDismiss, and the caller's sheetState decides whether the sheet
    // is actually shown or hidden.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        scrimColor = Color.Black.copy(alpha = 0.5f),
        // No drag handle.
        dragHandle = {}
    ) {
        // The content gets every callback except dismissal, which the sheet itself handles.
        TriedFoodsSheetContent(
            sheetData = sheetData,
            onSearchQueryChanged = onSearchQueryChanged,
            onSearchCleared = onSearchCleared,
            onSearchFocusChanged = onSearchFocusChanged,
            onGroupSelected = onGroupSelected
        )
    }
}

@Composable
private fun TriedFoodsSheetContent(
    sheetData: TriedFoodsSheetData,
    onSearchQueryChanged: (String) -> Unit,
    onSearchCleared: () -> Unit,
    onSearchFocusChanged: (Boolean) -> Unit,
    onGroupSelected: (Int) -> Unit
) {
    // The column takes 95% of the available height, so the weighted grid or no-results box below
    // has a bounded space to fill.
    Column(
        modifier = Modifier
            .fillMaxHeight(0.95f)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // --- Sheet Title ---
        Text(
            text = stringResource(R.string.solids_tried_foods),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            style = Typography.proximaNovaSemiBold(16),
            color = colorResource(id = R.color.tundora),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The spinner is drawn in line above the rest of the content rather than replacing it, so
        // the search bar and grid still render while loading.
        if (sheetData.isLoading) {
            Loading()
        }

        // With no food data yet, groups is empty, so both the selector and the grid come out
        // empty.
        val groups = sheetData.foods?.groups ?: emptyList()

        // Resolve currently displayed items based on selected group or search
        val displayItems: List<FoodResponse.FoodItem> = if (sheetData.isSearchActive) {
            // Flat list from all groups
            val allItems = buildList {
                // Items keep group order, then item order, and an item listed in two groups
                // appears twice.
                groups.forEach { group -> addAll(group.items) }
            }
            // A focused search with a blank query, even one made only of spaces, lists every food.
            if (sheetData.searchQuery.isBlank()) {
                allItems
            } else {
                // Matching is a case-insensitive prefix test on the untrimmed query, so "Ban"
                // matches a name "Banana" or a keyword "bananas", but not a name like "Ripe
                // banana".
                val lower = sheetData.searchQuery.lowercase()
                allItems.filter { item ->
                    item.name.lowercase().startsWith(lower) ||
                        item.keywords.any { kw -> kw.lowercase().startsWith(lower) }
                }
            }
        } else {
            // A null or unknown selectedGroupId matches no group, which yields an empty list
            // rather than falling back to the first group.
            groups.firstOrNull { it.id == sheetData.selectedGroupId }?.items ?: emptyList()
        }

        // --- Search Bar ---
        SolidsSearchBar(
            value = sheetData.searchQuery,
            placeholder = stringResource(R.string.solids_search_foods),
            onValueChange = onSearchQueryChanged,
            onSend = {},
            onClear = onSearchCleared,
            modifier = Modifier.padding(start = 16.dp, top = 34.dp, end = 16.dp, bottom = 10.dp),
            onFocusChanged = onSearchFocusChanged
        )

        // --- Group Selector Tabs (hidden during search) ---
        if (!sheetData.isSearchActive) {
            // The selector is hidden while searching because search results span all groups.
            TriedFoodsGroupSelector(
                groups = groups,
                selectedGroupId = sheetData.selectedGroupId,
                onGroupSelected = onGroupSelected,
                modifier = Modifier.padding(bottom = 10.dp)
            )
        }

        // --- Food Grid ---
        if (displayItems.isEmpty() && sheetData.searchQuery.isNotBlank()) {
            // The no-results message needs a non-blank query, so an empty group with a blank query
            // still draws an empty grid plus the footer.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // The weighted box centres the message horizontally, but the message's own top
                // spacer keeps it near the top.
                TriedFoodsNoResults()
            }
        } else {
            // weight(1f) makes grid fill remaining space so footer is always pinned
            // to the bottom of the sheet.
            LazyVerticalGrid(
                columns = GridCells.Fixed(5),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // The colour comes from the first group holding an item with the same id and type,
                // found by a linear scan for each cell. This gives search results their own
                // group's colour, and the fallback grey when that group has no colour.
                items(displayItems) { food ->
                    val groupColor = groups
                        .find { group -> group.items.any { it.id == food.id && it.type == food.type } }
                        ?.color
                        .toComposeColor()

                    // A null tried flag counts as not tried.
                    val isTried = food.tried == true

                    // The cell has no click handling.
                    TriedFoodItemCell(
                        foodItem = food,
                        isTried = isTried,
                        foodGroupColor = groupColor
                    )
                }
            }

            // --- Footer description ---
            Text(
                text = stringResource(R.string.solids_tried_foods_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                style = Typography.proximaNovaWithWeight(12, FontWeight.W400),
                color = colorResource(id = R.color.gull_gray),
                textAlign = TextAlign.Center,
                fontStyle = FontStyle.Italic
            )
        }
    } // end Column
}

// ---------------------------------------------------------------------------
// No results message shown when a search matches no food.
// ---------------------------------------------------------------------------

@Composable
private fun TriedFoodsNoResults() {
    // The message column is only as tall as its contents, with spacers separating the heading from
    // the hint.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.solids_no_food_found),
            style = Typography.proximaNovaWithWeight(20, FontWeight.W700),
            color = colorResource(id = R.color.tundora),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The extra 45dp side padding makes the hint wrap onto narrower lines than the heading.
        Text(
            text = stringResource(R.string.solids_add_food_new_entry),
            style = Typography.proximaNovaWithWeight(14, FontWeight.W400),
            color = colorResource(id = R.color.gull_gray),
            textAlign = TextAlign.Center,
            fontStyle = FontStyle.Italic,
            modifier = Modifier.padding(horizontal = 45.dp)
        )
    }
}

/**
 * Group selector tabs for the Tried Foods sheet.
 */
@Composable
private fun TriedFoodsGroupSelector(
    groups: List<FoodResponse.FoodGroup>,
    selectedGroupId: Int?,
    onGroupSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The chips scroll horizontally, so any number of groups fits on one row.
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(7.dp)
    ) {
        items(groups) { group ->
            val isSelected = group.id == selectedGroupId
            // Tapping the chip that is already selected does nothing, so onGroupSelected only
            // fires when the selection changes.
            FoodGroupChip(
                text = group.name,
                selected = isSelected,
                onClick = { if (!isSelected) onGroupSelected(group.id) }
            )
        }
    }
}

// ---------------------------------------------------------------------------
// Food-item cell for the Tried Foods bottom sheet grid.
//   - Tried items: group colour background, outlined circle, image in its own colours.
//   - Not-tried items: grayscale image on a neutral gray background, no outline.
//   - The cell has no tap behaviour.
// ---------------------------------------------------------------------------
@Composable
private fun TriedFoodItemCell(
    foodGroupColor: Color,
    foodItem: FoodResponse.FoodItem,
    isTried: Boolean
) {
    // All sizes are fixed, so every cell has the same icon footprint whatever the grid column
    // width.
    val iconLabelGap = 10.dp

    // The icon circle is larger for tried items so it can fit the stroke ring.
    val circleSize = if (isTried) 46.dp else 40.dp
    // The icon is 25dp in both states, so only the disc around it changes size.
    val iconSize = 25.dp
    val strokeWidth = 1.dp
    val strokeColor = Color(0xFF286209)

    // Untried cells ignore the group colour and use the same grey that toComposeColor returns for
    // a missing colour.
    val cellBackground = if (isTried) foodGroupColor else Color(0xFFE8E8E8)

    // The label is stacked 10dp below the circle and centred under it.
    Column(
        verticalArrangement = Arrangement.spacedBy(iconLabelGap),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // --- Icon circle ---
        Box(
            modifier = Modifier
                .size(circleSize)
                .then(
                    if (isTried) Modifier.border(strokeWidth, strokeColor, CircleShape) else Modifier
                )
                .padding(if (isTried) strokeWidth + 3.dp else 0.dp)
                .clip(CircleShape)
                .background(cellBackground),
            contentAlignment = Alignment.Center
        ) {
            // The icon is fetched from foodItem.icon and cropped into a circle, with the food name
            // as its accessibility description.
            AsyncImage(
                model = foodItem.icon,
                contentDescription = foodItem.name,
                modifier = Modifier
                    .size(iconSize)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
                // isTried  → no filter, image shows in its own colours.
                // !isTried → full desaturation via ColorMatrix.
                colorFilter = if (isTried) {
                    null
                } else {
                    // Setting saturation to 0 keeps each pixel's brightness but drops its colour.
                    ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
                }
            )
        }

        // --- Food name label ---
        Text(
            text = foodItem.name,
            style = Typography.proximaNovaNormal(10),
            color = colorResource(id = R.color.tundora),
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}

/**
 * Parsing uses android.graphics.Color.parseColor, so "#RRGGBB" and "#AARRGGBB" strings work, and
 * null gives light grey. A string it cannot parse throws IllegalArgumentException, which is not
 * caught here.
 */
private fun String?.toComposeColor(): Color {
    return if (this != null) Color(android.graphics.Color.parseColor(this)) else Color(0xFFE8E8E8)
}
