/*
 * Shows the paywall cover image and turns a tap on it into a DismissClick action sent to
 * uiActionListener. The image URL depends on the audience: toddler or baby images, each preferring
 * the android URL and falling back to iphoneImageUrl when that is null. The click subscription is
 * kept both in clickDisposable and in the CompositeDisposable owned by the caller.
 */
package com.cyvafen.paywall.bdesign.items

import android.view.View
import com.cyvafen.experience.models.paywall.v2.Images
import com.cyvafen.paywall.R
import com.cyvafen.paywall.bdesign.state.PaywallUiActions
import com.cyvafen.paywall.databinding.ItemHeaderImageBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImage
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class HeaderImageItem(
    private val images: Images,
    private val isToddler: Boolean,
    private val uiActionListener: (PaywallUiActions) -> Unit,
    private val disposables: CompositeDisposable
) : BindableItem<ItemHeaderImageBinding>() {

    /**
     * Null until the first bind; afterwards it is the handle that the next bind removes from
     * disposables, and CompositeDisposable.remove also disposes it.
     */
    private var clickDisposable: Disposable? = null

    override fun bind(viewBinding: ItemHeaderImageBinding, position: Int) {
        // For example, isToddler true with toddler.android null loads toddler.iphoneImageUrl.
        viewBinding.imgCover.loadImage(if (isToddler) images.toddler.android ?: images.toddler.iphoneImageUrl else images.baby.android  ?: images.baby.iphoneImageUrl)
        // A tap on the cover dismisses the paywall. The subscription stays in the shared
        // disposables until they are cleared; each bind replaces the previous one.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = viewBinding.imgCover.click().subscribe {
            uiActionListener.invoke(PaywallUiActions.DismissClick)
        }.addTo(disposables)
    }

    override fun getLayout(): Int = R.layout.item_header_image

    override fun initializeViewBinding(view: View): ItemHeaderImageBinding =
        ItemHeaderImageBinding.bind(view)
}
