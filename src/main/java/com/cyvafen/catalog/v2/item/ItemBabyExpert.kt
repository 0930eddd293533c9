/*
 * Shows an expert collection as a row with the expert's image and name, with the name broken onto
 * one line per word. Taps are reported as UiEvent.BrowseByExpertClick with the expert id. Click
 * subscriptions are added to the caller's CompositeDisposable.
 */
package com.cyvafen.catalog.v2.item

import android.view.View

import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogClassesItemExpertBinding
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.model.catalog.v2.CollectionByExpert
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImage
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ItemBabyExpert(
        private val data: CollectionByExpert,
        private val disposables: CompositeDisposable,
        private val onUiEventListener: (UiEvent) -> Unit
) : BindableItem<CatalogClassesItemExpertBinding>() {

    override fun isSameAs(other: Item<*>): Boolean {
        return other is ItemBabyExpert && other.data == data
    }

    override fun getId(): Long {
        return data.id.toLong()
    }

    override fun bind(viewBinding: CatalogClassesItemExpertBinding, position: Int) {
        viewBinding.ivImage.loadImage(
                url = data.image,
        )
        viewBinding.tvTitle.text = getNameStyled(data.name)
        viewBinding.root.click().subscribe {
            onUiEventListener.invoke(UiEvent.BrowseByExpertClick(data.id))
        }.addTo(disposables)
    }

    /**
     * Splits on runs of whitespace and joins the parts with newlines, so "Sleep  Baby Coach"
     * becomes three lines. Leading whitespace gives an empty first line, and an empty name stays
     * empty.
     */
    private fun getNameStyled(name: String): String {
        return name.split(Regex(WHITE_SPACE)).joinToString(
                separator = "\n",
                prefix = "",
                postfix = "",
        )
    }

    override fun getLayout(): Int {
        return R.layout.catalog_classes_item_expert
    }

    override fun initializeViewBinding(view: View): CatalogClassesItemExpertBinding {
        return CatalogClassesItemExpertBinding.bind(view)
    }

    companion object {
        /**
         * Matches one or more whitespace characters, so repeated spaces never produce blank lines
         * between words.
         */
        private const val WHITE_SPACE = "\\s+"
    }
}
