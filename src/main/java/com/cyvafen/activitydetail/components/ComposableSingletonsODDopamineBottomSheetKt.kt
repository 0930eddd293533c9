/*
 * Keeps one RowScope composable that shows the explore-more string as white, centred, 16-point
 * W700 Proxima Nova text. The style is copied from the shared typography helper with only colour
 * and alignment overridden, so all other style fields stay as the helper sets them.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.cyvafen.activitydetail.R
import com.cyvafen.utilitiesandroid.compose.Typography

internal object `ComposableSingletons$ODDopamineBottomSheetKt` {
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.activity_detail_explore_more),
            style = Typography.proximaNovaWithWeight(16, FontWeight.W700).copy(
                color = Color.White,
                textAlign = TextAlign.Center
            )
        )
    }
}
