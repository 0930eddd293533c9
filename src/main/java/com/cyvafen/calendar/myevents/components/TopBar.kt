/*
 * Draws a white header card holding a back arrow and a bold title, and reports taps on the arrow
 * as UiAction.OnBackClick through onUiAction, so the caller decides what back does. The caller's
 * modifier sets the bar's size, and the preview shows one such use.
 */
package com.cyvafen.calendar.myevents.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.calendar.R
import com.cyvafen.calendar.myevents.UiAction
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The preview passes a fixed 70dp height because TopBar sets no size of its own, and its Row fills
 * whatever space the card is given.
 */
@Composable
@Preview(showBackground = true, device = "id:pixel_8")
private fun TopBarPreview() {
    TopBar(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp),
        onUiAction = {}
    )
}

@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    onUiAction: (UiAction) -> Unit,
) {
    // Only the top corners are set to zero, so the card sits flush with the top of the screen
    // while the bottom corners keep the extra-small rounding; the 4dp elevation casts a shadow
    // below the bar.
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
        // fillMaxSize lets the Row take the card's full height, so CenterVertically centres the
        // icon and title within the height the caller chose.
        Row(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The tap target is only the 24dp icon itself, not the whole row.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        // This is the only action the bar sends.
                        onUiAction(UiAction.OnBackClick)
                    },
                tint = colorResource(color.newCyvafenBlue)
            )
            // The title comes from a string resource, drawn at 16 with weight 700.
            Text(
                text = stringResource(R.string.calendar_saved_live_classes),
                style = Typography.proximaNovaWithWeight(
                    size = 16,
                    fontWeight = FontWeight.W700
                )
            )
        }
    }
}
