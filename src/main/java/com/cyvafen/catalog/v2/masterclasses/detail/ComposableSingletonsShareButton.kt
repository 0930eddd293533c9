/*
 * Provides a RowScope composable holding a single share icon at the default button icon size. It
 * is tinted with the title color and labelled from a string in the utilities module.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

/**
 * The localized content description lets screen readers announce this icon, which matters when no
 * text sits beside it in the row.
 */
@SuppressLint("ComposableNaming")
internal val shareButtonLambda1: @Composable RowScope.() -> Unit = {
    Icon(
        modifier = Modifier.size(ButtonDefaults.IconSize),
        imageVector = Icons.Filled.Share,
        contentDescription = stringResource(id = com.cyvafen.utilitiesandroid.R.string.share),
        tint = colorResource(id = com.cyvafen.utilitiesandroid.R.color.title_color)
    )
}
