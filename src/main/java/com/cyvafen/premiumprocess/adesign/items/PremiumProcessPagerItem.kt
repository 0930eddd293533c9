/*
 * One page of the premium carousel: bind passes the image URL given at construction to the
 * loadImage extension on ppCarouselImage. getLayout and initializeViewBinding let Groupie inflate
 * and bind premium_process_pager_item for each page.
 */
package com.cyvafen.premiumprocess.adesign.items

import android.view.View
import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.databinding.PremiumProcessPagerItemBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImage
import com.xwray.groupie.viewbinding.BindableItem

class PremiumProcessPagerItem(
    private val imageUrl: String
) : BindableItem<PremiumProcessPagerItemBinding>() {

    override fun bind(viewBinding: PremiumProcessPagerItemBinding, position: Int) {
        viewBinding.ppCarouselImage.loadImage(imageUrl)
    }

    override fun getLayout() =
        R.layout.premium_process_pager_item

    override fun initializeViewBinding(view: View) =
        PremiumProcessPagerItemBinding.bind(view)
}
