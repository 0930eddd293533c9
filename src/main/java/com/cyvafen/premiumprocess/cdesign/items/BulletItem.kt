/*
 * Shows one line of text in a list row by writing the given string into a single TextView each
 * time the item is bound.
 */
package com.cyvafen.premiumprocess.cdesign.items

import android.view.View
import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.databinding.ItemBulletsBinding
import com.xwray.groupie.viewbinding.BindableItem

class BulletItem(
    private val info: String,
): BindableItem<ItemBulletsBinding>() {

    override fun getLayout(): Int = R.layout.item_bullets

    override fun bind(viewBinding: ItemBulletsBinding, position: Int) {
        viewBinding.tvPaywallKEInfo.text = info
    }

    override fun initializeViewBinding(view: View): ItemBulletsBinding {
        return ItemBulletsBinding.bind(view)
    }
}
