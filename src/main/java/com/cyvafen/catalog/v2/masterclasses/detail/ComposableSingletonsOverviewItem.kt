/*
 * Supplies a RowScope composable that draws only a download icon. The icon is sized to the button
 * icon default and tinted with a gray color taken from the utilities module's resources.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

/**
 * A null content description marks the icon as decorative, so accessibility services skip it.
 */
@SuppressLint("ComposableNaming")
internal val overviewItemLambda1: @Composable RowScope.() -> Unit = {
    Icon(
        modifier = Modifier.size(ButtonDefaults.IconSize),
        painter = painterResource(id = com.cyvafen.utilitiesandroid.R.drawable.ic_download),
        contentDescription = null,
        tint = colorResource(id = com.cyvafen.utilitiesandroid.R.color.gull_gray)
    )
}
