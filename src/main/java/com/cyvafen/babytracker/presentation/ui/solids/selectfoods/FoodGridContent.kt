/*
 * Builds the food selection grid's content: a leading add-food button, then one cell per displayed
 * food, each reporting taps and edits back as actions.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items

import com.cyvafen.babytracker.presentation.ui.solids.selectfoods.components.AddFoodButton
import com.cyvafen.babytracker.presentation.ui.solids.selectfoods.components.FoodItemCell
import com.cyvafen.model.track.v2.FoodResponse

internal class FoodGridContent(
    private val displayItems: List<FoodResponse.FoodItem>,
    private val onAction: (SelectFoodsUiAction) -> Unit,
    private val groups: List<FoodResponse.FoodGroup>,
    private val state: SelectFoodsUiState,
) : (LazyGridScope) -> Unit {
    /**
     * Must run inside a lazy grid builder; the add button is always the first grid item, ahead of
     * every food.
     */
    override fun invoke(scope: LazyGridScope) {
        scope.item {
            // The "list" tag distinguishes this entry point from the search one.
            AddFoodButton(onClick = { onAction(SelectFoodsUiAction.OnAddFoodClick("list")) })
        }
        scope.items(displayItems) { food ->
            // Color of the first group that contains this food (matched by id and type)
            val borderColor = toComposeColor(
                groups
                    .find { group -> group.items.any { it.id == food.id && it.type == food.type } }
                    ?.color
            )
            // Selection is matched by id and type together, so two foods sharing an id but
            // differing in type are tracked separately.
            val isSelected = state.selectedFoodItems.any { it.id == food.id && it.type == food.type }
            FoodItemCell(
                foodGroupColor = borderColor,
                foodItem = food,
                isSelected = isSelected,
                onClick = { onAction(SelectFoodsUiAction.OnFoodToggled(food)) },
                onEditClick = { onAction(SelectFoodsUiAction.OnEditFoodClick(food)) },
            )
        }
    }
}
