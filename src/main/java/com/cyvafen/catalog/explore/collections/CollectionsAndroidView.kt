/*
 * Builds and drives the collections screen: it inflates the layout and wires the back button,
 * error banner, age-range chips and an infinite-scroll listener, so that user input reaches the
 * screen logic as UiAction values through one replaceable callback. Rendering flows the other way:
 * updateUi takes a CollectionsUiModel, toggles the error and loading views, rebuilds the Groupie
 * item list, appends optional footers and decides the empty state. Every Rx subscription goes into
 * the caller's CompositeDisposable, so disposing it is left to the caller. Items capture the
 * callback when they are built, so setOnUiAction should be called before the first updateUi.
 */
package com.cyvafen.catalog.explore.collections

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.cyvafen.baseandroid.infinitescrolllistener.InfiniteScrollListener
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogCollectionsHomeBinding
import com.cyvafen.catalog.explore.collections.holder.CollectionItem
import com.cyvafen.catalog.explore.collections.holder.LoadMoreItem
import com.cyvafen.catalog.explore.collections.holder.PartnerCollectionItem
import com.cyvafen.catalog.explore.collections.holder.SeparatorItem
import com.cyvafen.catalog.explore.collections.state.UiAction
import com.cyvafen.catalog.explore.home.CollectionsType
import com.cyvafen.catalog.explore.listitems.LoadingMoreDataItem
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.collections.Collection
import com.cyvafen.model.collections.CustomCollection
import com.cyvafen.model.collections.FeaturedCollection
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.R.style
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.extensions.android.view.setTextAppearanceCompat
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class CollectionsAndroidView(
    private val inflater: LayoutInflater,
    private val parent: ViewGroup?,
    private val babyPrefs: IBabyPrefs,
    private val centerName: String,
    private val disposables: CompositeDisposable,
    private val collectionsType: CollectionsType,
    private val userExperienceHelper: UserExperienceHelper
) : CollectionsView {

    /**
     * The binding is inflated without attaching to parent; the host adds getViewRoot to the
     * hierarchy.
     */
    private val viewBindings: CatalogCollectionsHomeBinding =
        CatalogCollectionsHomeBinding.inflate(inflater, parent, false)
    private val context: Context = viewBindings.root.context

    /**
     * Starts as a no-op, so actions raised before setOnUiAction are dropped.
     */
    private var onUiAction: (UiAction) -> Unit = {}

    /**
     * Lazy so that it is built on its first use in init, after the binding exists; the cast fails
     * unless the list's layout manager is a LinearLayoutManager.
     */
    private val scrollListener by lazy {
        object : InfiniteScrollListener(
            viewBindings.collectionList.layoutManager as LinearLayoutManager,
            VISIBLE_THRESHOLD
        ) {
            override fun onLoadMore(position: Int) {
                onUiAction.invoke(UiAction.LoadMoreCollections)
            }
        }
    }

    /**
     * Nullable only so that clear can release it; later calls reach it through safe calls and do
     * nothing.
     */
    private var contentAdapter: GroupieAdapter? = GroupieAdapter()

    init {
        viewBindings.collectionList.adapter = contentAdapter
        viewBindings.collectionList.addOnScrollListener(scrollListener)

        viewBindings.backButton.clicks()
            .subscribe {
                onUiAction.invoke(UiAction.BackClick)
            }
            .addTo(disposables)

        // The empty-state title is filled with the center name once here, because it never changes
        // for this view.
        viewBindings.collectionsEmptyState.title.text = context
            .getString(EMPTY_COLLECTION_TITLE, centerName)

        // Age-range chips are offered only on the all-collections screen, although they are built
        // for every type.
        viewBindings.babyAgeRangesContainer.isVisible = collectionsType == CollectionsType.ALL_COLLECTIONS
        viewBindings.collectionTitle.text = getCollectionsTitle()
        viewBindings.collectionHomeErrorBanner.button.setOnClickListener {
            onUiAction.invoke(UiAction.ReloadData)
        }
        buildAgeRangeChipGroup()
    }

    override fun getViewRoot(): View = viewBindings.root

    private fun buildAgeRangeChipGroup() {
        BabyAgeRanges.getBabyAgeRangesList().forEachIndexed() { index, ageRange ->
            val chip = Chip(context).apply {
                text = context.getString(ageRange.title)
                // The id is the chip's index in the age-range list, and the subscriber below looks
                // the range up again by that same index.
                id = index
                isCheckable = true
                checkedIcon = null
                setTextAppearanceCompat(context, PROXIMA_NOVA_BOLD)
                chipBackgroundColor = AppCompatResources.getColorStateList(
                    context,
                    BABY_AGE_RANGE_CHIP_BACKGROUND_COLOR
                )
                setTextColor(AppCompatResources.getColorStateList(context, BABY_AGE_RANGE_CHIP_TEXT_COLOR))
                // throttleFirst lets the first change through and drops any others within 800 ms;
                // changes at 0 ms and 500 ms give one event, and one at 900 ms passes. Unchecking
                // emits false and is ignored, so only a newly checked chip changes the range.
                checkedChanges()
                    .throttleFirst(CHANGE_AGE_RANGE_DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
                    .subscribe {
                        if (it) {
                            changeBabyAgeRange(BabyAgeRanges.getBabyAgeRangesList()[index])
                        }
                    }
                    .addTo(disposables)
            }

            // checks the chip that represents the current baby's age
            if (BabyAgeRanges.babyAgeIsInRange(babyPrefs.babyDevAgeInMonths, ageRange)) {
                // performClick toggles the checkable chip to checked.
                chip.performClick()
            }
            viewBindings.babyAgeRangesContainer.addView(chip)
        }
    }

    /**
     * Sends the new range to the screen logic, then empties the list and resets the scroll
     * listener, so results from the old range disappear at once and paging restarts for the new
     * one.
     */
    private fun changeBabyAgeRange(newBabyAgeRange: BabyAgeRange) {
        onUiAction.invoke(UiAction.OnChangeBabyAgeRange(newBabyAgeRange))
        contentAdapter?.clear()
        scrollListener.resetAll()
    }

    override fun updateUi(uiModel: CollectionsUiModel) {
        with(uiModel) {
            viewBindings.collectionHomeErrorBanner.root.isVisible = error
            viewBindings.collectionHomeLoadingPlaceholder.root.isVisible = loading

            // update replaces the whole item list, so footers added by an earlier call are dropped
            // before being added again below.
            updateAdapter(collections, featureCollections, customCollections)

            if (showLoadMoreButton) {
                // The load-more item goes after the content, and the list is scrolled back to the
                // top.
                contentAdapter?.add(LoadMoreItem(onUiAction, disposables))
                viewBindings.collectionList.scrollToPosition(0)
            }

            if (showMoreDataAvailableIndicator) {
                contentAdapter?.add(LoadingMoreDataItem)
            }

            // The count is taken after the footers are added, so a footer keeps the empty state
            // hidden. After clear the count is null, null == 0 is false, and the empty state stays
            // hidden.
            showEmptyState(contentAdapter?.itemCount == 0 && !loading && !error)
        }
    }

    fun setOnUiAction(listener: (UiAction) -> Unit) {
        onUiAction = listener
    }

    /**
     * After this the view no longer renders items; later updateUi calls still toggle the banner
     * and placeholder views.
     */
    override fun clear() {
        viewBindings.collectionList.removeAllViews()
        contentAdapter?.clear()
        contentAdapter = null
    }

    private fun updateAdapter(
        collections: List<Collection>,
        featuredCollections: List<FeaturedCollection>,
        customCollections: List<CustomCollection>
    ) {
        val items = mutableListOf<Item<*>>()

        // Only the recommended screen shows featured partner items, followed by a separator. With
        // 2 featured, 3 regular and 1 custom, the list holds 7 items, with the separator at index
        // 2.
        if (collectionsType == CollectionsType.RECOMMENDED_COLLECTIONS) {
            items.addAll(getPartnerCollectionGroupieItems(featuredCollections))
            items.add(SeparatorItem)
        }

        items.addAll(getCollectionGroupieItems(collections))
        items.addAll(getCustomCollectionGroupieItems(customCollections))

        contentAdapter?.update(items)
    }

    private fun showEmptyState(hasToShow: Boolean) {
        viewBindings.collectionsEmptyState.root.isVisible = hasToShow
    }

    /**
     * Regular and custom collections share CollectionItem; the flag and the differing source
     * fields tell them apart.
     */
    private fun getCollectionGroupieItems(collections: List<Collection>): List<CollectionItem> {
        return collections.map {
            CollectionItem(
                collectionName = it.title,
                backgroundColor = it.cardColor,
                collectionId = it.id,
                collectionBadgeImage = it.image,
                onUiActionListener = onUiAction,
                disposables = disposables,
                isCustomCollection = false
            )
        }
    }

    private fun getCustomCollectionGroupieItems(customCollections: List<CustomCollection>): List<CollectionItem> {
        return customCollections.map {
            CollectionItem(
                collectionName = it.name,
                backgroundColor = it.colorHex,
                collectionId = it.id,
                collectionBadgeImage = it.imageUrl,
                onUiActionListener = onUiAction,
                disposables = disposables,
                isCustomCollection = true
            )
        }
    }

    private fun getPartnerCollectionGroupieItems(featuredCollections: List<FeaturedCollection>): List<PartnerCollectionItem> {
        return featuredCollections.map {
            PartnerCollectionItem(
                collection = it,
                onUiActionListener = onUiAction,
                disposables = disposables
            )
        }
    }

    /**
     * For educators, the title names the center only for classroom babies or premium users, and
     * falls back to a generic title otherwise.
     */
    private fun getCollectionsTitle(): String {
        return when (collectionsType) {
            CollectionsType.ALL_COLLECTIONS -> context.getString(ALL_COLLECTIONS_TITLE)
            CollectionsType.RECOMMENDED_COLLECTIONS -> getRecommendedCollectionsTitle()
            CollectionsType.EDUCATORS_COLLECTIONS ->
                if (babyPrefs.isClassroomsBaby || userExperienceHelper.isLearnPremiumUser) {
                    context.getString(CENTER_CUSTOM_COLLECTIONS_TITLE, centerName)
                } else {
                    context.getString(CUSTOM_COLLECTIONS_TITLE)
                }
        }
    }

    /**
     * The string is filled with the baby's name first and then passed to TextFormatter together
     * with the baby's gender.
     */
    private fun getRecommendedCollectionsTitle(): String {
        return TextFormatter
            .from(context, context.getString(RECOMMENDED_COLLECTIONS_TITLE, babyPrefs.babyName))
            .setGender(babyPrefs.babyGender)
            .format()
    }

    companion object {
        /**
         * Passed to InfiniteScrollListener together with the layout manager.
         */
        private const val VISIBLE_THRESHOLD = 10
        /**
         * Used as the throttleFirst window, in milliseconds.
         */
        private const val CHANGE_AGE_RANGE_DEBOUNCE_TIME = 800L
        private val CUSTOM_COLLECTIONS_TITLE = R.string.catalog_home_collections_custom_collections_title
        private val RECOMMENDED_COLLECTIONS_TITLE = R.string.catalog_home_collections_recommended_title
        private val ALL_COLLECTIONS_TITLE = R.string.catalog_home_collections_all_collections_title
        private val CENTER_CUSTOM_COLLECTIONS_TITLE = R.string.catalog_collections_center_custom_collections_title
        private val BABY_AGE_RANGE_CHIP_BACKGROUND_COLOR = R.color.catalog_chip_baby_age_range_background_color
        private val BABY_AGE_RANGE_CHIP_TEXT_COLOR = R.color.catalog_chip_baby_age_range_text_color
        private val PROXIMA_NOVA_BOLD = style.Proxima_Nova_Bold
        private val EMPTY_COLLECTION_TITLE = R.string.catalog_home_empty_state_title
    }
}
