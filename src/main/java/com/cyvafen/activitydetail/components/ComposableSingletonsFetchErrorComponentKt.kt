/*
 * Keeps one RowScope composable that shows the please-try-again string in 14-point bold Proxima
 * Nova. Because it is a stored value, every caller receives the same lambda instance.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

internal object `ComposableSingletons$FetchErrorComponentKt` {
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.please_try_again),
            style = Typography.proximaNovaWithWeight(14, FontWeight.Bold)
        )
    }
}
