/*
 * Builds the explore home screen as a two-column grid list that is filled once, when the view is
 * constructed. It holds a search bar, a title, recommended, educators and all-collections rows.
 * Each row gets the same CompositeDisposable and a callback that forwards UiAction values to the
 * listener passed to setOnUiAction. clear() empties the list and drops the adapter, so later
 * adapter calls do nothing.
 */
package com.cyvafen.catalog.explore.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogExploreHomeBinding
import com.cyvafen.catalog.explore.home.holder.AllCollectionsItem
import com.cyvafen.catalog.explore.home.holder.EducatorsCollectionsItem
import com.cyvafen.catalog.explore.home.holder.HomeSearchBarItem
import com.cyvafen.catalog.explore.home.holder.RecommendedCollectionsItem
import com.cyvafen.catalog.explore.home.holder.TitleItem
import com.cyvafen.catalog.explore.home.state.UiAction
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class ExploreHomeAndroidView(
    private val inflater: LayoutInflater,
    private val parent: ViewGroup?,
    private val babyPrefs: IBabyPrefs,
    private val classroomsPrefs: IClassroomsPrefs,
    private val disposable: CompositeDisposable,
    private val userExperienceHelper: UserExperienceHelper
) : ExploreHomeView {

    /**
     * The `!!` throws at construction if parent is null.
     */
    private val viewBindings = CatalogExploreHomeBinding.inflate(inflater, parent!!, false)
    private val context = viewBindings.root.context

    /**
     * Starts as a no-op, so actions sent before setOnUiAction is called are dropped.
     */
    private var onUiAction: ((UiAction) -> Unit) = { }

    private var contentAdapter: GroupieAdapter? = null

    init {
        contentAdapter = GroupieAdapter()
        viewBindings.collectionList.adapter = contentAdapter
        // The grid has 2 spans. Groupie's spanSizeLookup lets each item choose its own width, such
        // as 1 or 2 columns.
        viewBindings.collectionList.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = contentAdapter?.spanSizeLookup
        }

        contentAdapter?.addAll(getListItems())
    }

    override val viewRoot: View get() = viewBindings.root

    fun setOnUiAction(listener: ((UiAction) -> Unit)) {
        onUiAction = listener
    }

    private fun getListItems(): List<Item<out GroupieViewHolder>> {
        val items = listOf(
            HomeSearchBarItem({ onUiAction(it) }, disposable),
            TitleItem(EXPLORE_COLLECTIONS_TITLE),
            RecommendedCollectionsItem(babyPrefs.babyName, babyPrefs.babyGender, { onUiAction(it) }, disposable),
            EducatorsCollectionsItem(userExperienceHelper, classroomsPrefs, { onUiAction(it) }, disposable),
            AllCollectionsItem({ onUiAction(it) }, disposable)
        )

        return items
    }

    override fun clear() {
        viewBindings.collectionList.removeAllViews()
        contentAdapter?.clear()
        contentAdapter = null
    }

    companion object {
        private val EXPLORE_COLLECTIONS_TITLE = R.string.catalog_home_explore_collections
    }
}
