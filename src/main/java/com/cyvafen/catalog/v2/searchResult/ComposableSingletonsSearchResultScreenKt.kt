/*
 * Groups three search result composables, the title, the back icon and the loading row, as
 * internal fields of one singleton object.
 */
package com.cyvafen.catalog.v2.searchResult

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletonsSearchResultScreenKt {
    internal val lambda_1: @Composable () -> Unit = searchResultsTitle

    internal val lambda_2: @Composable () -> Unit = searchResultBackIcon

    internal val lambda_3: @Composable LazyItemScope.() -> Unit = searchResultLoadingItem
}
