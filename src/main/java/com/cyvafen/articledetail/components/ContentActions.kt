/*
 * Renders a white, lightly raised card holding a row of three equal-width action buttons for read,
 * save and share. It keeps no state of its own: the caller passes isRead and isFavorite, which
 * pick the icons and the save label, and gets taps back through the three callbacks. The callbacks
 * default to no-ops so a caller or preview can leave them out. The caller's modifier sizes and
 * places the card, while the inner row fills the card's width.
 */
package com.cyvafen.articledetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.articledetail.R
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilitiesandroid.compose.ActionButton

/**
 * The preview sets isRead false and isFavorite true, so it shows the unread icon beside the saved
 * label and its blue icon.
 */
@Composable
@Preview(showBackground = true)
private fun ContentActionsPreview() {
    ContentActions(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 64.dp, vertical = 24.dp),
        isRead = false,
        isFavorite = true
    )
}

@Composable
fun ContentActions(
    modifier: Modifier = Modifier,
    isRead: Boolean,
    isFavorite: Boolean,
    onReadClick: () -> Unit = {},
    onFavoriteClick: () -> Unit = {},
    onShareClick: () -> Unit = {},
) {
    val colors = CardDefaults.cardColors(
        containerColor = Color.White,
    )
    val elevation = CardDefaults.cardElevation(
        defaultElevation = 4.dp,
    )
    Card(
        modifier = modifier,
        shape = ShapeDefaults.Small,
        colors = colors,
        elevation = elevation
    ) {
        // Each button takes weight 1f, so the three split the width into thirds and SpaceBetween
        // has no leftover space to spread.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Only the icon follows isRead; the label stays fixed.
            ActionButton(
                Modifier.weight(1f),
                R.string.button_read,
                if (isRead) UtilR.drawable.ic_done_on else UtilR.drawable.ic_done_off,
                UtilR.color.gull_gray,
                onClick = onReadClick
            )
            // The favorite flag switches both label and icon, so true shows the saved text with
            // the blue icon.
            ActionButton(
                Modifier.weight(1f),
                if (isFavorite) UtilR.string.saved else UtilR.string.save,
                if (isFavorite) UtilR.drawable.blue_ic_favorite_on else UtilR.drawable.ic_favorite_off,
                UtilR.color.gull_gray,
                onClick = onFavoriteClick
            )
            // Share has no state, so its icon and label never change.
            ActionButton(
                Modifier.weight(1f),
                R.string.button_share,
                UtilR.drawable.ic_share_off,
                UtilR.color.gull_gray,
                onClick = onShareClick
            )
        }
    }
}
