/*
 * Shows a single disclaimer row whose title text is the string passed to the constructor.
 */
package com.cyvafen.premiumprocess.bdesign.items

import android.view.View
import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.databinding.ItemFamilyAccountDisclaimerBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Displays the Family accounts disclaimer.
 */
class FamilyAccountsDisclaimerItem(
    private val title: String,
) : BindableItem<ItemFamilyAccountDisclaimerBinding>() {

    /**
     * Runs on every bind, so a recycled view always shows this item's title.
     */
    override fun bind(viewBinding: ItemFamilyAccountDisclaimerBinding, position: Int) {
        viewBinding.txtTitle.text = title
    }

    override fun getLayout(): Int = R.layout.item_family_account_disclaimer

    override fun initializeViewBinding(view: View): ItemFamilyAccountDisclaimerBinding =
        ItemFamilyAccountDisclaimerBinding.bind(view)

}
