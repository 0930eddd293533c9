/*
 * Draws one reminder category as a card with a tappable header and a list that folds open and
 * shut. The header shows an optional image, the category title and an arrow. All three come from
 * the category id through getResourceData. Whether the list is open is kept in local state, not in
 * categoryState. When the list is open, it shows either a spinner while the category is loading or
 * one ReminderCardItem per reminder. Actions on those items go back through onUiAction.
 * onToggleExpand is used only to ask for reminders when the list opens with none held.
 */
package com.cyvafen.reminders.reminderv2.home.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cyvafen.reminders.reminderv2.effect.ReminderCategoryState
import com.cyvafen.reminders.reminderv2.effect.UiAction
import com.cyvafen.reminders.reminderv2.home.getResourceData
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
internal fun CategoryCard(
    onUiAction: (UiAction) -> Unit,
    categoryState: ReminderCategoryState,
    onToggleExpand: () -> Unit
) {
    // The card starts open, so the first tap closes it and never calls onToggleExpand. Only a
    // later tap that reopens it while reminders is empty asks for data. The remembered value stays
    // tied to this place in the composition and does not reset when categoryState changes.
    var isExpanded by remember { mutableStateOf(true) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp),
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.cyvafenWhite)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp,
        ),
        border = BorderStroke(
            width = 0.5.dp,
            color = colorResource(R.color.cyvafenWhite)
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .clickable {
                    // Flipping the value before the check lets the condition see the new state: a
                    // tap from closed to open passes the check, and a tap from open to closed
                    // skips it.
                    isExpanded = !isExpanded
                    // Ask for the reminders when expanding a category that has none loaded yet
                    if (isExpanded && categoryState.reminders.isEmpty()) {
                        onToggleExpand()
                    }
                }
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When imageResourceId is null, no image is drawn and no space is held for it, so
                // the title starts at the card's left padding.
                getResourceData(categoryState.reminderCategoryId).imageResourceId?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        modifier = Modifier
                            .size(64.dp)
                            .padding(end = 16.dp)
                    )
                }
                // weight(1f) makes the title take all the width the other items leave, which
                // pushes the arrow to the far end of the row.
                Text(
                    text = stringResource(id = getResourceData(categoryState.reminderCategoryId).textResourceId),
                    modifier = Modifier.weight(1f),
                    style = Typography.proximaNovaWithWeight(
                        size = 19,
                        fontWeight = FontWeight.SemiBold
                    ),
                )
                Icon(
                    imageVector = if (isExpanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                    contentDescription = null,
                    tint = colorResource(R.color.cyvafenMainShade5)
                )
            }
            if (isExpanded) {
                Column(
                    modifier = Modifier.padding(top = 16.dp)
                ) {
                    // isLoading wins over the list: the spinner replaces any reminders already
                    // held until loading ends.
                    if (categoryState.isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            color = colorResource(R.color.newCyvafenBlue)
                        )
                    } else {
                        // If nothing is loading and reminders is empty, the open card shows only
                        // the 16 dp top gap under the header. Each item gets the category id and
                        // the same onUiAction handler.
                        categoryState.reminders.forEach { reminder ->
                            ReminderCardItem(categoryState.reminderCategoryId, reminder, onUiAction)
                        }
                    }
                }
            }
        }
    }
}
