/*
 * Groupie row for the call-to-action banner that forwards taps on the banner view to the listener
 * given at construction; it carries no data of its own.
 */
package com.cyvafen.menu.home.holder

import android.view.View
import com.cyvafen.menu.R
import com.cyvafen.menu.databinding.MenuCtaBannerBinding
import com.xwray.groupie.viewbinding.BindableItem

class MenuBabyBannerItemHolder(private val onBannerClickListener: () -> Unit) :
    BindableItem<MenuCtaBannerBinding>() {

    override fun bind(viewBinding: MenuCtaBannerBinding, position: Int) {
        // Set on every bind so that a recycled view calls this item's callback rather than a
        // previous item's.
        viewBinding.menuCtaBanner.setOnClickListener {
            onBannerClickListener()
        }
    }

    override fun getLayout(): Int = R.layout.menu_cta_banner

    override fun initializeViewBinding(view: View): MenuCtaBannerBinding =
        MenuCtaBannerBinding.bind(view)
}
