/*
 * Stores a composable lambda in a value, so one shared instance can be passed as content wherever
 * this caption is needed. The lambda shows the pediatrician discussion string as an indented
 * italic caption.
 */
package com.cyvafen.babytracker.presentation.ui.feed.infographic

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

@Suppress("ktlint:standard:function-naming")
internal val `lambda-1`: @Composable () -> Unit = {
    Text(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        text = stringResource(id = R.string.baby_tracker_discuss_pediatrician),
        style = Typography.proximaNovaWithWeight(12, FontWeight.W400)
            .copy(
                color = colorResource(id = UtilitiesR.color.tundora),
                fontStyle = FontStyle.Italic
            )
    )
}
