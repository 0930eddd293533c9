/*
 * Shows one subject collection as a Groupie list row and reports taps on it. Bind loads the
 * thumbnail and title, then subscribes to clicks on the root view. That subscription is held both
 * in clickDisposable and in the shared container, so each rebind or unbind removes the old one
 * first. A tap sends a card-click event with the collection's id and prenatal flag.
 */
package com.cyvafen.catalog.v2.activities.browsebysubject.item

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemBrowseBySubjectBinding
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.dto.catalog.SubjectCollection
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import com.xwray.groupie.viewbinding.GroupieViewHolder

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Click subscriptions belong to the passed-in disposables and are released when the item is
 * rebound or unbound, or when the owner clears or disposes that container.
 */
@StabilityInferred(parameters = 0)
class ItemBrowseBySubject(
    private val collection: SubjectCollection,
    private val disposables: CompositeDisposable,
    private val onUiEventListener: (UiEvent) -> Unit
) : BindableItem<CatalogItemBrowseBySubjectBinding>() {

    /**
     * Tracks only this row's current click subscription, so it can be removed without clearing the
     * other subscriptions in the shared container.
     */
    private var clickDisposable: Disposable? = null

    override fun getId(): Long = collection.id.toLong()

    override fun isSameAs(other: Item<*>): Boolean {
        // Compares whole collections with ==, not just ids, so a collection that differs in any
        // compared field counts as a different item.
        return other is ItemBrowseBySubject && other.collection == collection
    }

    override fun getLayout(): Int = R.layout.catalog_item_browse_by_subject

    override fun initializeViewBinding(view: View): CatalogItemBrowseBySubjectBinding {
        return CatalogItemBrowseBySubjectBinding.bind(view)
    }

    override fun bind(viewBinding: CatalogItemBrowseBySubjectBinding, position: Int) {
        // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left radii, so
        // only the two left corners are rounded, by 16 px.
        Glide.with(viewBinding.root.context)
            .load(collection.thumbnail)
            .transform(
                GranularRoundedCorners(16f, 0f, 0f, 16f)
            ).into(viewBinding.ivImage)
        viewBinding.tvTitle.text = collection.title
        // Each bind replaces the earlier subscription in the shared container.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = viewBinding.root.click().subscribe {
            onUiEventListener(UiEvent.BrowseBySubjectCardClick(collection.id, collection.isPrenatal))
        }.addTo(disposables)
    }

    override fun unbind(viewHolder: GroupieViewHolder<CatalogItemBrowseBySubjectBinding>) {
        // Removing the subscription before super.unbind stops a recycled view from sending events
        // for this collection.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }
}
