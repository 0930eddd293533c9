/*
 * Renders the detail screen for one content collection: it inflates the layout, wires a
 * RecyclerView to a GroupieAdapter with an infinite scroll listener, and redraws everything from a
 * CollectionDetailUiModel passed to updateUi. Click handling is kept in lambda fields that the
 * setters replace, and each list item receives the lambda current when the item is built, so the
 * setters must run before updateUi to take effect for those items. The mutable type field links
 * the parts: the section toggle sets it, load-more requests report its id, and it decides whether
 * separators go between items. Educators collections start in CUSTOM_ACTIVITIES, hide the
 * description and tabs, and re-anchor the list under the badge. After clear() the adapter is gone
 * and later updates skip all adapter work.
 */
package com.cyvafen.catalog.explore.collectiondetail

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.cyvafen.baseandroid.infinitescrolllistener.InfiniteScrollListener
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogFragmentCollectionDetailBinding
import com.cyvafen.catalog.explore.home.CollectionsType
import com.cyvafen.catalog.explore.listitems.ExploreListActivityItem
import com.cyvafen.catalog.explore.listitems.ExploreListArticleItem
import com.cyvafen.catalog.explore.listitems.ExploreListCustomActivityItem
import com.cyvafen.catalog.explore.listitems.ExploreListSlideshowItem
import com.cyvafen.catalog.explore.listitems.ExplorePartnerStateItem
import com.cyvafen.catalog.explore.listitems.ExploreProductItem
import com.cyvafen.catalog.explore.listitems.LoadingMoreDataItem
import com.cyvafen.catalog.explore.listitems.SeparatorItem
import com.cyvafen.model.collections.ExploreContent
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.eventbus.ActivityCompletedBus
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class CollectionDetailAndroidView(
    private val inflater: LayoutInflater,
    private val parent: ViewGroup?,
    private val collectionsType: CollectionsType,
    private val centerName: String,
    private val completedBus: ActivityCompletedBus,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable
) : CollectionDetailView {

    /**
     * No-op defaults so the view can be used before any setter runs; items built in
     * getGroupieItemList capture whichever lambda is stored at that moment.
     */
    private var onActivityOpenRequested = { _: Int, _: CyvafenArea, _: Boolean -> }
    private var onCustomActivityOpenRequested = { _: Int, _: CyvafenArea -> }
    private var onArticleOpenRequested = { _: Int -> }
    private var onProductOpenRequested = { _: String, _: String, _: String -> }
    private var onSearchBarClick = { }
    private var onRetryRequested = { }
    private var onBackClickedListener = { }
    /**
     * Receives type.id, not a page number, so the caller decides what to load next for the current
     * section.
     */
    internal var onLoadMoreItemsListener: (Int) -> Unit = { }
    private var onTabChangeListener: (collectionSlugType: CollectionDetailType) -> Unit = {}
    private var onPartnerStateClickListener: (state: ExploreContent.PartnerRealState) -> Unit =
        {}

    /**
     * Inflated without attaching to parent; the owner adds the view returned by getViewRoot
     * itself.
     */
    private val viewBindings = CatalogFragmentCollectionDetailBinding.inflate(inflater, parent, false)
    private val context = viewBindings.root.context

    /**
     * Current section, read when loading more items and when adding separators; changed only in
     * init and by the toggle group listener.
     */
    internal var type: CollectionDetailType = CollectionDetailType.ACTIVITIES_ARTICLES

    private var collectionName: String = ""
    private var collectionDetailColor: Int = DEFAULT_BACKGROUND_COLOR
    /**
     * Nullable so clear() can release it; every use goes through ?. so calls made after clear() do
     * nothing to the list.
     */
    private var contentAdapter: GroupieAdapter? = GroupieAdapter()

    /**
     * Assigned in init because it needs the same layout manager instance that the list uses.
     */
    private var linearScroll: InfiniteScrollListener

    init {
        // Set before the scroll listener exists so the first load-more request already reports
        // CUSTOM_ACTIVITIES.
        if (collectionsType == CollectionsType.EDUCATORS_COLLECTIONS) {
            type = CollectionDetailType.CUSTOM_ACTIVITIES
        }
        // The same layout manager drives both the list and the infinite scroll listener
        val manager = LinearLayoutManager(getViewRoot().context)
        linearScroll = object : InfiniteScrollListener(
            manager,
            20
        ) {
            // The page index is ignored; only the section id is passed on.
            override fun onLoadMore(mPage: Int) {
                onLoadMoreItemsListener(type.id)
            }
        }
        viewBindings.contentList.apply {
            adapter = contentAdapter
            addOnScrollListener(linearScroll)
            layoutManager = manager
        }
        viewBindings.errorBanner.button.setOnClickListener {
            onRetryRequested()
        }
        viewBindings.backButton.setOnClickListener {
            onBackClickedListener()
        }
        // The toggle group calls this for buttons being unchecked as well as checked, so the list
        // is cleared on every event, while type and the callback change only for the newly checked
        // button.
        viewBindings.sectionsToggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            contentAdapter?.clear()
            contentAdapter?.notifyDataSetChanged()
            viewBindings.contentList.removeAllViews()
            viewBindings.contentList.scrollToPosition(0)
            linearScroll.resetAll()
            linearScroll.resetAll()
            if (isChecked) {
                val selectedType = when (checkedId) {
                    R.id.activities -> CollectionDetailType.ACTIVITIES
                    R.id.articles -> CollectionDetailType.ARTICLES
                    R.id.activitiesAndArticles -> CollectionDetailType.ACTIVITIES_ARTICLES
                    else -> CollectionDetailType.ACTIVITIES_ARTICLES // Forcing a default behavior!
                }
                type = selectedType
                onTabChangeListener(selectedType)
            }
        }
        // INVISIBLE rather than GONE keeps the space these views take in the layout.
        viewBindings.apply {
            collectionDescription.visibility =
                if (collectionsType == CollectionsType.EDUCATORS_COLLECTIONS) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            sectionsToggleGroup.visibility =
                if (collectionsType == CollectionsType.EDUCATORS_COLLECTIONS) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
        }
        // The root is a MotionLayout; its start constraint set is changed so the title and the
        // list hang off the badge's bottom, since description and tabs are hidden for this type.
        if (collectionsType == CollectionsType.EDUCATORS_COLLECTIONS) {
            val constrainView = viewBindings.root.getConstraintSet(R.id.start)
            constrainView.connect(viewBindings.collectionTitle.id,
                                  ConstraintSet.BOTTOM,
                                  viewBindings.collectionBadge.id,
                                  ConstraintSet.BOTTOM)
            constrainView.connect(viewBindings.contentList.id,
                                  ConstraintSet.TOP,
                                  viewBindings.collectionBadge.id,
                                  ConstraintSet.BOTTOM)
            viewBindings.root.updateState(R.id.start, constrainView)
        }
    }

    override fun getViewRoot(): View {
        return viewBindings.root
    }

    /**
     * Order matters here: the adapter is replaced first, the loading item is appended after it,
     * and the empty-state test then counts that loading item too.
     */
    override fun updateUi(uiModel: CollectionDetailUiModel) {
        viewBindings.loadingPlaceholder.root.apply {
            visibility = if (uiModel.showLoading) View.VISIBLE else View.GONE
        }
        updateAdapter(uiModel.contentList)
        uiForLoadingOrError(uiModel.showLoading, uiModel.showError)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; without a
        // color the gray resource is used.
        val color = if (uiModel.titleColor != null) {
            Color.parseColor(uiModel.titleColor)
        } else {
            ContextCompat.getColor(context, DEFAULT_BACKGROUND_COLOR)
        }
        // Title color and texts change only when asked, but the badge background below is
        // repainted with the chosen color on every call.
        if (uiModel.updateTexts) {
            collectionDetailColor = color
            viewBindings.collectionTitle.apply {
                this.setTextColor(color)
            }
            collectionName =
                uiModel.collectionTitle.toString()
            viewBindings.collectionTitle.text = uiModel.collectionTitle
            viewBindings.collectionDescription.text = uiModel.collectionDescription
        }
        setCollectionBadgeBackground(color)
        updateCollectionBadge(uiModel.collectionBadge)
        // Appended after update, so the next updateUi replaces the whole list and the indicator
        // disappears with it.
        if (uiModel.showMoreDataAvailableIndicator) {
            viewBindings.contentList.stopScroll()
            contentAdapter?.add(LoadingMoreDataItem)
        }
        // Runs after uiForLoadingOrError, so for the badge this call decides: with loading true
        // and error false the badge first becomes INVISIBLE and then VISIBLE again.
        uiForLoadingError(uiModel.showError)
        showHideSectionTabs(uiModel.tabSections)
        // The empty state is only shown while the list has no items
        val emptyState = uiModel.showEmptyState && contentAdapter?.itemCount == 0
        showEmptyState(emptyState)
    }

    private fun showEmptyState(show: Boolean) {
        with(viewBindings.emptyState) {
            // The title string is formatted with the center name on every call.
            title.text = context.getString(EMPTY_STATE_TITLE, centerName)
            root.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Views are made INVISIBLE, not GONE, so the layout keeps their place while loading or
     * failing.
     */
    private fun uiForLoadingOrError(loading: Boolean, error: Boolean) {
        viewBindings.apply {
            collectionBadge.visibility = if (loading || error) View.INVISIBLE else View.VISIBLE
            contentList.visibility = if (loading || error) View.INVISIBLE else View.VISIBLE
            sectionsToggleGroup.visibility =
                if (loading || error || collectionsType == CollectionsType.EDUCATORS_COLLECTIONS) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun uiForLoadingError(error: Boolean) {
        viewBindings.apply {
            collectionBadge.visibility = if (error) View.INVISIBLE else View.VISIBLE
            collectionTitle.visibility = if (error) View.INVISIBLE else View.VISIBLE
            collectionDescription.visibility =
                if (error || collectionsType == CollectionsType.EDUCATORS_COLLECTIONS) View.INVISIBLE else View.VISIBLE
            errorBanner.root.visibility = if (error) View.VISIBLE else View.GONE
        }
    }

    /**
     * Acts only while no button is checked (-1), so tabs are chosen once from the first non-empty
     * list and later calls leave the user's choice alone; an empty list checks nothing.
     */
    private fun showHideSectionTabs(list: List<CollectionDetailType>) {
        if (viewBindings.sectionsToggleGroup.checkedButtonId == -1) {
            when {
                // With both sections present only the combined button is shown, and every branch
                // of the inner when checks it.
                hasActivitiesAndArticles(list) -> {
                    viewBindings.activitiesAndArticles.visibility = View.VISIBLE
                    viewBindings.activities.visibility = View.GONE
                    viewBindings.articles.visibility = View.GONE
                    // Checking a button fires the toggle listener, which clears the adapter, sets
                    // type and calls onTabChangeListener.
                    list.firstOrNull()?.let { startType ->
                        when (startType) {
                            CollectionDetailType.ACTIVITIES -> R.id.activitiesAndArticles
                            CollectionDetailType.ARTICLES -> R.id.activitiesAndArticles
                            CollectionDetailType.ACTIVITIES_ARTICLES -> R.id.activitiesAndArticles
                            else -> R.id.activitiesAndArticles
                        }
                    }?.let { resourceId -> viewBindings.sectionsToggleGroup.check(resourceId) }
                }
                else -> {
                    viewBindings.activitiesAndArticles.visibility = View.GONE
                    viewBindings.activities.visibility = if (list.contains(
                            CollectionDetailType.ACTIVITIES
                        )
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    viewBindings.articles.visibility = if (list.contains(
                            CollectionDetailType.ARTICLES
                        )
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // Example: list [ARTICLES] shows only the articles button and checks it, so
                    // type becomes ARTICLES; any other first entry falls to R.id.activities.
                    list.firstOrNull()?.let { startType ->
                        when (startType) {
                            CollectionDetailType.ACTIVITIES -> R.id.activities
                            CollectionDetailType.ARTICLES -> R.id.articles
                            CollectionDetailType.ACTIVITIES_ARTICLES -> R.id.activitiesAndArticles
                            else -> R.id.activities
                        }
                    }?.let { resourceId -> viewBindings.sectionsToggleGroup.check(resourceId) }
                }
            }
        }
    }

    /**
     * Needs both single types; a list holding only ACTIVITIES_ARTICLES returns false.
     */
    private fun hasActivitiesAndArticles(list: List<CollectionDetailType>): Boolean {
        return list.contains(CollectionDetailType.ACTIVITIES) && list.contains(CollectionDetailType.ARTICLES)
    }

    /**
     * Same field as the internal onLoadMoreItemsListener property; the scroll listener reads it on
     * each call, so replacing it takes effect at once.
     */
    fun setOnLoadMoreItemsListener(listener: (Int) -> Unit) {
        onLoadMoreItemsListener = listener
    }

    /**
     * Stored only; items already in the list keep the lambda they were built with.
     */
    fun setOnActivityOpenRequested(listener: (itemId: Int, area: CyvafenArea, isCustom: Boolean) -> Unit) {
        onActivityOpenRequested = listener
    }

    fun setOnCustomActivityOpenRequested(listener: (customActivityId: Int, area: CyvafenArea) -> Unit) {
        onCustomActivityOpenRequested = listener
    }

    fun setOnArticleOpenRequested(listener: (itemId: Int) -> Unit) {
        onArticleOpenRequested = listener
    }

    fun setOnProductOpenRequested(listener: (String, String, String) -> Unit) {
        onProductOpenRequested = listener
    }

    fun setOnSearchBarClickListener(listener: () -> Unit) {
        onSearchBarClick = listener
    }

    fun setOnRetryRequested(listener: () -> Unit) {
        onRetryRequested = listener
    }

    fun setOnBackClickedListener(listener: () -> Unit) {
        onBackClickedListener = listener
    }

    fun setOnTabChangeListener(listener: (type: CollectionDetailType) -> Unit) {
        onTabChangeListener = listener
    }

    fun setOnPartnerRealStateClick(listener: (state: ExploreContent.PartnerRealState) -> Unit) {
        onPartnerStateClickListener = listener
    }

    /**
     * Items are removed before the adapter is dropped; the RecyclerView's own adapter property is
     * not changed here.
     */
    override fun clear() {
        viewBindings.contentList.removeAllViews()
        contentAdapter?.clear()
        contentAdapter = null
    }

    /**
     * Maps and adds separators before handing the whole list to Groupie's update, which replaces
     * the previous contents.
     */
    private fun updateAdapter(collection: Collection<ExploreContent>) {
        contentAdapter?.update(getGroupieItemList(collection))
    }

    /**
     * A new oval drawable is created on each call, filled with the given color.
     */
    private fun setCollectionBadgeBackground(i: Int) {
        viewBindings.collectionBadge.apply {
            val badgeBackgroundDrawable = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(i)
            }
            background = badgeBackgroundDrawable
        }
    }

    /**
     * Anything null, empty or without "http" loads the bundled illustration; RESOURCE disk caching
     * stores the cropped, circle-cropped result.
     */
    private fun updateCollectionBadge(s: String?) {
        Glide
            .with(context)
            .load(
                if (!s.isNullOrEmpty() && s.contains("http")) s else DEFAULT_COLLECTION_BADGE
            )
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .apply(RequestOptions.centerCropTransform().circleCrop())
            .into(viewBindings.collectionBadge)
    }

    /**
     * The when has no else, so each ExploreContent subtype needs its own branch; slideshows reuse
     * the article callback, and only custom activities get the bus, scheduler and shared
     * disposable.
     */
    private fun getGroupieItemList(collection: Collection<ExploreContent>): Collection<BindableItem<out ViewBinding>> =
        collection.map {
            when (it) {
                is ExploreContent.CustomActivity -> ExploreListCustomActivityItem(
                    it,
                    completedBus,
                    schedulerProvider,
                    disposable,
                    onCustomActivityOpenRequested
                )
                is ExploreContent.Activity -> ExploreListActivityItem(
                    it,
                    onActivityOpenRequested
                )
                is ExploreContent.Article -> ExploreListArticleItem(
                    it,
                    onArticleOpenRequested
                )
                is ExploreContent.Slideshow -> ExploreListSlideshowItem(
                    it,
                    onArticleOpenRequested
                )
                is ExploreContent.Product -> ExploreProductItem(
                    it,
                    onProductOpenRequested
                )
                is ExploreContent.PartnerRealState -> ExplorePartnerStateItem(
                    it,
                    onPartnerStateClickListener
                )
            }
        }.addSeparatorsToList()

    /**
     * Adds a separator after each item unless type is PRODUCTS, then drops a trailing one;
     * example: [A, B, C] becomes A, S, B, S, C, and an empty input stays empty.
     */
    private fun Collection<BindableItem<out ViewBinding>>.addSeparatorsToList(): Collection<BindableItem<out ViewBinding>> {
        val list = mutableListOf<BindableItem<out ViewBinding>>()
        forEach {
            list.add(it)
            if (type != CollectionDetailType.PRODUCTS) {
                list.add(SeparatorItem)
            }
        }
        // Guarded by size so an empty list skips the removal.
        if (list.size > 0 && list[list.size - 1] is SeparatorItem) list.removeAt(list.size - 1)
        return list
    }

    /**
     * Resource ids only; colors are resolved through the context where used.
     */
    companion object {
        private val EMPTY_STATE_TITLE = R.string.catalog_home_collection_empty_state_title
        private val DEFAULT_BACKGROUND_COLOR = color.cyvafenGray
        private val DEFAULT_COLLECTION_BADGE = R.drawable.catalog_default_custom_collection_illustration
    }
}
