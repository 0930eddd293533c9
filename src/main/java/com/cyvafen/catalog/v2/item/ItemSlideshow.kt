/*
 * Renders one slideshow model as a Groupie row in either a locked or an unlocked style, and
 * reports row clicks to onUiEventListener. bind uses isLocked, completed, viewed and faved to
 * choose the thumbnail loader, the overlay icon and the status tags. It then replaces the click
 * subscription with a new one. clickDisposable holds the current subscription so that both bind
 * and unbind can remove it from the shared CompositeDisposable, which also disposes it.
 */
package com.cyvafen.catalog.v2.item

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import coil.util.CoilUtils
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemSlideshowBinding
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.load
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageRoundedCorner
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

@StabilityInferred(parameters = 0)
class ItemSlideshow(
    private val slideshow: BaseActivity.Slideshow,
    private val disposables: CompositeDisposable,
    private val onUiEventListener: (BaseActivity.Slideshow) -> Unit
) : BindableItem<CatalogItemSlideshowBinding>() {

    /**
     * Subscription from the latest bind. It is null before the first bind and after unbind.
     */
    private var clickDisposable: Disposable? = null

    override fun getId(): Long = slideshow.id.toLong()

    override fun isSameAs(other: Item<*>): Boolean {
        // Compares the whole model with ==, so the slideshow's equals decides whether two rows
        // match.
        return other is ItemSlideshow && other.slideshow == slideshow
    }

    override fun bind(viewBinding: CatalogItemSlideshowBinding, position: Int) {
        val context = viewBinding.root.context
        with(viewBinding) {
            resultTitleTv.text = slideshow.name
            // Locked slideshows get a rounded thumbnail with the locked overlay, and both tags are
            // hidden whatever completed or faved hold.
            if (slideshow.isLocked) {
                ivResultThumbnail.loadImageRoundedCorner(
                    slideshow.picture,
                    context.resources.getDimension(UtilitiesR.dimen.corner_radius_medium)
                )
                ivPdf.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.catalog_overlay_locked_black_rounded_12
                    )
                )
                viewDoneTag.visibility = View.GONE
                favoriteTag.visibility = View.GONE
            } else {
                // Cancels any Coil request still attached to this image view from an earlier bind
                // before the new load starts.
                CoilUtils.dispose(ivResultThumbnail)
                ivResultThumbnail.load(slideshow.picture)
                ivPdf.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        UtilitiesR.drawable.icon_slideshows
                    )
                )
                // completed takes precedence over viewed. completed=true with viewed=true shows
                // ic_done_action_on, completed=false with viewed=true shows ic_round_viewed, and
                // both false hides the tag.
                if (slideshow.completed) {
                    viewDoneTag.visibility = View.VISIBLE
                    viewDoneTag.setImageResource(UtilitiesR.drawable.ic_done_action_on)
                } else if (slideshow.viewed) {
                    viewDoneTag.visibility = View.VISIBLE
                    viewDoneTag.setImageResource(R.drawable.ic_round_viewed)
                } else {
                    viewDoneTag.visibility = View.GONE
                }
                favoriteTag.visibility = if (slideshow.faved) View.VISIBLE else View.GONE
            }
            // Removing the previous subscription from the composite also disposes it, so repeated
            // binds leave only one subscription from this item in disposables.
            clickDisposable?.let { disposables.remove(it) }
            clickDisposable = root.click().subscribe {
                onUiEventListener(slideshow)
            }.addTo(disposables)
        }
    }

    /**
     * Takes this item's click subscription out of the shared composite before Groupie releases the
     * view holder.
     */
    override fun unbind(viewHolder: GroupieViewHolder<CatalogItemSlideshowBinding>) {
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    override fun getLayout(): Int = R.layout.catalog_item_slideshow

    override fun initializeViewBinding(view: View): CatalogItemSlideshowBinding {
        return CatalogItemSlideshowBinding.bind(view)
    }
}
