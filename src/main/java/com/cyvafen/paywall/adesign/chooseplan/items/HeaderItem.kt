/*
 * Groupie list item that shows a title and subtitle, both given as string resource ids, in the
 * item_ke_header layout. Groupie calls initializeViewBinding on the inflated view, then bind fills
 * the two text views for each position.
 */
package com.cyvafen.paywall.adesign.chooseplan.items

import android.view.View
import androidx.annotation.StringRes
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.databinding.ItemKeHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class HeaderItem(@StringRes private val title: Int,
                 @StringRes private val subtitle: Int
): BindableItem<ItemKeHeaderBinding>() {
    override fun bind(viewBinding: ItemKeHeaderBinding, position: Int) {
        viewBinding.title.setText(title)
        viewBinding.subtitle.setText(subtitle)
    }

    override fun getLayout(): Int = R.layout.item_ke_header

    override fun initializeViewBinding(view: View): ItemKeHeaderBinding =
        ItemKeHeaderBinding.bind(view)
}
