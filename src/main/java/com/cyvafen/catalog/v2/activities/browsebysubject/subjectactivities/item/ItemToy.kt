/*
 * Shows one toy as a Groupie list row with its image, name and a store label, and reports taps as
 * shop clicks. The label and the click event both use the URL that countryUrlTransformer picks
 * from the toy's shop URLs. The click subscription is kept in clickDisposable and in the shared
 * container, and it is removed on each rebind and on unbind.
 */
package com.cyvafen.catalog.v2.activities.browsebysubject.subjectactivities.item

import android.content.Context
import android.text.Spanned
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemToyBinding
import com.cyvafen.catalog.v2.activities.browsebysubject.subjectactivities.state.UiEvent
import com.cyvafen.interactors.catalog.v2.CountryUrlTransformer
import com.cyvafen.model.catalog.v2.Toy
import com.cyvafen.utilitiesandroid.extensions.android.app.setLinkableHtmlText
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

@StabilityInferred(parameters = 0)
class ItemToy(
    private val data: Toy,
    private val disposables: CompositeDisposable,
    private val countryUrlTransformer: CountryUrlTransformer,
    private val onUiEventListener: (UiEvent) -> Unit
) : BindableItem<CatalogItemToyBinding>() {

    /**
     * Holds only this row's click subscription, so rebinds and unbind can drop it without touching
     * the others in the shared container.
     */
    private var clickDisposable: Disposable? = null

    override fun getId(): Long = data.id.toLong()

    override fun isSameAs(other: Item<*>): Boolean {
        // Only equal when the whole Toy compares equal with ==, so a changed field gives a
        // different item even when the id is the same.
        return other is ItemToy && other.data == data
    }

    override fun getLayout(): Int = R.layout.catalog_item_toy

    override fun initializeViewBinding(view: View): CatalogItemToyBinding {
        return CatalogItemToyBinding.bind(view)
    }

    override fun bind(viewBinding: CatalogItemToyBinding, position: Int) {
        Glide.with(viewBinding.root.context)
            .load(data.image)
            .transform(RoundedCorners(36))
            .into(viewBinding.ivImage)
        viewBinding.tvTitle.text = data.name
        viewBinding.tvShop.text = getStoreName(
            context = viewBinding.root.context,
            url = countryUrlTransformer.getRelevantUrl(data.shopUrls)
        )

        // Dropping the earlier subscription first keeps a rebound row from sending two events for
        // one tap.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = viewBinding.root.click().subscribe {
            // The URL is picked again at tap time instead of reusing the one used for the label.
            onUiEventListener(
                UiEvent.ToyShopClick(
                    id = data.id,
                    url = countryUrlTransformer.getRelevantUrl(data.shopUrls)
                )
            )
        }.addTo(disposables)
    }

    override fun unbind(viewHolder: GroupieViewHolder<CatalogItemToyBinding>) {
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    private fun getStoreName(context: Context, url: String): Spanned {
        val storeName = if (url.contains("shop.example")) {
            context.getString(SHOP_CYVAFEN)
        } else {
            context.getString(SHOP_LOVEVERY)
        }
        return storeName.setLinkableHtmlText()
    }

    companion object {
        private val SHOP_CYVAFEN = com.cyvafen.utilitiesandroid.R.string.shop_cyvafen

        private val SHOP_LOVEVERY = com.cyvafen.utilitiesandroid.R.string.shop_lovevery
    }
}
