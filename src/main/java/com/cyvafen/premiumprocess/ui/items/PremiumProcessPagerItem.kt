/*
 * Shows one carousel page whose image comes from imageUrl through the loadImage view extension.
 * PremiumProcessCarouselItem builds one of these for each image and gives them to its pager
 * adapter.
 */
package com.cyvafen.premiumprocess.ui.items

import android.view.View
import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.databinding.PremiumProcessPagerItemBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImage
import com.xwray.groupie.viewbinding.BindableItem

class PremiumProcessPagerItem(private val imageUrl: String) :
    BindableItem<PremiumProcessPagerItemBinding>() {

    override fun bind(viewBinding: PremiumProcessPagerItemBinding, position: Int) {
        with(viewBinding) {
            ppCarouselImage.loadImage(imageUrl)
        }
    }

    override fun getLayout(): Int = R.layout.premium_process_pager_item

    override fun initializeViewBinding(view: View): PremiumProcessPagerItemBinding {
        return PremiumProcessPagerItemBinding.bind(view)
    }
}
