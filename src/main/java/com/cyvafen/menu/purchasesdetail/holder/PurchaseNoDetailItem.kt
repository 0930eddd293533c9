/*
 * Shows a list row for the case with no purchase details, whose subscriptions button calls the
 * onOptionSelected callback passed in. The binding is created anew on each bind.
 */
package com.cyvafen.menu.purchasesdetail.holder

import android.content.Context
import com.cyvafen.menu.R
import com.cyvafen.menu.databinding.ItemPurchaseNoDetailBinding
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class PurchaseNoDetailItem(
    private val onOptionSelected: () -> Unit
) : Item() {

    lateinit var view: ItemPurchaseNoDetailBinding

    override fun getLayout() = R.layout.item_purchase_no_detail

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // setContext has an empty body, so the context is not stored.
        setContext(viewHolder.root.context)
        view = ItemPurchaseNoDetailBinding.bind(viewHolder.root)

        with(view) {
            btnSubscriptions.setOnClickListener { onOptionSelected() }
        }
    }

    // The context is not kept by this holder
    fun setContext(context: Context) {
    }
}
