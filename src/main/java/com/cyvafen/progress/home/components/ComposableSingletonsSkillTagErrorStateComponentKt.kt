/*
 * Holds one shared composable lambda that draws the localized retry label at size 14, weight W600,
 * for any RowScope content slot such as a button body.
 */
package com.cyvafen.progress.home.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Suppress("ktlint:standard:property-naming", "FunctionName")
object ComposableSingletonsSkillTagErrorStateComponentKt {
    // Content of the retry button
    @Suppress("PrivatePropertyName", "ObjectPropertyNaming")
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.retry),
            style = Typography.proximaNovaWithWeight(14, FontWeight.W600),
        )
    }
}
