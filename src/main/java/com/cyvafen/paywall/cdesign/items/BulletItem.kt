/*
 * A Groupie list row that shows one line of paywall text; bind only copies the given string into
 * the text view, so recycling needs no cleanup.
 */
package com.cyvafen.paywall.cdesign.items

import android.view.View
import com.cyvafen.paywall.R
import com.cyvafen.paywall.databinding.ItemBulletsBinding
import com.xwray.groupie.viewbinding.BindableItem

class BulletItem(private val info: String) : BindableItem<ItemBulletsBinding>() {

    override fun getLayout(): Int = R.layout.item_bullets

    override fun bind(view: ItemBulletsBinding, position: Int) {
        view.tvPaywallKEInfo.text = info
    }

    override fun initializeViewBinding(view: View): ItemBulletsBinding {
        return ItemBulletsBinding.bind(view)
    }
}
