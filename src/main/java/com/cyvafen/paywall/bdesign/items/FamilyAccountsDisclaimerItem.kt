/*
 * Shows one disclaimer line: a Groupie item that inflates item_family_acount_disclaimer and writes
 * the given title into txtTitle on each bind, keeping no other state.
 */
package com.cyvafen.paywall.bdesign.items

import android.view.View
import com.cyvafen.paywall.R
import com.cyvafen.paywall.databinding.ItemFamilyAcountDisclaimerBinding
import com.xwray.groupie.viewbinding.BindableItem

class FamilyAccountsDisclaimerItem(private val title: String) :
    BindableItem<ItemFamilyAcountDisclaimerBinding>() {

    override fun bind(viewBinding: ItemFamilyAcountDisclaimerBinding, position: Int) {
        viewBinding.txtTitle.text = title
    }

    override fun getLayout(): Int = R.layout.item_family_acount_disclaimer

    override fun initializeViewBinding(view: View): ItemFamilyAcountDisclaimerBinding =
        ItemFamilyAcountDisclaimerBinding.bind(view)
}
