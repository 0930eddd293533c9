/*
 * Groupie list item that shows the add-member banner layout and calls the supplied callback when
 * any part of the row is tapped.
 */
package com.cyvafen.menu.home.holder

import android.view.View
import com.cyvafen.menu.R
import com.cyvafen.menu.databinding.ItemAddMemberBannerBinding
import com.xwray.groupie.viewbinding.BindableItem

class MenuInviteMemberItemHolder(
    private val onAddMemberClickListener: () -> Unit
) : BindableItem<ItemAddMemberBannerBinding>() {

    override fun getLayout(): Int = R.layout.item_add_member_banner

    override fun bind(viewBinding: ItemAddMemberBannerBinding, position: Int) {
        // Setting the listener on each bind replaces the one from the view's earlier use, so a
        // recycled view calls this item's callback.
        viewBinding.root.setOnClickListener {
            onAddMemberClickListener.invoke()
        }
    }

    override fun initializeViewBinding(view: View) = ItemAddMemberBannerBinding.bind(view)
}
