/*
 * Shows one interest collection as an illustration and a name, and turns a click on the row into
 * BrowseByInterestDetailsClick carrying the collection id. The item keeps a handle to its own
 * click subscription so that bind and unbind can take it back out of the shared composite, which
 * leaves at most one live subscription per item.
 */
package com.cyvafen.catalog.v2.item

import android.view.View
import com.bumptech.glide.Glide
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogClassesItemInterestBinding
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.model.catalog.v2.CollectionByInterest
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

internal class ItemBabyInterest(
    private val data: CollectionByInterest,
    private val disposables: CompositeDisposable,
    private val onUiEventListener: (UiEvent) -> Unit,
) : BindableItem<CatalogClassesItemInterestBinding>() {

    private var clickDisposable: Disposable? = null

    /**
     * Groupie identifies the row by the collection id, while isSameAs below counts two items as
     * the same only when their whole data objects are equal.
     */
    override fun getId(): Long = data.id.toLong()

    override fun isSameAs(other: Item<*>): Boolean {
        return other is ItemBabyInterest && other.data == data
    }

    override fun bind(viewBinding: CatalogClassesItemInterestBinding, position: Int) {
        // illustrationX3 must be non-null here, or the !! throws.
        Glide.with(viewBinding.root.context)
            .load(data.illustrationX3!!)
            .fitCenter()
            .into(viewBinding.ivImage)
        viewBinding.tvTitle.text = data.name
        // Each bind replaces this item's subscription in the shared composite, and clearing that
        // composite stops these click events.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = viewBinding.root.click().subscribe {
            onUiEventListener(UiEvent.BrowseByInterestDetailsClick(data.id))
        }.addTo(disposables)
    }

    /**
     * Removing the subscription from the composite also disposes it, so a recycled view stops
     * reporting clicks for this item.
     */
    override fun unbind(viewHolder: GroupieViewHolder<CatalogClassesItemInterestBinding>) {
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    override fun getLayout(): Int = R.layout.catalog_classes_item_interest

    override fun initializeViewBinding(view: View): CatalogClassesItemInterestBinding = CatalogClassesItemInterestBinding.bind(view)

    companion object
}
