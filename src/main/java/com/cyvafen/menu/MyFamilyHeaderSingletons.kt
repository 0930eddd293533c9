/*
 * Holds two composable lambdas for the family header: a back-arrow icon and a settings image.
 * Being object properties, each is built once and reused by every caller.
 */
package com.cyvafen.menu

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.cyvafen.utilitiesandroid.R

// Shared composable lambdas used by the family header
object `ComposableSingletons$MyFamilyHeaderKt` {
    internal val `lambda-1`: @Composable (() -> Unit) = @Composable {
        // The tint recolors the arrow drawable with the lochmara color resource, and the null
        // description leaves it out of accessibility announcements.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back_black_24dp),
            contentDescription = null,
            tint = colorResource(R.color.lochmara)
        )
    }
    internal val `lambda-2`: @Composable (() -> Unit) = @Composable {
        // Image draws the drawable's own colors, with no tint.
        Image(
            painter = painterResource(R.drawable.settings_icon),
            contentDescription = null
        )
    }
}
