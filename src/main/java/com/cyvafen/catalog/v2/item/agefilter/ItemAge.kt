/*
 * Shows one age range as a checkbox row in a Groupie list. It reflects the view model's isChecked
 * value and forwards each click as an OnAgeChanged event to the listener, which is left to change
 * the selection state.
 */
package com.cyvafen.catalog.v2.item.agefilter

import android.view.View
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemAgeBinding
import com.cyvafen.catalog.v2.activities.model.ItemAgeViewModel
import com.cyvafen.catalog.v2.item.agefilter.state.UiEvent
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class ItemAge(
    private val data: ItemAgeViewModel? = null,
    private val disposables: CompositeDisposable? = null,
    private val onUiEventListener: ((UiEvent) -> Unit)? = null
) : BindableItem<CatalogItemAgeBinding>() {
    /**
     * The wrapped item's id becomes the row id, so data must be set before Groupie asks for it.
     */
    override fun getId(): Long =  data?.item!!.id.toLong()

    override fun isSameAs(other: Item<*>): Boolean = other is ItemAge && other.data == this.data

    override fun bind(viewBinding: CatalogItemAgeBinding, position: Int) {
        data?.let { ageModel ->
            with(viewBinding) {
                cbAge.text = ageModel.item.range
                // Rendering assumes isChecked already holds a value.
                cbAge.isChecked = ageModel.isChecked.value!!

                // Each bind replaces this view's previous subscription in disposables, which must be
                // non-null whenever data is set.
                (cbAge.tag as? Disposable)?.let { disposables?.remove(it) }
                // The Disposable is kept in the checkbox tag so that a recycled view can find and
                // remove its old subscription on the next bind.
                cbAge.tag = cbAge
                    .click()
                    .subscribe {
                        onUiEventListener?.invoke(UiEvent.OnAgeChanged(ageModel.item))
                    }.addTo(disposables!!)
            }
        }
    }

    override fun getLayout(): Int = R.layout.catalog_item_age

    override fun initializeViewBinding(view: View): CatalogItemAgeBinding = CatalogItemAgeBinding.bind(view)
}
