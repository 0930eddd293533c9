/*
 * Holds the loading row for the search results lazy list: a centered spinner in a box that spans
 * the full row width.
 */
package com.cyvafen.catalog.v2.searchResult

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.cyvafen.utilitiesandroid.R as UtilitiesR

/**
 * The LazyItemScope receiver means this lambda can only serve as item content inside a lazy list.
 */
internal val searchResultLoadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The spinner uses the newCyvafenBlue color resource.
        CircularProgressIndicator(color = colorResource(id = UtilitiesR.color.newCyvafenBlue))
    }
}
