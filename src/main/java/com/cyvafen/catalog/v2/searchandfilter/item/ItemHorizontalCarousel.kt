/*
 * Shows the active search queries as a horizontal row of removable chips inside an outer list.
 * Each bind turns the queries into ItemSearchQuery chips and gives them to one Section held by one
 * GroupieAdapter, then sets that adapter on the inner RecyclerView. The section and adapter are
 * created on the first bind and reused after that. The shared disposables and the listener are
 * passed on to every chip.
 */
package com.cyvafen.catalog.v2.searchandfilter.item

import android.view.View
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogSearchListItemBinding
import com.cyvafen.catalog.v2.searchandfilter.helper.CatalogSearchHelper
import com.cyvafen.catalog.v2.searchandfilter.searchresult.query.SearchQuery
import com.cyvafen.catalog.v2.searchandfilter.searchresult.state.UiEvent
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Responsible for displaying the search queries that the user can remove
 * */
class ItemHorizontalCarousel(
    private val queries: List<SearchQuery>,
    private val disposables: CompositeDisposable,
    private val helper: CatalogSearchHelper,
    private val uiEventListener: (UiEvent) -> Unit
) : BindableItem<CatalogSearchListItemBinding>() {

    private var section: Section? = null
    private var adapter: GroupieAdapter? = null

    /**
     * The id comes from the list's hashCode, which combines each query's hashCode. For query types
     * that keep reference equality, that hash depends on the instances, not on their values.
     */
    override fun getId(): Long = queries.hashCode().toLong()

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is ItemHorizontalCarousel) return false
        return other.queries == queries
    }

    override fun bind(viewBinding: CatalogSearchListItemBinding, position: Int) = bindItems(viewBinding)

    private fun bindItems(binding: CatalogSearchListItemBinding) {
        if (section.isNull())
            section = Section()

        if (adapter.isNull()) {
            val groupieAdapter = GroupieAdapter()
            adapter = groupieAdapter
            // The section is added only when the adapter is created, so it is never attached to
            // the adapter twice.
            groupieAdapter.add(section!!)
        }


        // Section.update diffs the new chips against the previous ones by id and isSameAs, so
        // chips for unchanged queries keep their views.
        section?.update(queries.map { ItemSearchQuery(it, disposables, helper, uiEventListener) })

        binding.carouselRv.adapter = adapter
    }

    override fun getLayout(): Int = R.layout.catalog_search_list_item

    override fun initializeViewBinding(view: View): CatalogSearchListItemBinding =
        CatalogSearchListItemBinding.bind(view)
}
