/*
 * Scroll listener that asks for the next page when a RecyclerView nears its last item. Each scroll
 * reads the item counts and first visible position from the LinearLayoutManager. The loading flag
 * stays set until the item count grows, so a page is requested only once. Subclasses supply
 * onLoadMore and must call resetAll when the list is replaced, because previousTotal only ever
 * grows while loading.
 */
package com.cyvafen.baseandroid.infinitescrolllistener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class InfiniteScrollListener(
    private val linearLayoutManager:LinearLayoutManager,
    private val visibleThreshold:Int=5
):RecyclerView.OnScrollListener() {
    private var previousTotal = 0
    private var loading = true
    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0

    private var currentPage = 0

    /**
     * Posting this, rather than calling onLoadMore directly, runs the callback after the current
     * scroll callback returns.
     */
    private val loadMore = Runnable { onLoadMore(currentPage) }

    fun resetAll(){
        previousTotal=0
        loading=true
        firstVisibleItem=0
        visibleItemCount=0
        totalItemCount=0
        currentPage=0
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        visibleItemCount = recyclerView.childCount
        totalItemCount = linearLayoutManager.itemCount
        firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()

        // Loading clears once the adapter holds more items than last time, or when it is empty, so
        // a request that returned nothing still lets loading finish.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false
                previousTotal = totalItemCount
            } else
                if (totalItemCount == 0) {
                loading = false
                previousTotal = totalItemCount
            }
        }

        // Example: 20 items, 8 visible, first visible 8 gives 20 - 8 = 12 <= 8 + 5 = 13, so page 1
        // is requested.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                currentPage += 1
                recyclerView.post(loadMore)
                loading = true
        }
    }
    abstract fun onLoadMore(page:Int)
}
