/*
 * Shows an underlined, centered call-to-action label, using the shared Typography helper at size
 * 16 and weight W700.
 */
package com.cyvafen.tapv2.areacontent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
internal fun RowScope.ExploreOnDemandContentText() {
    Text(
        text = stringResource(R.string.explore_ondemand_content),
        textDecoration = TextDecoration.Underline,
        style = Typography.proximaNovaWithWeight(16, FontWeight.W700).copy(
            color = colorResource(UtilitiesR.color.newCyvafenBlue),
            textAlign = TextAlign.Center,
        ),
    )
}
