/*
 * Shows a load-more row whose taps are throttled to one per 800 ms and sent to the listener as
 * ViewAllCollectionsClick. The click subscription is added to a CompositeDisposable owned by the
 * caller. bind first removes any earlier subscription of this item, and unbind removes the current
 * one, so a rebind leaves only one entry in the composite.
 */
package com.cyvafen.catalog.explore.collections.holder

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemLoadMoreBinding
import com.cyvafen.catalog.explore.collections.state.UiAction
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class LoadMoreItem(
    private val uiActionListener: (UiAction) -> Unit,
    private val disposable: CompositeDisposable
) : BindableItem<CatalogItemLoadMoreBinding>() {

    private var clickDisposable: Disposable? = null

    override fun getLayout(): Int {
        return R.layout.catalog_item_load_more
    }

    override fun initializeViewBinding(view: View): CatalogItemLoadMoreBinding {
        return CatalogItemLoadMoreBinding.bind(view)
    }

    override fun bind(binding: CatalogItemLoadMoreBinding, position: Int) {
        // Removing the old subscription first keeps the shared composite from gaining one more
        // entry every time this item is bound again.
        clickDisposable?.let { disposable.remove(it) }
        clickDisposable = binding.root
            .clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .subscribe { uiActionListener(UiAction.ViewAllCollectionsClick) }
            .addTo(disposable)
    }

    override fun unbind(viewHolder: GroupieViewHolder<CatalogItemLoadMoreBinding>) {
        clickDisposable?.let { disposable.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    companion object
}
