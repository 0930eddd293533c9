/*
 * Binds one master class model into a Groupie list row, showing its picture, name and description
 * and passing the same model to onUiEventListener when the row is clicked. The click subscription
 * goes into the CompositeDisposable supplied by the caller, so it lasts as long as that container.
 */
package com.cyvafen.catalog.v2.item

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemMasterClassBinding
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.utilitiesandroid.extensions.android.view.load
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

@StabilityInferred(parameters = 0)
class ItemMasterClass(
    private val masterClass: BaseActivity.MasterClass,
    private val disposables: CompositeDisposable,
    private val onUiEventListener: (BaseActivity.MasterClass) -> Unit
) : BindableItem<CatalogItemMasterClassBinding>() {

    /**
     * The row id comes from the model id, converted to Long.
     */
    override fun getId(): Long = masterClass.id.toLong()

    override fun isSameAs(other: Item<*>): Boolean {
        // A row matches only another ItemMasterClass whose model is == to this one, so the model's
        // equals decides the match, not the id alone.
        return other is ItemMasterClass && other.masterClass == masterClass
    }

    override fun bind(viewBinding: CatalogItemMasterClassBinding, position: Int) {
        with(viewBinding) {
            ivResultThumbnail.load(masterClass.picture)
            tvResultTitle.text = masterClass.name
            tvResultDescription.text = masterClass.description
            // Each bind adds a new subscription to disposables, where it stays until the caller
            // clears or disposes that composite.
            root.clicks().subscribe {
                onUiEventListener(masterClass)
            }.addTo(disposables)
        }
    }

    override fun getLayout(): Int {
        return R.layout.catalog_item_master_class
    }

    override fun initializeViewBinding(view: View): CatalogItemMasterClassBinding {
        return CatalogItemMasterClassBinding.bind(view)
    }
}
