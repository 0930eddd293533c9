package com.cyvafen.catalog.v2.item

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import coil.util.CoilUtils
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemSlideshowBinding
import com.cyvafen.model.catalog.v2.ItemBase
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.load
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageRoundedCorner
import com.cyvafen.utilitiesandroid.resources
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Groupie row for a slideshow. Its lock flag is isLocked, the inverse sense of the article row's
 * isUnlock.
 */
class NewItemSlideshow(
    private val slideshow: ItemBase.SlideshowItem,
    private val disposables: CompositeDisposable,
    private val onUiEventListener: (ItemBase.SlideshowItem) -> Unit,
) : BindableItem<CatalogItemSlideshowBinding>() {

    override fun getId(): Long = slideshow.id.toLong()
    /**
     * Equality over the whole slideshow means any changed field makes the diff see a different
     * row, not updated content.
     */
    override fun isSameAs(other: Item<*>): Boolean = (other is NewItemSlideshow && other.slideshow == slideshow)

    override fun bind(viewBinding: CatalogItemSlideshowBinding, position: Int) {
        with(viewBinding) {
            val ctx = root.context

            resultTitleTv.text = slideshow.name

            if (slideshow.isLocked) {
                ivResultThumbnail.loadImageRoundedCorner(
                    slideshow.picture,
                    ctx.resources.getDimension(com.cyvafen.utilitiesandroid.R.dimen.corner_radius_medium)
                )
                ivPdf.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.catalog_overlay_locked_black_rounded_12))
            } else {
                // Cancels any pending image request on this possibly recycled view, so an earlier
                // load cannot land over this slideshow's picture.
                CoilUtils.dispose(ivResultThumbnail)
                ivResultThumbnail.load(slideshow.picture)
                ivPdf.setImageDrawable(ContextCompat.getDrawable(ctx, com.cyvafen.utilitiesandroid.R.drawable.icon_slideshows))

                // Completed takes precedence over viewed. view is nullable and null counts as not
                // viewed.
                when {
                    slideshow.completed -> {
                        viewDoneTag.isVisible = true
                        viewDoneTag.setImageResource(com.cyvafen.utilitiesandroid.R.drawable.ic_done_on)
                    }
                    slideshow.view == true -> {
                        viewDoneTag.isVisible = true
                        viewDoneTag.setImageResource(R.drawable.ic_round_viewed)
                    }
                    else -> viewDoneTag.isVisible = false
                }

                favoriteTag.isVisible = slideshow.faved
            }

            val area = CyvafenArea.fromId(slideshow.areaId)
            val resources = area.resources()

            // The parenting area shows no area label, icon or tint.
            if (area != CyvafenArea.PARENTING) {
                resultAreaTv.text = ctx.getString(resources.string)
                resultAreaTv.setTextColor(ContextCompat.getColor(ctx, resources.color))
                ivResultAreaIcon.setImageDrawable(
                    ContextCompat.getDrawable(ctx, CyvafenArea.fromId(slideshow.areaId).resources().iconSvg)
                )
                clResultAreaBg.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            ctx,
                            CyvafenArea.fromId(slideshow.areaId).resources().color20opaque
                        )
                    )
            }
        }

        // Each bind adds a click subscription to the shared disposables. It ends only when the
        // owner clears or disposes them.
        with(viewBinding.root) { click().subscribe { onUiEventListener(slideshow) }.addTo(disposables) }
    }

    override fun getLayout() = R.layout.catalog_item_slideshow

    override fun initializeViewBinding(view: View): CatalogItemSlideshowBinding = CatalogItemSlideshowBinding.bind(view)
}
