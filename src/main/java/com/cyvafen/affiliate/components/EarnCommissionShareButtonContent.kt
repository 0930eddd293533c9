/*
 * Supplies the label for a row-shaped content slot: a single text from a string resource, styled
 * by the shared typography helper at size 14 and weight W700.
 */
package com.cyvafen.affiliate.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.cyvafen.affiliate.R
import com.cyvafen.utilitiesandroid.compose.Typography

internal class EarnCommissionShareButtonContent {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = stringResource(R.string.affiliates_share_on),
            style = Typography.proximaNovaWithWeight(
                14,
                FontWeight.W700
            )
        )
    }
}
