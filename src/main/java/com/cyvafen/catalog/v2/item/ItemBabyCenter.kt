/*
 * Shows a center collection as a tappable card with its image, its name and an optional background
 * colour. Taps are reported as UiEvent.BrowseByCentersClick, which carries the id, image URL, name
 * and colour hex. Click subscriptions go into the caller's CompositeDisposable.
 */
package com.cyvafen.catalog.v2.item

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogClassesItemCenterBinding
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.model.collections.CustomCollection
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ItemBabyCenter(
        private val data: CustomCollection,
        private val disposables: CompositeDisposable,
        private val onUiEventListener: (UiEvent) -> Unit,
) : BindableItem<CatalogClassesItemCenterBinding>() {

    override fun isSameAs(other: Item<*>): Boolean {
        return other is ItemBabyCenter && other.data == data
    }

    override fun getId(): Long {
        return data.id.toLong()
    }

    override fun bind(viewBinding: CatalogClassesItemCenterBinding, position: Int) {
        // Glide scales imageUrl with fitCenter, so the whole image stays inside the view.
        Glide.with(viewBinding.root.context)
                .load(data.imageUrl)
                .fitCenter()
                .into(viewBinding.ivImage)
        viewBinding.tvTitle.text = data.name
        validateBackgroundColor(viewBinding.cvCenter)
        viewBinding.root.click().subscribe {
            onUiEventListener.invoke(UiEvent.BrowseByCentersClick(
                    id = data.id,
                    imageUrl = data.imageUrl,
                    name = data.name,
                    colorHex = data.colorHex,
            ))
        }.addTo(disposables)
    }

    /**
     * Sets the card colour from colorHex on every bind. This matters because a recycled card keeps
     * whatever colour the previous row gave it.
     */
    private fun validateBackgroundColor(view: MaterialCardView){
        // An empty colorHex restores the card's background from when it was first bound.
        if (view.tag == null) view.tag = view.cardBackgroundColor
        if (data.colorHex.isNotEmpty()){
            // A missing hash is added, so "FFAA00" becomes "#FFAA00". Color.parseColor throws
            // IllegalArgumentException for text it cannot parse.
            val backgroundColor = if (data.colorHex.startsWith("#")) data.colorHex else "#${data.colorHex}"
            view.setCardBackgroundColor(Color.parseColor(backgroundColor))
        } else {
            (view.tag as? ColorStateList)?.let { view.setCardBackgroundColor(it) }
        }
    }

    override fun getLayout(): Int {
        return R.layout.catalog_classes_item_center
    }

    override fun initializeViewBinding(view: View): CatalogClassesItemCenterBinding {
        return CatalogClassesItemCenterBinding.bind(view)
    }
}
