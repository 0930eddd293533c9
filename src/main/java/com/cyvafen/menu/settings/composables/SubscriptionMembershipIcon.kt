/*
 * Draws the icon_membership drawable as a decorative icon tinted with the gull_gray color
 * resource.
 */
package com.cyvafen.menu.settings.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

@Composable
fun ColumnScope.SubscriptionMembershipIcon() {
    val colorFilter =
        colorResource(id = com.cyvafen.utilitiesandroid.R.color.gull_gray)
    // This uses the same drawable and tint as CareGiversMembershipIcon, so changing one without
    // the other makes the two differ.
    Icon(
        modifier = Modifier,
        painter = painterResource(id = com.cyvafen.utilitiesandroid.R.drawable.icon_membership),
        contentDescription = null,
        tint = colorFilter
    )
}
