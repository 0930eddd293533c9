/*
 * Shows one center as a card with its color, rounded thumbnail and name, and turns a tap on the
 * card into a center-click event carrying the center's id. The click subscription is kept in a
 * field so that bind and unbind can take it back out of the container shared with the caller.
 */
package com.cyvafen.catalog.v2.classes.browsebycenter.item

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemCenterBinding
import com.cyvafen.catalog.v2.classes.browsebycenter.state.UiEvent
import com.cyvafen.model.collections.CustomCollection
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.validateBackgroundColor
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Groupie card for one center. Click subscriptions go into the caller's shared disposables and
 * are removed from them when the card is rebound or unbound.
 */
internal class ItemCenter(
        private val data: CustomCollection,
        private val disposables: CompositeDisposable,
        private val onUiEventListener: (UiEvent) -> Unit
) : BindableItem<CatalogItemCenterBinding>() {
    /**
     * Set by each bind and cleared by unbind; it is the handle used to remove this card's listener
     * from the shared container.
     */
    private var clickDisposable: Disposable? = null

    override fun getId(): Long = data.id.toLong()

    /**
     * Identity needs the whole data to be equal, not just the id, so a center whose fields change
     * counts as a new item in Groupie's diff.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is ItemCenter && other.data == data

    override fun bind(viewBinding: CatalogItemCenterBinding, position: Int) {
        with(viewBinding) {
            cvCardBg.validateBackgroundColor(data.colorHex)
            // RoundedCorners takes its radius in pixels, so the rounding does not scale with
            // screen density.
            Glide.with(root.context)
                    .load(data.imageUrl)
                    .transform(RoundedCorners(36))
                    .into(ivThumbnail)
            tvTitle.text = data.name
            // Each bind replaces this card's click subscription in the shared disposables.
            clickDisposable?.let { disposables.remove(it) }
            // CompositeDisposable.remove also disposes what it removes, so the previous listener
            // stops before the new one is attached.
            clickDisposable = root.click()
                    .subscribe { onUiEventListener.invoke(UiEvent.OnCenterClicked(data.id)) }
                    .addTo(disposables)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<CatalogItemCenterBinding>) {
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        // The listener is removed and disposed before Groupie's own unbind runs, and the field is
        // cleared so a later bind finds nothing stale to remove.
        super.unbind(viewHolder)
    }

    override fun getLayout(): Int = R.layout.catalog_item_center

    override fun initializeViewBinding(view: View): CatalogItemCenterBinding = CatalogItemCenterBinding.bind(view)
}
