/*
 * Renders one interest as a Groupie list row that shows its name and reports taps as
 * UiEvent.OnInterestClicked with the interest id. Tap subscriptions go into a CompositeDisposable
 * owned by the caller. The item keeps a handle to its latest subscription, so rebinding or
 * unbinding removes that one first and each item has at most one live subscription.
 */
package com.cyvafen.catalog.v2.classes.browsebyinterests.item

import android.view.View

import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemInterestBinding
import com.cyvafen.catalog.v2.classes.browsebyinterests.state.UiEvent
import com.cyvafen.model.catalog.v2.CollectionByInterest
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import com.xwray.groupie.viewbinding.GroupieViewHolder

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class ItemInterest(
        private val data: CollectionByInterest,
        private val disposables: CompositeDisposable,
        private val onUiEventListener: (UiEvent) -> Unit,
) : BindableItem<CatalogItemInterestBinding>() {

    private var clickDisposable: Disposable? = null

    override fun isSameAs(other: Item<*>): Boolean {
        return other is ItemInterest && other.data == data
    }

    /**
     * The interest's Int id is widened to Long so the adapter can track this row across list
     * updates.
     */
    override fun getId(): Long {
        return data.id.toLong()

    }

    override fun bind(viewBinding: CatalogItemInterestBinding, position: Int) {
        // Today's interest card (catalog_item_interest) holds only the title, so the
        // illustration is not shown.
        viewBinding.tvTitle.text = data.name
        // Each bind adds a click subscription to the shared composite, and it stays active until
        // the item is unbound or that composite is cleared or disposed.
        clickDisposable?.let { disposables.remove(it) }
        // The stored handle lets the next bind or unbind remove exactly this subscription.
        // CompositeDisposable.remove also disposes it, so the old listener stops firing.
        clickDisposable = viewBinding.root.click()
                .subscribe {
                    onUiEventListener.invoke(UiEvent.OnInterestClicked(data.id))
                }.addTo(disposables)
    }

    override fun unbind(viewHolder: GroupieViewHolder<CatalogItemInterestBinding>) {
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        // The subscription is removed before Groupie's own unbind runs, so no tap on the released
        // view reaches the listener.
        super.unbind(viewHolder)
    }

    override fun getLayout(): Int {
        return R.layout.catalog_item_interest
    }

    override fun initializeViewBinding(view: View): CatalogItemInterestBinding {
        return CatalogItemInterestBinding.bind(view)
    }
}
