/*
 * Renders reminder categories as a scrolling list of cards, showing only categories that hold at
 * least one reminder, or an empty-state image and message when none do; a card's expand toggle
 * reports its category's map key to the caller.
 */
package com.cyvafen.reminders.reminderv2.home.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cyvafen.reminders.R
import com.cyvafen.reminders.reminderv2.effect.ReminderCategoryState
import com.cyvafen.reminders.reminderv2.effect.UiAction

@Composable
fun DisplayReminders(
    modifier: Modifier,
    categories: Map<Int, ReminderCategoryState>,
    onUiAction: (UiAction) -> Unit,
    onCategoryExpanded: (Int) -> Unit,
) {
    // This is true exactly when filteredCategories is non-empty, so the list is never shown with
    // zero items.
    val hasReminders = categories.any { (_, category) ->
        category.reminders.isNotEmpty()
    }
    // Keyed on categories, so a new map rebuilds the filter; for example {1: two reminders, 2:
    // none} keeps only key 1.
    val filteredCategories by remember(categories) {
        derivedStateOf {
            categories.filter { (_, category) ->
                category.reminders.isNotEmpty()
            }
        }
    }

    if (hasReminders) {
        LazyColumn(
            modifier = modifier,
        ) {
            filteredCategories.forEach { (categoryId, category) ->
                item {
                    // Each toggle lambda captures its own categoryId.
                    CategoryCard(
                        onUiAction = onUiAction,
                        categoryState = category,
                        onToggleExpand = {
                            onCategoryExpanded(categoryId)
                        },
                    )
                }
            }
        }
    } else {
        EmptyReminderPlaceholder(
            R.drawable.reminder_place_holder_img,
            stringResource(id = R.string.daily_reminders_empty_placeholder),
            modifier = modifier
        )
    }
}
