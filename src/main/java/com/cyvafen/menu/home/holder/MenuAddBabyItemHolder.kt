/*
 * Groupie row that inflates the add-baby layout and forwards taps on its action view to the
 * listener given at construction; it carries no data of its own.
 */
package com.cyvafen.menu.home.holder

import android.view.View
import com.cyvafen.menu.R
import com.cyvafen.menu.databinding.ItemMenuV2AddBabyBinding
import com.xwray.groupie.viewbinding.BindableItem

class MenuAddBabyItemHolder(private val onAddBabyListener: () -> Unit) :
    BindableItem<ItemMenuV2AddBabyBinding>() {

    override fun bind(viewBinding: ItemMenuV2AddBabyBinding, position: Int) {
        // Set on every bind so that a recycled view calls this item's callback rather than a
        // previous item's.
        viewBinding.actionAddNewBaby.setOnClickListener {
            onAddBabyListener()
        }
    }

    override fun getLayout(): Int = R.layout.item_menu_v2_add_baby

    override fun initializeViewBinding(view: View): ItemMenuV2AddBabyBinding =
        ItemMenuV2AddBabyBinding.bind(view)
}
