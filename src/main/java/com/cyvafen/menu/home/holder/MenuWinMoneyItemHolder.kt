/*
 * Groupie list item that shows the win-money layout and calls the supplied callback when the whole
 * row is tapped.
 */
package com.cyvafen.menu.home.holder

import android.view.View
import com.cyvafen.menu.R
import com.cyvafen.menu.databinding.ItemWinMoneyBinding
import com.xwray.groupie.viewbinding.BindableItem

class MenuWinMoneyItemHolder(
    private val onWinMoneyClickListener: () -> Unit
) : BindableItem<ItemWinMoneyBinding>() {

    override fun getLayout(): Int = R.layout.item_win_money

    override fun bind(viewBinding: ItemWinMoneyBinding, position: Int) {
        // The listener is set again on each bind, replacing any listener left from a recycled
        // view.
        viewBinding.root.setOnClickListener {
            onWinMoneyClickListener.invoke()
        }
    }

    override fun initializeViewBinding(view: View) = ItemWinMoneyBinding.bind(view)
}
