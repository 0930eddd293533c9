/*
 * Shows the info string in the bullet layout; bind sets it on every bind, so a recycled view shows
 * this item's text.
 */
package com.cyvafen.paywall.kineduexperience.item

import android.view.View
import com.cyvafen.paywall.R
import com.cyvafen.paywall.databinding.PaywallItemKeBulletsBinding
import com.xwray.groupie.viewbinding.BindableItem

class BulletItem(
    private val info: String
) : BindableItem<PaywallItemKeBulletsBinding>() {
    override fun getLayout() = R.layout.paywall_item_ke_bullets
    override fun bind(viewBinding: PaywallItemKeBulletsBinding, position: Int) {
        viewBinding.tvPaywallKEInfo.setText(info)
    }

    override fun initializeViewBinding(view: View): PaywallItemKeBulletsBinding {
        val binding = PaywallItemKeBulletsBinding.bind(view)
        return binding
    }
}
