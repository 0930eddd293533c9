/*
 * Shows a header cover image for either the toddler or the baby variant, and turns taps on it into
 * a dismiss action. Each bind loads the image and then swaps the previous click subscription in
 * the shared CompositeDisposable for a new one. The current subscription is tracked in
 * clickDisposable.
 */
package com.cyvafen.premiumprocess.bdesign.items

import android.view.View
import com.cyvafen.experience.models.pp.v2.BDesignImages
import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.bdesign.state.PremiumProcessUiActions
import com.cyvafen.premiumprocess.databinding.ItemHeaderImageBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImage
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class HeaderImageItem(
    private val images: BDesignImages,
    private val isToddler: Boolean,
    private val uiActionListener: (PremiumProcessUiActions) -> Unit,
    private val disposables: CompositeDisposable
) : BindableItem<ItemHeaderImageBinding>() {

    /**
     * The last click subscription made by bind, kept so the next bind can remove it from
     * disposables. Removing it also disposes it. It is null before the first bind.
     */
    private var clickDisposable: Disposable? = null

    override fun bind(viewBinding: ItemHeaderImageBinding, position: Int) {
        // The Android URL is used when it is not null; otherwise the iphoneImageUrl of the same
        // variant is loaded.
        viewBinding.imgCover.loadImage(
            if (isToddler) {
                images.toddler.android ?: images.toddler.iphoneImageUrl
            } else {
                images.baby.android ?: images.baby.iphoneImageUrl
            }
        )

        // The subscription is held by the shared disposables and ends when they are cleared.
        // Each bind replaces the previous one.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = viewBinding.imgCover.click().subscribe {
            uiActionListener(PremiumProcessUiActions.DismissClick)
        }.addTo(disposables)
    }

    override fun getLayout(): Int = R.layout.item_header_image

    override fun initializeViewBinding(view: View): ItemHeaderImageBinding {
        return ItemHeaderImageBinding.bind(view)
    }
}
