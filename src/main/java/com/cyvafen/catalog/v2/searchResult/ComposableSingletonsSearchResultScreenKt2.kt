/*
 * Holds the search results back arrow icon, drawn from a 24dp drawable and tinted lochmara.
 */
package com.cyvafen.catalog.v2.searchResult

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.cyvafen.utilitiesandroid.R as UtilitiesR

/**
 * The contentDescription is null, so accessibility services treat this icon as decorative.
 */
internal val searchResultBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(
            id = UtilitiesR.drawable.ic_arrow_back_black_24dp
        ),
        contentDescription = null,
        tint = colorResource(id = UtilitiesR.color.lochmara)
    )
}
