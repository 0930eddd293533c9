/*
 * Shows a search results screen: a Groupie-backed list with infinite scrolling, an error banner,
 * empty and loading placeholders, a title holding the search term, and removable chips for the
 * active search options. The host passes callbacks in through the setters, and back clicks,
 * error-banner clicks and reaching the end of the list are forwarded to them. updateUi sets each
 * view's visibility from the UI model, keeps a feedback item at adapter position 6 and keeps the
 * loading-more item last. Closing an option chip changes the stored options object and reports it
 * through onOptionUpdated.
 */
package com.cyvafen.catalog.explore.searchresults

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.cyvafen.baseandroid.infinitescrolllistener.InfiniteScrollListener
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogFragmentCollectionSearchResultBinding
import com.cyvafen.catalog.explore.listitems.LoadingMoreDataItem
import com.cyvafen.catalog.explore.search.holder.SearchFeedbackItem
import com.cyvafen.catalog.explore.search.query.ExploreSearchResultOptions
import com.cyvafen.catalog.explore.search.query.OptionData
import com.cyvafen.model.collections.ExploreContent
import com.cyvafen.model.common.CyvafenArea
import com.xwray.groupie.GroupieAdapter

internal class SearchResultsAndroidView(inflater: LayoutInflater, group: ViewGroup?) : SearchResultsView {

    /**
     * Set only by updateQueryOptions, and chip close handlers exist only after that call, so the
     * handlers never read it uninitialised.
     */
    private lateinit var updatedSearchResultOption: ExploreSearchResultOptions
    private val viewBindings: CatalogFragmentCollectionSearchResultBinding
    /**
     * Nullable so clear can drop it; every use goes through a safe call, so adapter steps after
     * clear do nothing.
     */
    private var contentAdapter: GroupieAdapter? = null
    /**
     * Starts true and becomes false only once hideFeedbackItem has removed the item; nothing in
     * this class sets it back, so addFeedbackItem stops reinserting it.
     */
    private var showFeedbackItem: Boolean = true

    init {
        viewBindings = CatalogFragmentCollectionSearchResultBinding.inflate(inflater, group, false)
        contentAdapter = GroupieAdapter()
        viewBindings.searchResultList
                .let { recyclerView ->
                    recyclerView.adapter = contentAdapter
                    // viewRoot is a getter over viewBindings, which is assigned above, so it can
                    // be read here in init.
                    val layoutManager = LinearLayoutManager(viewRoot.context)
                    recyclerView.layoutManager = layoutManager
                    recyclerView.addOnScrollListener(object : InfiniteScrollListener(layoutManager, 20) {
                        // The page number is ignored; each trigger just asks the host for more
                        // items.
                        override fun onLoadMore(page: Int) {
                            // The field is read when the callback fires, so a listener set after
                            // construction still takes effect.
                            loadMoreItemsListener()
                        }
                    })
                }
        viewBindings.arrowBackSearchResult
                .setOnClickListener { onBackClickedListener() }
        viewBindings.searchResultErrorBanner
                .setOnClickListener { onRetryRequested() }
    }

    override val viewRoot: View
        get() = viewBindings.root
    private val context: Context
        get() = viewRoot.context
    /**
     * Every callback starts as a no-op, so events arriving before the host sets a listener do
     * nothing.
     */
    private var onActivityOpenRequested: (Int, CyvafenArea, Boolean) -> Unit = { _, _, _ -> }
    private var onCustomActivityOpenRequested: (Int, CyvafenArea) -> Unit = { _, _ -> }
    private var onArticleOpenRequested: (Int) -> Unit = {}
    private var onProductOpenRequested: (String, String, String) -> Unit = { _, _, _ -> }
    private var onSlideshowOpenRequested: (Int) -> Unit = {}
    private var onPartnerRealStateClick: (ExploreContent.PartnerRealState) -> Unit = {}
    private var onRetryRequested: () -> Unit = {}
    private var onBackClickedListener: () -> Unit = {}
    internal var loadMoreItemsListener: () -> Unit = {}
    private var onFeedbackClickedListener: (Boolean) -> Unit = {}
    private var onOptionUpdated: (ExploreSearchResultOptions) -> Unit = {}


    override fun updateUi(uiModel: SearchResultsUiModel) {

        viewBindings.searchResultErrorBanner
                .isVisible = uiModel.error
        viewBindings.emptyResultPlaceholder.root
                .isVisible = !uiModel.showLoadingInitialDataIndicator && uiModel.results.isEmpty()
        // INVISIBLE rather than GONE keeps the list's layout space. For example, while loading
        // with no results, the list is invisible, the loading placeholder is shown and the empty
        // placeholder stays hidden.
        viewBindings.searchResultList
                .visibility = if (uiModel.showLoadingInitialDataIndicator || uiModel.error) View.INVISIBLE else View.VISIBLE
        viewBindings.loadingResultPlaceholder.root
                .isVisible = uiModel.showLoadingInitialDataIndicator
        // While initial data is loading, the title keeps its previous text.
        if (!uiModel.showLoadingInitialDataIndicator){
            updateSearchTerm(uiModel.searchTerm)
        }
        // The feedback item is placed before the loading-more item below is added, and the item
        // count used here still includes any loading-more item from the previous update.
        updateContentAdapter(uiModel.results)
        // The loading-more item is appended after the results and any feedback item, so it stays
        // last. One already shown is taken out first, so there is at most one, and none once no
        // more data is available.
        contentAdapter?.let { adapter ->
            if (adapter.getAdapterPosition(LoadingMoreDataItem) != -1) adapter.remove(LoadingMoreDataItem)
            if (uiModel.showMoreDataAvailableIndicator) adapter.add(LoadingMoreDataItem)
        }
    }

    private fun updateSearchTerm(searchTerm: String?){
        viewBindings.searchResultKeyword.apply {
            // A null or empty term falls back to the generic label from resources.
            text = if (searchTerm.isNullOrEmpty()) context.resources.getString(R.string.catalog_search_result_label ) else searchTerm
        }
    }
    /**
     * Stores the options object itself, so every chip close handler changes this same instance.
     * Chips are added in the order age, term, areas, skills, types, without clearing the group
     * first.
     */
    private fun updateQueryOptions(searchOptions: ExploreSearchResultOptions){
        updatedSearchResultOption = searchOptions;

        setAgeRangeOption(searchOptions.ageRangeResultValue)
        setSearchTermOption(updatedSearchResultOption.searchTermResult)
        setAreaOptions(updatedSearchResultOption.selectedAreasResult)
        setSkillOptions(updatedSearchResultOption.selectedSkillsResult)
        setTypeOptions(updatedSearchResultOption.selectedTypesResult)
    }

    /**
     * A chip is built only for a non-null, non-empty term. Closing it nulls the term on the shared
     * options, reports the whole object, then removes the chip.
     */
    private fun setSearchTermOption(searchTerm: String?){
        if (searchTerm!= null && searchTerm.isNotEmpty()){
            // The term is passed as the argument of a resource format string.
            val searchTermLabelFormatted = String.format(context.getString(R.string.catalog_add_quotation_marks),searchTerm)

            val itemChip = getChip(OptionData(0, value = searchTermLabelFormatted));
            itemChip.setOnCloseIconClickListener {
                updatedSearchResultOption.searchTermResult = null
                onOptionUpdated(updatedSearchResultOption)
                viewBindings.chipGroupOptions.removeView(itemChip)
            }
            viewBindings.chipGroupOptions.addView(itemChip)
        }
    }


    private fun setAgeRangeOption(ageRangeResult: Pair<Int,Int>?){
        if (ageRangeResult!= null){
            val ageRangeLabel = context.getString(R.string.catalog_range_age_value_string)
            // The pair's first and second values fill the format string's two placeholders in that
            // order.
            val ageRangeLabelFormatted = String.format(ageRangeLabel, ageRangeResult.first,ageRangeResult.second)

            val itemChip = getChip(OptionData(0, value = ageRangeLabelFormatted));
            itemChip.setOnCloseIconClickListener {
                updatedSearchResultOption.ageRangeResultValue = null
                onOptionUpdated(updatedSearchResultOption)
                viewBindings.chipGroupOptions.removeView(itemChip)
            }
            viewBindings.chipGroupOptions.addView(itemChip)
        }
    }

    /**
     * The set passed in is the one held by the stored options when the chips are built. Removing
     * from it therefore changes what onOptionUpdated receives.
     */
    private fun setTypeOptions(typeOptions: MutableSet<OptionData>?){
        if (typeOptions != null){
            for (typeOption in typeOptions){
                val itemChip = getChip(typeOption);
                itemChip.setOnCloseIconClickListener {
                  typeOptions.remove(typeOption)
                  onOptionUpdated(updatedSearchResultOption)
                  viewBindings.chipGroupOptions.removeView(itemChip)
                }
                viewBindings.chipGroupOptions.addView(itemChip)
            }
        }
    }

    /**
     * Works like the type and area chips: one chip per element, and closing a chip removes that
     * element from the shared set before reporting.
     */
    private fun setSkillOptions(typeOptions: MutableSet<OptionData>?){
        if (typeOptions != null) {
            for (skillOption in typeOptions) {
                val itemChip = getChip(skillOption)
                itemChip.setOnCloseIconClickListener {
                    typeOptions.remove(skillOption)
                    onOptionUpdated(updatedSearchResultOption)
                    viewBindings.chipGroupOptions.removeView(itemChip)
                }
            viewBindings.chipGroupOptions.addView(itemChip)
            }
        }
    }

    private fun setAreaOptions(typeOptions: MutableSet<OptionData>?){

        if (typeOptions != null) {
            for (areaOption in typeOptions) {
                val itemChip = getChip(areaOption)
                itemChip.setOnCloseIconClickListener {
                    typeOptions.remove(areaOption)
                    onOptionUpdated(updatedSearchResultOption)
                    viewBindings.chipGroupOptions.removeView(itemChip)
                }
                viewBindings.chipGroupOptions.addView(itemChip)
            }
        }
    }

    /**
     * Inflated with the chip group as parent, so it gets that group's layout params, but it is not
     * attached; callers add it themselves.
     */
    private fun getChip(optionSelected: OptionData): Chip{

        var itemChip = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.catalog_item_search_result_chip_option, viewBindings.chipGroupOptions, false) as Chip
        itemChip.text = optionSelected.value

        return itemChip;
    }



    fun setOnActivityOpenRequested(listener: (activityId: Int, area: com.cyvafen.model.common.CyvafenArea, fromDashboard: Boolean) -> Unit) {
        onActivityOpenRequested = listener
    }

    fun setOnArticleOpenRequested(listener:  (articleId: Int) -> Unit){
        onArticleOpenRequested = listener;
    }

    fun setOnSlideshowOpenRequested(listener: (activityId: Int) -> Unit) {
        onSlideshowOpenRequested = listener
    }

    /**
     * Called when a search option chip is removed
     */
    fun setOnOptionUpdated(listener: (updatedQueryOptions: ExploreSearchResultOptions) -> Unit) {
        onOptionUpdated = listener
    }

    /**
     * Retry request when the error banner is clicked
     */
    fun setOnRetryRequested(listener: () -> Unit) {
        onRetryRequested = listener
    }

    /**
     * Back Click listener for view
     */
    fun setOnBackClickedListener(listener: () -> Unit) {
        onBackClickedListener = listener
    }

    /**
     * Feedback Click listener for view
     */
    fun setOnFeedbackClickedListener(listener: (isHelpful: Boolean) -> Unit) {
        onFeedbackClickedListener = listener
    }

    /**
     * Builds the option chips from the given options rather than registering a listener.
     */
    override fun setOnSearchOptionItemsListener(searchOptions: ExploreSearchResultOptions){

        updateQueryOptions(searchOptions);
    }

    fun setOnLoadMoreItemsListener(listener: () -> Unit) {
        loadMoreItemsListener = listener
    }

    fun setOnPartnerRealStateClick(listener: (ExploreContent.PartnerRealState) -> Unit) {
        onPartnerRealStateClick = listener
    }

    /**
     * After this the adapter is gone, so updateUi still updates visibility and the title but no
     * longer touches list items.
     */
    override fun clear() {
        viewBindings.searchResultList
                .removeAllViews()
        contentAdapter?.clear()
        contentAdapter = null
    }

    companion object

    fun setOnCustomActivityOpenRequested(listener: (customActivityId: Int, customActivityName: CyvafenArea) -> Unit) {
        onCustomActivityOpenRequested = listener
    }

    // The feedback item is kept at adapter position 6
    override fun hideFeedbackItem() {
        // The item at 6 is removed, and the flag cleared, only when it really is the feedback
        // item.
        if (contentAdapter?.getItem(6) is SearchFeedbackItem) {
            contentAdapter?.getItem(6)?.let { contentAdapter?.remove(it) }
            showFeedbackItem = false

        }
    }

    /**
     * Only the adapter's current item count is used here, to decide where the feedback item goes.
     */
    private fun updateContentAdapter(catalogItems: List<ExploreContent>) {
        contentAdapter?.itemCount
        contentAdapter?.itemCount?.let {  addFeedbackItem(it) }
    }

    private fun addFeedbackItem(adapterSize: Int) {
        if (showFeedbackItem) {
            // For example, with 10 items and no feedback item at 6, one is inserted there and the
            // old items 6 to 9 move to 7 to 10. With exactly 6 items nothing is inserted. A later
            // call finds the feedback item at 6 and adds no second one.
            if (adapterSize > 6 && contentAdapter?.getItem(6) !is SearchFeedbackItem) contentAdapter?.add(6, SearchFeedbackItem(onFeedbackClickedListener))
        }
    }
}
