/*
 * Shows one age range as a tappable card in a Groupie list and reports each tap as a
 * BrowseByAgeCardClick event that carries the whole AgeRange. The tap subscription is added to a
 * CompositeDisposable owned by the caller, and the item keeps a handle to it. Each bind replaces
 * the previous subscription, and unbind drops it, so a recycled row never fires for an earlier
 * item.
 */
package com.cyvafen.catalog.v2.activities.browsebyage.items

import android.view.View
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemCollectionBrowseAgeBinding
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class BrowseAgeItemCollection(
    private val data: AgeRange,
    private val disposable: CompositeDisposable,
    private val uiEventListener: (UiEvent) -> Unit
) : BindableItem<CatalogItemCollectionBrowseAgeBinding>() {

    /**
     * The live tap subscription for this row. It is null before the first bind and after unbind.
     */
    private var clickDisposable: Disposable? = null

    override fun getId(): Long = data.id.toLong()

    /**
     * The diff treats two rows as the same item only when their AgeRange values are equal, not
     * just their ids.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is BrowseAgeItemCollection && other.data == data

    override fun bind(viewBinding: CatalogItemCollectionBrowseAgeBinding, position: Int) {
        viewBinding.tvTitle.text = data.range

        // The subscription belongs to the shared disposable passed in; it is removed again when the
        // row is rebound or unbound, or when that disposable is cleared.
        clickDisposable?.let { disposable.remove(it) }
        clickDisposable = viewBinding.root.click()
            .subscribe {
                uiEventListener.invoke(UiEvent.BrowseByAgeCardClick(data))
            }
            .addTo(disposable)
    }

    override fun unbind(viewHolder: GroupieViewHolder<CatalogItemCollectionBrowseAgeBinding>) {
        // CompositeDisposable.remove also disposes the subscription. Clearing the handle
        // afterwards keeps a later bind from removing it twice.
        clickDisposable?.let { disposable.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    override fun getLayout(): Int = R.layout.catalog_item_collection_browse_age

    override fun initializeViewBinding(view: View): CatalogItemCollectionBrowseAgeBinding =
        CatalogItemCollectionBrowseAgeBinding.bind(view)
}
