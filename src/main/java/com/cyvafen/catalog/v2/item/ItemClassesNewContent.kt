/*
 * Renders one NewContent entry as a list row and maps taps to the classes-state UiEvents. bind
 * sets the title, the thumbnail (blurred and rounded when locked) and the premium badge. It then
 * subscribes to clicks on the root view, and the subscription goes into the caller-owned
 * CompositeDisposable. Unlike ItemActivityNewContent, it shows no play icon and sends the same
 * event for every unlocked tap.
 */
package com.cyvafen.catalog.v2.item

import android.view.View
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemNewActivityContentBinding
import com.cyvafen.catalog.v2.classes.state.UiEvent
import com.cyvafen.dto.catalog.NewContent
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.loadBlurImageRounded
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImage
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * isBlockedContent only changes click routing and never changes how the row looks.
 */
class ItemClassesNewContent(
    private val data: NewContent,
    private val isBlockedContent: Boolean = false,
    private val disposables: CompositeDisposable,
    private val onUiEventListener: (UiEvent) -> Unit
) : BindableItem<CatalogItemNewActivityContentBinding>() {

    override fun getId(): Long = data.id.toLong()

    /**
     * Equality on the full data means that an entry with the same id but changed fields counts as
     * a different item.
     */
    override fun isSameAs(other: Item<*>) = other is ItemClassesNewContent && other.data == data

    override fun bind(viewBinding: CatalogItemNewActivityContentBinding, position: Int) {
        viewBinding.tvTitle.text = data.name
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
        viewBinding.ivPremium.visibility = if (data.locked) View.VISIBLE else View.GONE

        viewBinding.root.click().subscribe {
            validateClickAction(
                data.id,
                data.locked
            )
        }.addTo(disposables)
    }

    private fun validateClickAction(contentId: Int, locked: Boolean) {
        // Either flag sends OpenPP(CAT_NEW), so a row with locked=false and isBlockedContent=true
        // shows no badge but still opens it. Otherwise id 7 with area 3 gives
        // BrowseByNewContentClick(7, 3).
        if (locked || isBlockedContent) {
            onUiEventListener(UiEvent.OpenPP(Source.CAT_NEW))
        } else {
            onUiEventListener(UiEvent.BrowseByNewContentClick(contentId, data.areaId))
        }
    }

    override fun getLayout(): Int = R.layout.catalog_item_new_activity_content

    override fun initializeViewBinding(view: View): CatalogItemNewActivityContentBinding {
        return CatalogItemNewActivityContentBinding.bind(view)
    }
}
