/*
 * Shows a dropdown of five actions for one Item: mark as completed, share, rate, change activity
 * and favorite. The caller decides when it is open through isExpanded and closes it through
 * onDismiss. Each option sends a UiAction carrying the item to onUiAction and then asks for
 * dismissal. One remembered id tracks the pressed option, and every row compares it with its own
 * string resource id to choose its text color and background.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.background
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.cyvafen.model.tap.Item
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Keeps no state except the highlight id. The menu cannot close itself, so onDismiss has to set
 * the caller's isExpanded to false, or the menu stays open after an option fires.
 */
@Composable
fun ActivityThreeDotsPopUpMenu(
    isExpanded: Boolean,
    item: Item,
    modifier: Modifier,
    onDismiss: () -> Unit,
    onUiAction: (UiAction) -> Unit,
) {
    // String id of the option being pressed, used to highlight it; 0 when none
    var selectedTextId by remember { mutableStateOf(0) }
    // The container is painted white, and rows that are not selected are also painted white, so
    // the unselected rows blend into the menu.
    DropdownMenu(
        expanded = isExpanded,
        onDismissRequest = onDismiss,
        modifier = modifier.background(Color.White)
    ) {
        // Click order here is highlight, dispatch, clear the highlight, then dismiss; the other
        // options dismiss before clearing. In every option, onUiAction runs before the menu is
        // asked to close.
        DropdownMenuItem(
            text = {
                Text(
                    text = stringResource(R.string.option_mark_as_completed),
                    color = colorResource(
                        if (selectedTextId == R.string.option_mark_as_completed) {
                            // The pressed option gets lochmara text and the rest get tundora. No
                            // string resource id equals the reset value 0, so after a click no row
                            // matches.
                            R.color.lochmara
                        } else R.color.tundora
                    ),
                    style = Typography.proximaNovaWithWeight(
                        14, FontWeight.W600
                    )
                )
            },
            onClick = {
                selectedTextId = R.string.option_mark_as_completed
                onUiAction(UiAction.OnMenuActivityMarkAsCompleted(item))
                selectedTextId = 0
                onDismiss()
            },
            modifier = Modifier.background(
                if (selectedTextId == R.string.option_mark_as_completed) {
                    // The selected row is tinted with lochmara at alpha 0.1f, which is 10%
                    // opacity.
                    colorResource(R.color.lochmara).copy(alpha = 0.1f)
                } else Color.White
            )
        )
        // Share only forwards the item; the sharing is done by whatever handles
        // OnMenuShareActivityClick in onUiAction.
        DropdownMenuItem(
            text = {
                Text(
                    text = stringResource(R.string.share),
                    color = colorResource(
                        if (selectedTextId == R.string.share) {
                            // This is the same color rule as the first option, keyed on
                            // R.string.share.
                            R.color.lochmara
                        } else R.color.tundora
                    ),
                    style = Typography.proximaNovaWithWeight(
                        14, FontWeight.W600
                    )
                )
            },
            onClick = {
                selectedTextId = R.string.share
                onUiAction(UiAction.OnMenuShareActivityClick(item))
                onDismiss()
                selectedTextId = 0
            },
            modifier = Modifier.background(
                if (selectedTextId == R.string.share) {
                    // The tint and the white fallback match the first option.
                    colorResource(R.color.lochmara).copy(alpha = 0.1f)
                } else Color.White
            )
        )
        // Rate forwards OnMenuRateActivityClick with the item, using the same highlight, dispatch,
        // dismiss and clear sequence.
        DropdownMenuItem(
            text = {
                Text(
                    text = stringResource(R.string.option_rate),
                    color = colorResource(
                        if (selectedTextId == R.string.option_rate) {
                            R.color.lochmara
                        } else R.color.tundora
                    ),
                    style = Typography.proximaNovaWithWeight(
                        14, FontWeight.W600
                    )
                )
            },
            onClick = {
                selectedTextId = R.string.option_rate
                onUiAction(UiAction.OnMenuRateActivityClick(item))
                onDismiss()
                selectedTextId = 0
            },
            modifier = Modifier.background(
                if (selectedTextId == R.string.option_rate) {
                    colorResource(R.color.lochmara).copy(alpha = 0.1f)
                } else Color.White
            )
        )
        // Change activity forwards OnMenuChangeActivityClick; the menu itself decides nothing
        // about which activity comes next.
        DropdownMenuItem(
            text = {
                Text(
                    text = stringResource(R.string.option_change_activity),
                    color = colorResource(
                        if (selectedTextId == R.string.option_change_activity) {
                            R.color.lochmara
                        } else R.color.tundora
                    ),
                    style = Typography.proximaNovaWithWeight(
                        14, FontWeight.W600
                    )
                )
            },
            onClick = {
                selectedTextId = R.string.option_change_activity
                onUiAction(UiAction.OnMenuChangeActivityClick(item))
                onDismiss()
                selectedTextId = 0
            },
            modifier = Modifier.background(
                if (selectedTextId == R.string.option_change_activity) {
                    colorResource(R.color.lochmara).copy(alpha = 0.1f)
                } else Color.White
            )
        )
        // Favorite toggles by sending the negation of item.content.faved. For example, an item
        // with faved = false sends true, and one with faved = true sends false. The value is read
        // from the item of the current composition at the moment of the click.
        DropdownMenuItem(
            text = {
                Text(
                    text = stringResource(R.string.action_favorite),
                    color = colorResource(
                        if (selectedTextId == R.string.action_favorite) {
                            R.color.lochmara
                        } else R.color.tundora
                    ),
                    style = Typography.proximaNovaWithWeight(
                        14, FontWeight.W600
                    )
                )
            },
            onClick = {
                selectedTextId = R.string.action_favorite
                onUiAction(UiAction.OnFavoriteActivity(!item.content.faved, item))
                onDismiss()
                selectedTextId = 0
            },
            modifier = Modifier.background(
                if (selectedTextId == R.string.action_favorite) {
                    // This row uses the same tint rule, keyed on R.string.action_favorite.
                    colorResource(R.color.lochmara).copy(alpha = 0.1f)
                } else Color.White
            )
        )
    }
}
