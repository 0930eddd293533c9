package com.cyvafen.utilitiesandroid.compose

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/**
 * A string resource written in HTML (bold, italics, links), as styled text.
 */
@Composable
fun htmlStringResource(@StringRes id: Int): AnnotatedString =
    AnnotatedString.fromHtml(stringResource(id))
