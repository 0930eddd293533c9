/*
 * Holds one shared RowScope content lambda that draws the localized load-more label at size 14,
 * weight W600, centered across the full width of its slot.
 */
package com.cyvafen.progress.home.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.cyvafen.progress.R
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.Typography

@Suppress("ktlint:standard:property-naming", "FunctionName")
internal object ComposableSingletonsTagGroupComponentKt {
    // Content of the "load more" text button
    @Suppress("PrivatePropertyName", "ObjectPropertyNaming")
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.skills_load_more),
            modifier = Modifier.fillMaxWidth(),
            color = Color(Colors.blueCola),
            style = Typography.proximaNovaWithWeight(14, FontWeight.W600),
            textAlign = TextAlign.Center,
        )
    }
}
