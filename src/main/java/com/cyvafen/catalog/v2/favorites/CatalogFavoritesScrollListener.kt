package com.cyvafen.catalog.v2.favorites

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.baseandroid.infinitescrolllistener.InfiniteScrollListener

/**
 * It's used to trigger more items to show on the favorites list.
 *
 * @property fragment CatalogFavoritesFragment
 */
internal class CatalogFavoritesScrollListener(
    private val fragment: CatalogFavoritesFragment,
    manager: RecyclerView.LayoutManager?
) : InfiniteScrollListener(manager as LinearLayoutManager, 10) {

    /**
     * currentPage is not used, because the view model tracks the paging position itself.
     */
    override fun onLoadMore(currentPage: Int) {
        fragment.viewModel.loadMore()
    }
}
