/*
 * Renders one NewContent entry as a Groupie list row and turns taps into UiEvents for the caller's
 * listener. bind fills the thumbnail, title and icons from data and then subscribes to clicks on
 * the root view. validateClickAction picks the event from the locked flag and the activity type.
 * Click subscriptions are added to the caller-owned CompositeDisposable, so the caller ends them
 * by clearing or disposing it.
 */
package com.cyvafen.catalog.v2.item

import android.view.View
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemNewActivityContentBinding
import com.cyvafen.catalog.v2.activities.state.UiEvent
import com.cyvafen.dto.catalog.NewContent
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.loadBlurImageRounded
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImage
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ItemActivityNewContent(
    private val data: NewContent,
    private val disposables: CompositeDisposable,
    private val onUiEventListener: (UiEvent) -> Unit
) : BindableItem<CatalogItemNewActivityContentBinding>() {

    override fun getId(): Long = data.id.toLong()

    /**
     * Identity compares the whole NewContent, not just the id, so an entry whose fields change
     * counts as a different item when the list is diffed.
     */
    override fun isSameAs(other: Item<*>) = other is ItemActivityNewContent && other.data == data

    override fun bind(viewBinding: CatalogItemNewActivityContentBinding, position: Int) {
        // Clears the image when there is no thumbnail, so a reused view doesn't keep another row's
        // picture.
        if (data.thumbnail == null) viewBinding.ivImage.setImageDrawable(null)
        data.thumbnail?.let {
            if (data.locked) {
                viewBinding.ivImage.loadBlurImageRounded(
                    it,
                    viewBinding.root.context.resources.getDimension(R.dimen.corner_radius_medium)
                )
            } else {
                viewBinding.ivImage.loadImage(it)
            }
        }
        viewBinding.tvTitle.text = data.name
        viewBinding.ivPremium.visibility = if (data.locked) View.VISIBLE else View.GONE
        // The badge and the play icon never show together: a locked row shows only the badge.
        viewBinding.ivPlay.visibility = if (data.locked) View.GONE else View.VISIBLE
        viewBinding.ivPlay.setImageResource(getIconDrawable())
        viewBinding.root.click().subscribe {
            validateClickAction(
                data.id,
                data.locked
            )
        }.addTo(disposables)
    }

    /**
     * Only the exact string "Slideshow" gets the slide icon, and every other type gets the
     * overlay.
     */
    private fun getIconDrawable() =
        if (data.activityType == "Slideshow") R.drawable.ic_slide else R.drawable.catalog_overlay_black_rounded_12


    /**
     * The locked flag is checked before the type, so a locked slideshow gives OpenPP(CAT_NEW). An
     * unlocked slideshow with id 7 sends the slideshow event with 7 only. Any other unlocked type
     * with id 7 and area 3 gives BrowseByNewContentClick(7, 3).
     */
    private fun validateClickAction(contentId: Int, locked: Boolean) {
        if (locked) {
            onUiEventListener(UiEvent.OpenPP(Source.CAT_NEW))
        } else {
            if (data.activityType == "Slideshow") {
                onUiEventListener(UiEvent.BrowseByNewContentSlideshowClick(contentId))
            } else {
                onUiEventListener(UiEvent.BrowseByNewContentClick(contentId, data.areaId))
            }
        }
    }

    override fun getLayout(): Int = R.layout.catalog_item_new_activity_content

    override fun initializeViewBinding(view: View): CatalogItemNewActivityContentBinding {
        return CatalogItemNewActivityContentBinding.bind(view)
    }
}
