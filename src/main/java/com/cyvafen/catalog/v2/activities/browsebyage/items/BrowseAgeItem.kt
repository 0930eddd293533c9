/*
 * Renders one age range as a list row whose title is the range text, and reports a tap as a
 * BrowseByAgeCardClick event carrying that range. Each bind replaces its earlier click
 * subscription in the shared composite, and unbind removes it, so a row holds at most one live
 * click subscription.
 */
package com.cyvafen.catalog.v2.activities.browsebyage.items

import android.view.View

import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemBrowseAgeBinding
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

internal class BrowseAgeItem(
    private val data: AgeRange,
    private val disposable: CompositeDisposable,
    private val uiEventListener: (UiEvent) -> Unit
) : BindableItem<CatalogItemBrowseAgeBinding>() {
    /**
     * Holds only the subscription from the latest bind, and is null while the row is unbound.
     */
    private var clickDisposable: Disposable? = null

    /**
     * The row id comes from the range's id, but isSameAs compares the whole data with ==, so
     * ranges that share an id but differ in other fields do not match.
     */
    override fun getId(): Long = data.id.toLong()

    override fun isSameAs(other: Item<*>): Boolean =
        other is BrowseAgeItem && other.data == data

    override fun bind(viewBinding: CatalogItemBrowseAgeBinding, position: Int) {
        viewBinding.tvTitle.text = data.range

        // The click subscription goes into the shared disposable; it is removed again when the
        // row is rebound or unbound, or when the owner of that disposable clears it.
        clickDisposable?.let { disposable.remove(it) }
        clickDisposable = viewBinding.root.click()
            .subscribe { uiEventListener(UiEvent.BrowseByAgeCardClick(data)) }
            .addTo(disposable)
    }

    override fun unbind(viewHolder: GroupieViewHolder<CatalogItemBrowseAgeBinding>) {
        // Removing a subscription from a CompositeDisposable also disposes it, so a recycled view
        // stops sending events for this range.
        clickDisposable?.let { disposable.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    override fun getLayout(): Int = R.layout.catalog_item_browse_age

    override fun initializeViewBinding(view: View): CatalogItemBrowseAgeBinding =
        CatalogItemBrowseAgeBinding.bind(view)
}
