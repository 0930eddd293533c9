/*
 * Draws the event detail's header as a white, elevated Card holding a back arrow and a fixed title
 * string. A tap on the arrow becomes UiAction.OnBackClick through onUiAction, and the bar keeps no
 * state. Height and width come from the caller's modifier, because the inner Row fills whatever
 * space the Card is given.
 */
package com.cyvafen.calendar.eventdetail.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.calendar.R
import com.cyvafen.calendar.eventdetail.state.UiAction
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The event detail's bar: a back arrow that sends OnBackClick and the screen title. Callers size it
 * through modifier.
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    onUiAction: (UiAction) -> Unit,
) {
    // The top corners are zeroed from ExtraSmall, so only the bottom corners stay rounded and the
    // bar can sit flush at the top edge.
    Card(
        modifier = modifier,
        shape = ShapeDefaults.ExtraSmall.copy(
            topStart = CornerSize(0.dp),
            topEnd = CornerSize(0.dp)
        ),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
            contentColor = colorResource(color.tundora)
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 4.dp
        )
    ) {
        // Because the Row fills the Card, the arrow and title are centered vertically within the
        // height the caller sets.
        Row(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // A null contentDescription gives screen readers no label for the arrow. Only the 24dp
            // icon is clickable, not the whole bar.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable { onUiAction(UiAction.OnBackClick) },
                tint = colorResource(color.newCyvafenBlue)
            )
            // The title takes its tundora color from the Card's contentColor, because it sets no
            // color of its own.
            Text(
                text = stringResource(R.string.calendar_live_class_detail),
                style = Typography.proximaNovaWithWeight(
                    size = 16,
                    fontWeight = FontWeight.W700
                )
            )
        }
    }
}
