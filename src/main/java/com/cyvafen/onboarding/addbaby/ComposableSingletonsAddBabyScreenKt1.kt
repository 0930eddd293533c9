/*
 * Composable that draws the back-arrow drawable as an icon with no content description, which
 * screen readers treat as decorative.
 */
package com.cyvafen.onboarding.addbaby

import androidx.compose.runtime.Composable

internal val `lambda-1`: @Composable () -> Unit = {
    androidx.compose.material3.Icon(
        painter = androidx.compose.ui.res.painterResource(
            id = com.cyvafen.utilitiesandroid.R.drawable.ic_arrow_back_black_24dp
        ),
        contentDescription = null,
        modifier = androidx.compose.ui.Modifier
    )
}
