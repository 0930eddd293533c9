/*
 * Groupie row that shows a header: bind writes the two string resource IDs given at construction
 * into the title and subtitle views of the item_ke_header layout.
 */
package com.cyvafen.premiumprocess.adesign.chooseplan.items

import android.view.View
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.databinding.ItemKeHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class HeaderItem(
    private val title: Int,
    private val subtitle: Int
) : BindableItem<ItemKeHeaderBinding>() {
    override fun bind(viewBinding: ItemKeHeaderBinding, position: Int) {
        with(viewBinding) {
            // Inside with(viewBinding) the bare names title and subtitle resolve to the binding's
            // views, so this@HeaderItem is needed to reach the constructor values.
            this.title.setText(this@HeaderItem.title)
            this.subtitle.setText(this@HeaderItem.subtitle)
        }
    }

    override fun getLayout() =
        R.layout.item_ke_header

    override fun initializeViewBinding(view: View) =
        ItemKeHeaderBinding.bind(view)
}
