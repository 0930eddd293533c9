/*
 * Shows a title and a subtitle in a Groupie list row by binding two string resource ids into the
 * item_ke_header layout.
 */
package com.cyvafen.ondemand.items

import android.view.View
import androidx.annotation.StringRes

import com.cyvafen.ondemand.R
import com.cyvafen.ondemand.databinding.ItemHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class HeaderItem(
    @StringRes private val title: Int,
    @StringRes private val subtitle: Int
) : BindableItem<ItemHeaderBinding>() {

    override fun bind(viewBinding: ItemHeaderBinding, position: Int) {
        viewBinding.run {
            // Inside run, this.title and this.subtitle are the binding's views, while
            // this@HeaderItem picks the constructor's resource ids that share those names.
            this.title.setText(this@HeaderItem.title)
            this.subtitle.setText(this@HeaderItem.subtitle)
        }
    }

    override fun getLayout(): Int = R.layout.item_ke_header

    override fun initializeViewBinding(view: View): ItemHeaderBinding =
        ItemHeaderBinding.bind(view)

}
