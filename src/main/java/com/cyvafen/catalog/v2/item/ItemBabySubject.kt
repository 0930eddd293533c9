/*
 * Shows one subject collection as a thumbnail with rounded corners and a title. A click sends
 * BrowseBySubjectCardClick with the collection id and its prenatal flag. The click subscription is
 * added to the shared composite on every bind.
 */
package com.cyvafen.catalog.v2.item

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemSubjectBinding
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.dto.catalog.SubjectCollection
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

internal class ItemBabySubject(
    private val collection: SubjectCollection,
    private val disposables: CompositeDisposable,
    private val onUiEventListener: (UiEvent) -> Unit,
) : BindableItem<CatalogItemSubjectBinding>() {

    /**
     * Row identity comes from the collection id, while isSameAs also requires the whole collection
     * objects to be equal.
     */
    override fun getId(): Long = collection.id.toLong()

    override fun isSameAs(other: Item<*>): Boolean {
        return other is ItemBabySubject && other.collection == collection
    }

    override fun bind(viewBinding: CatalogItemSubjectBinding, position: Int) {
        Glide.with(viewBinding.root.context)
            .load(collection.thumbnail)
            .transform(RoundedCorners(36))
            .into(viewBinding.imageIv)
        viewBinding.tvTitle.text = collection.title
        viewBinding.root.clicks().subscribe {
            onUiEventListener(
                UiEvent.BrowseBySubjectCardClick(
                    collection.id,
                    collection.isPrenatal
                )
            )
        }.addTo(disposables)
    }

    override fun getLayout(): Int = R.layout.catalog_item_subject

    override fun initializeViewBinding(view: View): CatalogItemSubjectBinding = CatalogItemSubjectBinding.bind(view)
}
