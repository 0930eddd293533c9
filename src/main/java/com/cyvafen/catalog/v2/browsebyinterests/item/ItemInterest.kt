/*
 * Shows one interest category as a Groupie list card with its name, and turns taps on the card
 * into an OnInterestCategoryClick event carrying the category id. Click subscriptions live in a
 * CompositeDisposable handed in by the owner, so it can dispose every card's subscription at once.
 * The card also keeps its own handle, so bind and unbind remove only its subscription.
 */
package com.cyvafen.catalog.v2.browsebyinterests.item

import android.view.View
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemInterestBinding
import com.cyvafen.catalog.v2.browsebyinterests.state.UiEvent
import com.cyvafen.model.catalog.v2.InterestCategories
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class ItemInterest(
    private val category: InterestCategories.Category,
    private val disposables: CompositeDisposable,
    private val onUiEventListener: (uiEvent: UiEvent) -> Unit
) : BindableItem<CatalogItemInterestBinding>() {
    /**
     * Handle to this card's current click subscription. It is null before the first bind and after
     * unbind.
     */
    private var clickDisposable: Disposable? = null

    /**
     * Stable id taken from the category id, widened from Int to Long (id 7 gives 7L), so the
     * adapter can match this card across list updates.
     */
    override fun getId() = category.id.toLong()

    /**
     * Counts as the same item only when the other item is also an ItemInterest whose category
     * compares equal with ==.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is ItemInterest
                && other.category == category

    override fun bind(viewBinding: CatalogItemInterestBinding, position: Int) {
        with(viewBinding) {
            tvTitle.text = category.name
            // Each bind replaces this card's click subscription in the shared composite.
            clickDisposable?.let { disposables.remove(it) }
            // Each emission from the root view's click stream sends this card's category id to the
            // listener.
            clickDisposable = root.click().subscribe {
                onUiEventListener.invoke(UiEvent.OnInterestCategoryClick(category.id))
            }.addTo(disposables)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<CatalogItemInterestBinding>) {
        // CompositeDisposable.remove also disposes the subscription, so a recycled view stops
        // sending this card's events.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    override fun getLayout() = R.layout.catalog_item_interest

    override fun initializeViewBinding(view: View) = CatalogItemInterestBinding.bind(view)
}
