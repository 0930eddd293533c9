/*
 * Shows a white, elevated card holding a row of three buttons (done, save and share) for one
 * slideshow. Each button wraps the same slideshow in its own UiAction and passes it to onUiAction;
 * the component keeps no state. The done and save buttons read the completed and faved flags, so
 * the caller must pass an updated slideshow for them to change.
 */
package com.cyvafen.slideshows.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cyvafen.dto.slideshows.Slideshows
import com.cyvafen.slideshows.R
import com.cyvafen.slideshows.preview.previewData
import com.cyvafen.slideshows.state.UiAction
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.ActionButton

/**
 * Relies on previewData supplying a slideshow; the !! throws if it is null.
 */
@Composable
private fun ActionsMenuButtonsComponentPreview() {
    val slideshow = previewData().slideshow!!
    ActionsMenuButtonsComponent(
        modifier = Modifier,
        slideShow = slideshow,
        onUiAction = {}
    )
}

@Composable
fun ActionsMenuButtonsComponent(
    modifier: Modifier = Modifier,
    slideShow: Slideshows,
    onUiAction: (UiAction) -> Unit
) {
    Card(
        modifier = modifier,
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        // The row's padding is applied inside the card, so the buttons sit 8dp in from its edges.
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Weight 1f on each of the three buttons splits the row width equally, a third each.
            ActionButton(
                modifier = Modifier.weight(1f),
                label = R.string.done_action_menu,
                icon = if (slideShow.completed) {
                    UtilitiesR.drawable.ic_done_on
                } else {
                    UtilitiesR.drawable.ic_done_off
                },
                textColor = UtilitiesR.color.gull_gray
            ) {
                // The click passes the slideshow as received; changing its completed state is left
                // to the handler.
                onUiAction(UiAction.OnDoneClick(slideShow))
            }

            // Both label and icon switch on faved: for example, faved true shows the saved label
            // with the filled favorite icon.
            ActionButton(
                modifier = Modifier.weight(1f),
                label = if (slideShow.faved) {
                    UtilitiesR.string.saved
                } else {
                    UtilitiesR.string.save
                },
                icon = if (slideShow.faved) {
                    UtilitiesR.drawable.blue_ic_favorite_on
                } else {
                    UtilitiesR.drawable.ic_favorite_off
                },
                textColor = UtilitiesR.color.gull_gray
            ) {
                onUiAction(UiAction.OnFavoriteClick(slideShow))
            }

            // The share icon is fixed and does not depend on the slideshow's state.
            ActionButton(
                modifier = Modifier.weight(1f),
                label = R.string.share_action_menu,
                icon = UtilitiesR.drawable.ic_share_off,
                textColor = UtilitiesR.color.gull_gray
            ) {
                onUiAction(UiAction.OnShareClick(slideShow))
            }
        }
    }
}
