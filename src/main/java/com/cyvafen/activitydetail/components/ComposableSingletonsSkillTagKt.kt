/*
 * Keeps one RowScope composable that shows the view-milestones string in 12-point W700 Proxima
 * Nova. It holds no state and reads only that string resource, so it can be passed wherever row
 * content is expected.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.cyvafen.activitydetail.R
import com.cyvafen.utilitiesandroid.compose.Typography

internal object `ComposableSingletons$SkillTagKt` {
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.activity_player_view_milestones),
            style = Typography.proximaNovaWithWeight(12, FontWeight.W700)
        )
    }
}
