/*
 * Shows up to two 20dp status badges for a content tag: a favourite badge, then one badge for done
 * or viewed. It has no container of its own, so the caller's layout arranges the images.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R

@Composable
fun TagContentActionsItem(
    isFavorite: Boolean,
    completed: Boolean,
    viewed: Boolean
) {
    if (isFavorite) {
        Image(
            painter = painterResource(id = R.drawable.ic_favorite_on),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
        // The 8dp gap is added only when the favourite badge is shown.
        Spacer(Modifier.width(8.dp))
    }
    // Completed takes precedence: completed=true with viewed=true shows only the done badge, and
    // both false show none.
    if (completed) {
        Image(
            painter = painterResource(id = R.drawable.ic_done_on),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
    } else if (viewed) {
        // The viewed icon comes from the todayplan module's resources, not the utilitiesandroid R
        // used above.
        Image(
            painter = painterResource(id = com.cyvafen.todayplan.R.drawable.ic_viewed),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
    }
}
