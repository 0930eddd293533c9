/*
 * Renders one slideshow as a Groupie list row. bind sets the name and then picks one of two looks.
 * The locked look shows a rounded thumbnail under a lock overlay and hides the tags. The unlocked
 * look shows a plain thumbnail, the slideshow icon, and the done/viewed and favorite tags. After
 * that comes an area badge, which is hidden for the parenting area. The click subscription is kept
 * in clickDisposable and also added to the caller's CompositeDisposable. bind removes the previous
 * subscription before adding a new one, and unbind removes it, so each item instance keeps at most
 * one registered. Because getId and isSameAs are both based on the id, the adapter can match rows
 * across updates.
 */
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
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class NewItemSlideshow(
    private val slideshow: ItemBase.SlideshowItem,
    private val disposables: CompositeDisposable,
    private val onUiEventListener: (ItemBase.SlideshowItem) -> Unit,
) : BindableItem<CatalogItemSlideshowBinding>() {

    /**
     * Holds the current click subscription so the next bind or unbind can find it, remove it and
     * dispose it. It is null before the first bind and after unbind.
     */
    private var clickDisposable: Disposable? = null

    /**
     * Converts the slideshow id to Long for the stable adapter id, in agreement with isSameAs.
     */
    override fun getId(): Long = slideshow.id.toLong()
    /**
     * Rows are the same when the slideshow id matches, so a changed field is seen as updated
     * content.
     */
    override fun isSameAs(other: Item<*>): Boolean = (other is NewItemSlideshow && other.slideshow.id == slideshow.id)

    override fun bind(viewBinding: CatalogItemSlideshowBinding, position: Int) {
        with(viewBinding) {
            val ctx = root.context

            resultTitleTv.text = slideshow.name

            // Locked slideshows hide both tags, so a recycled view shows no done, viewed or
            // favorite state from its last row.
            if (slideshow.isLocked) {
                ivResultThumbnail.loadImageRoundedCorner(
                    slideshow.picture,
                    ctx.resources.getDimension(com.cyvafen.utilitiesandroid.R.dimen.corner_radius_medium)
                )
                ivPdf.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.catalog_overlay_locked_black_rounded_12))
                viewDoneTag.isVisible = false
                favoriteTag.isVisible = false
            } else {
                // Cancels any image request still attached to the reused view before loading.
                // Without this, an earlier load could finish late and replace this picture.
                CoilUtils.dispose(ivResultThumbnail)
                ivResultThumbnail.load(slideshow.picture)
                ivPdf.setImageDrawable(ContextCompat.getDrawable(ctx, com.cyvafen.utilitiesandroid.R.drawable.icon_slideshows))

                // Completed takes priority over viewed. view is nullable, and null counts as not
                // viewed. The else branch hides the tag so a recycled view does not keep a stale
                // one.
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

            // For parenting, the badge views are hidden rather than cleared, so their old text,
            // icon and tint stay behind but are not visible. Every other area overwrites all
            // three.
            val showArea = area != CyvafenArea.PARENTING
            resultAreaTv.isVisible = showArea
            ivResultAreaIcon.isVisible = showArea
            clResultAreaBg.isVisible = showArea
            if (showArea) {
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

        // Each bind replaces this row's click subscription in the shared disposables. It ends when
        // the row is unbound or the owner clears or disposes them.
        clickDisposable?.let { disposables.remove(it) }
        // addTo returns the new subscription. Storing it lets the next bind or unbind remove
        // exactly this one.
        with(viewBinding.root) { clickDisposable = click().subscribe { onUiEventListener(slideshow) }.addTo(disposables) }
    }

    /**
     * CompositeDisposable.remove also disposes the subscription, so clicks stop reaching the
     * listener once the row is unbound. A later bind subscribes again.
     */
    override fun unbind(viewHolder: GroupieViewHolder<CatalogItemSlideshowBinding>) {
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    override fun getLayout() = R.layout.catalog_item_slideshow

    override fun initializeViewBinding(view: View): CatalogItemSlideshowBinding = CatalogItemSlideshowBinding.bind(view)
}
