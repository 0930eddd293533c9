/*
 * Keeps one composable lambda that draws a row of three action buttons (favorite, rate and share)
 * with 8 dp padding and top alignment. All three buttons pass the same pale_sky colour resource
 * and an empty trailing lambda, so only the label and the icon differ between them.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.ActionButton
import com.cyvafen.activitydetail.R as ActivityDetailR

internal object `ComposableSingletons$ActionsCardKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1f on each of the three buttons splits the row width into equal thirds. The
            // first label comes from the utilities module's strings, and the other two come from
            // this module's strings through the ActivityDetailR alias.
            ActionButton(
                Modifier.weight(1f),
                R.string.action_favorite,
                R.drawable.ic_favorite_off,
                R.color.pale_sky,
                {}
            )
            ActionButton(
                Modifier.weight(1f),
                ActivityDetailR.string.activity_player_action_menu_rate,
                R.drawable.ic_round_rate,
                R.color.pale_sky,
                {}
            )
            ActionButton(
                Modifier.weight(1f),
                ActivityDetailR.string.activity_player_action_menu_share,
                R.drawable.ic_round_share,
                R.color.pale_sky,
                {}
            )
        }
    }
}
