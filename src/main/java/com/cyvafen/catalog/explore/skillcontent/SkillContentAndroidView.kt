/*
 * Builds the skill content screen from a layout binding and updates it from a SkillContentUiModel.
 * updateUi sets which of the error banner, empty placeholder, result list and loading placeholder
 * are visible, then keeps at most one trailing LoadingMoreDataItem in the adapter. Callbacks start
 * as empty lambdas until setters replace them. Back arrow taps, error banner taps and scrolling
 * near the list end call those callbacks. clear() sets the adapter to null, so every later ?. step
 * on it is skipped.
 */
package com.cyvafen.catalog.explore.skillcontent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvafen.baseandroid.infinitescrolllistener.InfiniteScrollListener
import com.cyvafen.catalog.databinding.CatalogSkillContentBinding
import com.cyvafen.catalog.explore.listitems.LoadingMoreDataItem
import com.cyvafen.model.collections.ExploreContent
import com.cyvafen.model.common.CyvafenArea
import com.xwray.groupie.GroupieAdapter

class SkillContentAndroidView(inflater: LayoutInflater, container: ViewGroup?) : SkillContentView {

    /**
     * Each callback starts as an empty lambda, so calling it before its setter runs does nothing.
     */
    private var onActivityOpenRequested: ((childId: Int, activityArea: CyvafenArea, offlineMode: Boolean) -> Unit) = { _: Int, _: CyvafenArea, _: Boolean -> }
    private var onCustomActivityOpenRequested: ((childId: Int, activityArea: CyvafenArea) -> Unit) = { _: Int, _: CyvafenArea -> }
    private var onArticleOpenRequested: ((articleId: Int) -> Unit) = { _: Int -> }
    private var onProductOpenRequested: ((productTitle: String, productPresentation: String, productUrl: String) -> Unit) =
        { _: String, _: String, _: String -> }
    private var onSlideshowOpenRequested: ((slideshowId: Int) -> Unit) = { _: Int -> }
    private var onPartnerRealStateClick: ((partnerRealStates: ExploreContent.PartnerRealState) -> Unit) = { _: ExploreContent.PartnerRealState -> }
    private var onRetryRequested: () -> Unit = {}
    private var onBackClickedListener: () -> Unit = {}
    /**
     * The scroll listener reads this field on every onLoadMore call, so a later
     * setOnLoadMoreItemsListener call takes effect without re-registering the scroll listener.
     */
    internal var loadMoreItemsListener: () -> Unit = {}

    private val viewBindings = CatalogSkillContentBinding.inflate(inflater, container, false)
    /**
     * This is nullable only because clear() sets it to null, and every later use goes through ?.
     */
    private var contentAdapter: GroupieAdapter? = GroupieAdapter()

    override fun getViewRoot(): View {
        return viewBindings.root
    }

    companion object {}

    init {

        viewBindings.searchResultList.apply {
            val contentAdapterInstance = contentAdapter
            adapter = contentAdapterInstance
            // The same LinearLayoutManager instance is given to the list and to
            // InfiniteScrollListener, so the listener reads the positions of the manager that lays
            // out this list.
            val layoutManager = LinearLayoutManager(getViewRoot().context)
            this.layoutManager = layoutManager
            // Asks for the next page when the list nears its end
            addOnScrollListener(object : InfiniteScrollListener(layoutManager, 20) {
                // currentPage is dropped because the callback takes no arguments and gets no page
                // number.
                override fun onLoadMore(currentPage: Int) {
                    loadMoreItemsListener()
                }
            })
        }

        viewBindings.arrowBackSearchResult.setOnClickListener {
            onBackClickedListener()
        }

        // The whole banner acts as the retry button.
        viewBindings.searchResultErrorBanner.setOnClickListener {
            onRetryRequested()
        }
    }

    override fun updateUi(uiModel: SkillContentUiModel) {
        // For example, with error=true, loading=false and no results, the banner and the empty
        // placeholder both show. The list is INVISIBLE rather than GONE, so it keeps its layout
        // space.
        viewBindings.searchResultErrorBanner.isVisible = uiModel.error
        viewBindings.emptyResultPlaceholder.root.isVisible =
            !uiModel.showLoadingInitialDataIndicator && uiModel.results.isEmpty()
        viewBindings.searchResultList.visibility =
            if (!uiModel.showLoadingInitialDataIndicator && !uiModel.error) View.VISIBLE else View.INVISIBLE
        viewBindings.loadingResultPlaceholder.root.isVisible = uiModel.showLoadingInitialDataIndicator

        updateAdapter(uiModel.results)
        contentAdapter?.let {
            // The trailing loader is removed before it may be added again. Two updates in a row
            // with showMoreDataAvailableIndicator=true still leave only one LoadingMoreDataItem at
            // the end.
            if (it.itemCount > 0 && it.getItem(it.itemCount - 1) == LoadingMoreDataItem) it.remove(LoadingMoreDataItem)
        }
        if (uiModel.showMoreDataAvailableIndicator) {
            contentAdapter?.let {
                it.add(LoadingMoreDataItem)
            }
        }
    }

    fun setTitle(title: String) {
        viewBindings.skillName.text = title
    }

    private fun updateAdapter(newElements: List<ExploreContent>) {
        val currentElements = contentAdapter?.itemCount
    }

    fun setOnActivityOpenRequested(listener: (childId: Int, activityArea: CyvafenArea, offlineMode: Boolean) -> Unit) {
        onActivityOpenRequested = listener
    }

    fun setOnArticleOpenRequested(listener: (articleId: Int) -> Unit) {
        onArticleOpenRequested = listener
    }

    fun setOnSlideshowOpenRequested(listener: (slideshowId: Int) -> Unit) {
        onSlideshowOpenRequested = listener
    }

    fun setOnRetryRequested(listener: () -> Unit) {
        onRetryRequested = listener
    }

    fun setOnBackClickedListener(listener: () -> Unit) {
        onBackClickedListener = listener
    }

    fun setOnLoadMoreItemsListener(listener: () -> Unit) {
        this.loadMoreItemsListener = listener
    }

    fun setOnPartnerRealStateClick(listener: (partnerRealState: ExploreContent.PartnerRealState) -> Unit) {
        this.onPartnerRealStateClick = listener
    }

    /**
     * After this call the adapter is null. Later updateUi calls still toggle visibility but skip
     * every adapter step.
     */
    override fun clear() {
        viewBindings.searchResultList.removeAllViews()
        contentAdapter?.clear()
        contentAdapter = null
    }

    fun setOnCustomActivityOpenRequested(listener: (childId: Int, activityArea: CyvafenArea) -> Unit) {
        onCustomActivityOpenRequested = listener
    }
}
