/*
 * Holds reusable composable lambdas as internal mutable properties of one singleton object. Two
 * draw the same arrow drawable in one blue tint, one turned to face the other way. The third fills
 * a lazy grid slot with an empty square.
 */
package com.cyvafen.calendar.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.cyvafen.utilitiesandroid.R

@Suppress("ktlint:standard:property-naming")
object ComposableSingletonsCalendar {
    // The "next" arrow turned around to point backwards
    internal var `lambda-1`: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_arrow_next),
            contentDescription = null,
            modifier = Modifier.rotate(180f),
            tint = colorResource(R.color.newCyvafenBlue),
        )
    }

    /**
     * Forward arrow, identical to the one above except without the 180 degree rotation.
     */
    internal var `lambda-2`: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_arrow_next),
            contentDescription = null,
            tint = colorResource(R.color.newCyvafenBlue),
        )
    }

    // Empty square cell for the grid
    internal var `lambda-3`: @Composable LazyGridItemScope.(Int) -> Unit = { _ ->
        Box(
            modifier =
                Modifier
                    .aspectRatio(
                        1f,
                    ),
        )
    }
}
