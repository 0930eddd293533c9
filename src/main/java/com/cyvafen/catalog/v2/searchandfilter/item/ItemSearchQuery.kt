/*
 * Displays one search query as a chip, and a click on the chip asks to remove that query. Bind
 * sets the chip text through CatalogSearchHelper and subscribes to clicks on the chip root. That
 * subscription is registered in the CompositeDisposable shared with the carousel. Unbind takes the
 * subscription out again, so a detached chip stops sending remove events.
 */
package com.cyvafen.catalog.v2.searchandfilter.item

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemQueryChipV2Binding
import com.cyvafen.catalog.v2.searchandfilter.helper.CatalogSearchHelper
import com.cyvafen.catalog.v2.searchandfilter.searchresult.query.SearchQuery
import com.cyvafen.catalog.v2.searchandfilter.searchresult.state.UiEvent
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Responsible for displaying the tag
 * */
class ItemSearchQuery(
    private val query: SearchQuery,
    private val disposables: CompositeDisposable,
    private val helper: CatalogSearchHelper,
    private val uiEventListener: (UiEvent) -> Unit
) : BindableItem<CatalogItemQueryChipV2Binding>() {

    /**
     * Holds the subscription from the latest bind. It is null before the first bind and after
     * unbind.
     */
    private var clickDisposable: Disposable? = null

    /**
     * The id equals the query's hashCode, so two content-type filters with the same type share an
     * id. Reference-equal query types get an id tied to the instance.
     */
    override fun getId(): Long = query.hashCode().toLong()

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is ItemSearchQuery) return false
        return other.query == query
    }

    override fun bind(viewBinding: CatalogItemQueryChipV2Binding, position: Int) {
        viewBinding.queryTv.text =
            helper.getDisplayTextBasedOnQueryType(query, viewBinding.root.context)

        // Each bind adds one subscription to the shared composite. It is removed on rebind or unbind,
        // or when the owner clears or disposes that composite.
        clickDisposable?.let { disposables.remove(it) }
        // remove() also disposes the previous subscription, not just drops it from the composite,
        // so the old click handler stops emitting.
        clickDisposable = viewBinding.root.clicks().subscribe {
            uiEventListener(UiEvent.OnRemoveTagClick(query))
        }.addTo(disposables)
    }

    override fun unbind(viewHolder: GroupieViewHolder<CatalogItemQueryChipV2Binding>) {
        // Removing the subscription disposes it, so clicks on the recycled view no longer report
        // this query.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    override fun getLayout(): Int = R.layout.catalog_item_query_chip_v2

    override fun initializeViewBinding(view: View): CatalogItemQueryChipV2Binding =
        CatalogItemQueryChipV2Binding.bind(view)
}
