package com.cyvafen.catalog.v2.classes.browsebyinterests.item

import android.view.View

import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemInterestBinding
import com.cyvafen.catalog.v2.classes.browsebyinterests.state.UiEvent
import com.cyvafen.model.catalog.v2.CollectionByInterest
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ItemInterest(
        private val data: CollectionByInterest,
        private val disposables: CompositeDisposable,
        private val onUiEventListener: (UiEvent) -> Unit,
) : BindableItem<CatalogItemInterestBinding>() {

    override fun isSameAs(other: Item<*>): Boolean {
        // Items match on equal data rather than on id alone.
        return other is ItemInterest && other.data == data
    }

    override fun getId(): Long {
        return data.id.toLong()

    }

    override fun bind(viewBinding: CatalogItemInterestBinding, position: Int) {
        // Today's interest card (catalog_item_interest) holds only the title, so the
        // illustration is not shown.
        viewBinding.tvTitle.text = data.name
        // Each bind adds a click subscription to the shared composite, and it stays active until
        // that composite is cleared or disposed.
        viewBinding.root.click()
                .subscribe {
                    onUiEventListener.invoke(UiEvent.OnInterestClicked(data.id))
                }.addTo(disposables)
    }

    override fun getLayout(): Int {
        return R.layout.catalog_item_interest
    }

    override fun initializeViewBinding(view: View): CatalogItemInterestBinding {
        return CatalogItemInterestBinding.bind(view)
    }
}
