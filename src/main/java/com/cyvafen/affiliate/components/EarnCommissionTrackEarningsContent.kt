/*
 * Draws the bold, underlined track-my-earnings label in the tundora color, which
 * EarnCommissionComponent places inside its clickable row.
 */
package com.cyvafen.affiliate.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.cyvafen.affiliate.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Holds no state; its invoke is a member extension, so a caller needs both an instance and a
 * RowScope, as with run inside a Row.
 */
internal class EarnCommissionTrackEarningsContent {
    /**
     * The RowScope receiver means this can only be called from inside a Row's content.
     */
    @Composable
    operator fun RowScope.invoke() {
        // The copy keeps the shared 14, W700 style and only overrides the color and adds the
        // underline.
        Text(
            text = stringResource(R.string.affiliates_track_my_earnings),
            style = Typography.proximaNovaWithWeight(
                14,
                FontWeight.W700
            ).copy(
                color = colorResource(com.cyvafen.utilitiesandroid.R.color.tundora),
                textDecoration = TextDecoration.Underline
            )
        )
    }
}
