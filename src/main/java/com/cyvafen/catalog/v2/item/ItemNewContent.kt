/*
 * Binds one new-content card with a title, a thumbnail and an overlay icon picked from the
 * activity type; locked content gets a rounded image and a premium badge. Tapping the card sends
 * an OpenPP event tagged with the CAT_NEW source only when the content is locked, and an unlocked
 * tap sends nothing.
 */
package com.cyvafen.catalog.v2.item

import android.view.View
import androidx.core.view.isVisible
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemNewContentBinding
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.dto.catalog.NewContent
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImage
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageRoundedCorner
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ItemNewContent(
    private val contentData: NewContent,
    private val disposables: CompositeDisposable,
    private val onUiEventListener: (UiEvent) -> Unit
) : BindableItem<CatalogItemNewContentBinding>() {

    /**
     * The id is the content's id as Long, while sameness compares the whole content object.
     */
    override fun getId(): Long = contentData.id.toLong()

    override fun isSameAs(other: Item<*>): Boolean {
        return other is ItemNewContent &&
                other.contentData == contentData
    }

    override fun bind(viewBinding: CatalogItemNewContentBinding, position: Int) = with(viewBinding){
        tvTitle.text = contentData.name
        // A null thumbnail skips image loading entirely; when one is present, locked content takes
        // the rounded-corner path.
        contentData.thumbnail?.let {
            if (contentData.locked) lockContent(this, it)
            else ivImage.loadImage(it)
        }

        ivPlay.setImageResource(getOverlayIcon())

        root.click().subscribe {
            this@ItemNewContent.validateClickAction()
        }.addTo(disposables)
        // Forces a Unit result, since the with block would otherwise return the Disposable from
        // addTo.
        Unit
    }

    private fun lockContent(binding: CatalogItemNewContentBinding, image: String) = with(binding){
        ivImage.loadImageRoundedCorner(
            image,
            root.context.resources.getDimension(com.cyvafen.utilitiesandroid.R.dimen.corner_radius_medium)
        )
        // This is called only for locked content, so it always shows the badge and hides the play
        // icon.
        ivPremium.isVisible = contentData.locked
        ivPlay.isVisible = !contentData.locked
    }

    /**
     * Only "Slideshow" gets its own icon; "Activity" and any other value share the rounded
     * overlay.
     */
    private fun getOverlayIcon(): Int = when(contentData.activityType) {
        "Slideshow" -> com.cyvafen.utilitiesandroid.R.drawable.ic_slide
        "Activity" -> R.drawable.catalog_overlay_black_rounded_12
        else -> R.drawable.catalog_overlay_black_rounded_12
    }

    private fun validateClickAction(){
        if (contentData.locked) onUiEventListener(UiEvent.OpenPP(Source.CAT_NEW))
    }

    override fun getLayout() = R.layout.catalog_item_new_content

    override fun initializeViewBinding(view: View): CatalogItemNewContentBinding {
        return CatalogItemNewContentBinding.bind(view)
    }
}
