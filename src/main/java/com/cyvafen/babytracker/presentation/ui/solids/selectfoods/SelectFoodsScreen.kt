/*
 * Shows a picker for solid foods as a grid of items. The grid is narrowed either to the chosen
 * group or, while search is active, to items across all groups whose name or keywords start with
 * the query. SelectFoodsScreen links the view model's state and effects to the stateless
 * SelectFoodsContent and to the custom-food bottom sheet, and sends every user gesture to
 * dispatchUiAction as a SelectFoodsUiAction. State owns the sheet: one effect opens or closes it
 * when showAddFoodSheet flips, and another reports a user-driven close back to the view model. On
 * Next, the selected items become SelectedFood values, ordered by where they sit in the group
 * list.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.babytracker.presentation.ui.solids.components.SolidsSearchBar
import com.cyvafen.babytracker.presentation.ui.solids.fakedata.selectFoodsFakeData
import com.cyvafen.babytracker.presentation.ui.solids.selectfoods.components.CustomFoodBottomSheet
import com.cyvafen.babytracker.presentation.ui.solids.selectfoods.components.FoodGroupSelector
import com.cyvafen.babytracker.presentation.ui.solids.selectfoods.components.NoResultsFound
import com.cyvafen.model.track.v2.FoodResponse
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.BasicTopAppBar
import com.cyvafen.utilitiesandroid.compose.Loading
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Shadow
import com.cyvafen.utilitiesandroid.compose.ShadowType
import android.graphics.Color as AndroidColor

/**
 * Stateful entry point: it owns the sheet state and the effect collection, and every result leaves
 * through onNextClick or the view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectFoodsScreen(
    onBackPress: () -> Unit,
    onNextClick: (List<SelectedFood>) -> Unit,
    previouslySelectedFoods: List<SelectedFood> = emptyList(),
    viewModel: SelectFoodsViewModel = hiltViewModel(),
) {
    // State is collected only while the lifecycle is at least started, so state.value reads inside
    // callbacks see the latest emitted value.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // Skipping the partial state makes the sheet move only between Hidden and Expanded, which
    // keeps the Hidden check below a clear signal of closing.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val focusManager = LocalFocusManager.current

    // Keyed on Unit, so this runs once while the screen stays composed.
    LaunchedEffect(Unit) {
        // An empty list sends nothing and leaves the view model's own starting selection as it is.
        if (previouslySelectedFoods.isNotEmpty()) {
            viewModel.dispatchUiAction(SelectFoodsUiAction.OnInitialSelectedFoods(previouslySelectedFoods))
        }
        // collect suspends for as long as the effect lives, so the seeding dispatch above must
        // come before it or it would never run.
        viewModel.effect.collect(SelectFoodsEffectCollector(focusManager))
    }

    // Drive the bottom sheet visibility from state
    LaunchedEffect(state.value.showAddFoodSheet) {
        // Keying on the flag cancels an unfinished show or hide animation when the flag flips
        // again before it ends.
        if (state.value.showAddFoodSheet) sheetState.show() else sheetState.hide()
    }

    // Report the sheet as dismissed once it heads to hidden while still shown in state.
    LaunchedEffect(sheetState) {
        // snapshotFlow emits only when the boolean changes. The state check skips the case where
        // the view model already cleared the flag and the hide started above, so the dismissal is
        // not sent twice.
        snapshotFlow { sheetState.targetValue == SheetValue.Hidden }
            .collect { isTargetHidden ->
                if (isTargetHidden && state.value.showAddFoodSheet) {
                    viewModel.dispatchUiAction(SelectFoodsUiAction.OnAddFoodSheetDismissed)
                }
            }
    }

    // Selections are matched to groups by both id and type, then sorted by group position and then
    // item position. Example: selecting carrot (group 2, index 0) and then apple (group 0, index
    // 3) gives pairs (2,0) and (0,3), so apple comes first.
    SelectFoodsContent(
        state = state.value,
        onBackPress = onBackPress,
        onNextClick = {
            val groups = state.value.foods?.groups ?: emptyList()
            val selectedFoods = state.value.selectedFoodItems.map { item ->
                val groupIndex = groups.indexOfFirst { group ->
                    group.items.any { it.id == item.id && it.type == item.type }
                }
                // An item found in no group gives index -1, so getOrNull yields null. The item
                // then gets empty group name and colour and sorts before all matched items.
                val group = groups.getOrNull(groupIndex)
                // With no group, the item index falls back to Int.MAX_VALUE; it only matters
                // against other unmatched items, which all share group index -1.
                val itemIndex = group?.items?.indexOfFirst { it.id == item.id && it.type == item.type } ?: Int.MAX_VALUE
                Triple(groupIndex, itemIndex, SelectedFood(
                    id = item.id,
                    type = item.type,
                    name = item.name,
                    icon = item.icon,
                    groupName = group?.name ?: "",
                    groupColor = group?.color ?: "",
                ))
            }.sortedWith(compareBy({ it.first }, { it.second })).map { it.third }
            onNextClick(selectedFoods)
        },
        onAction = viewModel::dispatchUiAction,
    )

    // The sheet is composed only while the flag is true, and it shares sheetState so the show()
    // above animates it.
    if (state.value.showAddFoodSheet) {
        CustomFoodBottomSheet(
            sheetState = sheetState,
            customFoodName = state.value.addFoodSheetData?.customFoodName ?: "",
            onCustomFoodNameChanged = { name ->
                viewModel.dispatchUiAction(SelectFoodsUiAction.OnCustomFoodNameChanged(name))
            },
            groups = state.value.foods?.groups ?: emptyList(),
            selectedGroupId = state.value.addFoodSheetData?.selectedGroupId,
            onGroupSelected = { groupId ->
                viewModel.dispatchUiAction(SelectFoodsUiAction.OnCustomFoodGroupSelected(groupId))
            },
            onClose = {
                viewModel.dispatchUiAction(SelectFoodsUiAction.OnAddFoodSheetDismissed)
            },
            onConfirm = {
                val data = state.value.addFoodSheetData
                val groupId = data?.selectedGroupId
                if (data != null && groupId != null) {
                    // Confirm does nothing unless sheet data and a group are both present. Edit
                    // mode expects foodItem to be set, because the !! below throws if it is null.
                    if (data.isEditMode) {
                        // Editing keeps the existing food's id and sends the current name and
                        // group.
                        viewModel.dispatchUiAction(
                            SelectFoodsUiAction.OnUpdateCustomFood(
                                customFoodId = data.foodItem!!.id,
                                name = data.customFoodName,
                                foodGroupId = groupId,
                            )
                        )
                    } else {
                        // Create mode has no id yet; only the typed name and chosen group are
                        // sent.
                        viewModel.dispatchUiAction(
                            SelectFoodsUiAction.OnCreateCustomFood(
                                name = data.customFoodName,
                                foodGroupId = groupId,
                            )
                        )
                    }
                }
            },
            isEditMode = state.value.addFoodSheetData?.isEditMode ?: false,
            hasChanges = state.value.addFoodSheetData?.hasChanges ?: true,
        )
    }
}

/**
 * Preview with fake data and group 1 preselected; actions are no-ops.
 */
@Composable
@Preview(showBackground = true)
private fun SelectFoodsScreenPreview() {
    SelectFoodsContent(
        state = SelectFoodsUiState(foods = selectFoodsFakeData, selectedGroupId = 1),
        onBackPress = {},
        onNextClick = {},
        onAction = {},
    )
}

/**
 * Stateless body that works out which items are visible from state alone; it sends changes only
 * through onAction and the two callbacks.
 */
@Composable
private fun SelectFoodsContent(
    state: SelectFoodsUiState,
    onBackPress: () -> Unit,
    onNextClick: () -> Unit,
    onAction: (SelectFoodsUiAction) -> Unit,
) {
    Scaffold(
        modifier = Modifier.background(Color.White),
        containerColor = Color.White,
        topBar = {
            BasicTopAppBar(
                title = stringResource(R.string.solids_select_foods),
                onBackAction = onBackPress,
            )
        },
        bottomBar = {
            Column {
                // Shadow drawn above the bottom bar, separating it from the scrolling grid.
                Shadow(type = ShadowType.BottomToTop)
                Box(
                    modifier = Modifier
                        .background(color = Color.White)
                        .padding(horizontal = 32.dp, vertical = 16.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Next is enabled only when at least one food is selected; isLoading is fixed
                    // at false here.
                    ProgressButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp),
                        label = stringResource(R.string.solids_next),
                        isLoading = false,
                        enabled = state.selectedFoodItems.isNotEmpty(),
                        enabledColor = colorResource(R.color.newCyvafenBlue),
                        disabledColor = colorResource(R.color.gull_gray),
                        onClickListener = onNextClick,
                    )
                }
            }
        },
    ) { innerPadding ->
        if (state.isLoading) {
            // The loading indicator is added beside the content rather than replacing it, so the
            // search bar and grid still compose while loading.
            Loading()
        }

        // A missing foods payload is treated as no groups, which leads to an empty grid.
        val groups = state.foods?.groups ?: emptyList()
        // Active search ignores the selected group and looks through every group's items.
        val itemsInSelectedGroup = if (state.isSearchActive) {
            val allItems = groups.flatMap { it.items }
            // Matching is a case-insensitive prefix test on the name or any keyword. Example:
            // query "ba" matches "Banana", or an item whose keyword is "Bagel", but not
            // "Strawberry" unless a keyword starts with "ba".
            if (state.searchQuery.isNotBlank()) {
                val query = state.searchQuery.lowercase()
                allItems.filter { item ->
                    item.name.lowercase().startsWith(query) ||
                        item.keywords.any { it.lowercase().startsWith(query) }
                }
            } else {
                // Focusing search with a blank query lists every item from all groups.
                allItems
            }
        } else {
            // Outside search, only the selected group's items show; a null or unknown group id
            // gives an empty grid.
            groups.firstOrNull { it.id == state.selectedGroupId }?.items ?: emptyList()
        }
        val hasResults = itemsInSelectedGroup.isNotEmpty()
        // The no-results panel needs a non-blank query, so an empty group with no query shows an
        // empty grid instead.
        val showNoResults = !hasResults && state.searchQuery.isNotBlank()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding() + 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // onSend does nothing because the list already filters as the query changes.
            SolidsSearchBar(
                value = state.searchQuery,
                placeholder = stringResource(R.string.solids_search_foods),
                onValueChange = { query ->
                    onAction(SelectFoodsUiAction.OnSearchQueryChanged(query))
                },
                onSend = { _ -> },
                onClear = {
                    onAction(SelectFoodsUiAction.OnSearchCleared)
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 0.dp)
                    .padding(bottom = 10.dp),
                onFocusChanged = { isActive ->
                    onAction(SelectFoodsUiAction.OnSearchFocusChanged(isActive))
                },
            )
            // The group tabs are hidden during search because the results span all groups.
            if (!state.isSearchActive) {
                FoodGroupSelector(
                    groups = groups,
                    selectedGroupId = state.selectedGroupId,
                    onGroupSelected = { groupId ->
                        onAction(SelectFoodsUiAction.OnGroupSelected(groupId))
                    },
                    modifier = Modifier.padding(bottom = 10.dp),
                )
            }
            // The panel's bottom padding keeps it centred above the bottom bar instead of behind
            // it.
            if (showNoResults) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = innerPadding.calculateBottomPadding()),
                    contentAlignment = Alignment.Center,
                ) {
                    // The add-food button gets the same onAction channel as the rest of the
                    // content.
                    NoResultsFound(
                        text = stringResource(R.string.solids_no_results_found),
                        subtext = stringResource(R.string.solids_no_match_description),
                        textButtonText = stringResource(R.string.solids_add_food),
                        onTextButtonClick = AddFoodFromSearchCallback(onAction),
                    )
                }
            } else {
                // Five fixed columns; the bottom content padding lets the last row scroll clear of
                // the Next bar.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(5),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = innerPadding.calculateBottomPadding() + 8.dp,
                    ),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    // FoodGridContent returns a grid-scope block, which is then invoked on this
                    // grid's scope.
                    FoodGridContent(
                        displayItems = itemsInSelectedGroup,
                        onAction = onAction,
                        groups = groups,
                        state = state,
                    )(this)
                }
            }
        }
    }
}

/**
 * A null hex gives a light grey fallback; a non-null string goes to Android's parseColor, which
 * throws IllegalArgumentException if it cannot parse it.
 */
internal fun toComposeColor(hex: String?): Color =
    if (hex != null) Color(AndroidColor.parseColor(hex)) else Color(0xFFE8E8E8)
