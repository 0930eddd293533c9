/*
 * Shows the master classes as a lazy column fed by the view model's paging flow, and hands taps on
 * a loaded card to the caller.
 */
package com.cyvafen.catalog.v2.masterclasses

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.cyvafen.catalog.v2.masterclasses.item.MasterClassItem
import com.cyvafen.model.catalog.v2.MasterClass

/**
 * Number of placeholder rows drawn while the first page is refreshing.
 */
private const val LOADING_ROWS = 5

/**
 * The paged list of master classes: shimmering rows while the first page loads, then one card a
 * class.
 */
@Composable
internal fun MasterClasses(
    viewModel: MasterClassesViewModel,
    onSelectMasterClass: (MasterClass) -> Unit
) {
    // The returned items pull new pages as rows near the end of the list are drawn.
    val masterClasses = viewModel.masterClassesFlow.collectAsLazyPagingItems()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        // Placeholders show only during the refresh load, not while later pages append, and they
        // sit ahead of any items already held.
        if (masterClasses.loadState.refresh is LoadState.Loading) {
            items(LOADING_ROWS, itemContent = ComposableSingletonsMasterClassesScreenKt.`lambda-2`)
        }
        // Reading an index with get tells paging which row is on screen, which can trigger the
        // next page; a null entry draws nothing.
        items(masterClasses.itemCount) { index ->
            masterClasses[index]?.let { masterClass ->
                MasterClassItem(masterClass) { onSelectMasterClass(masterClass) }
            }
        }
    }
}
