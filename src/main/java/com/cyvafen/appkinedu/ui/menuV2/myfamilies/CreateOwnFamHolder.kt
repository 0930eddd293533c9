/*
 * Binds the fixed create-your-own-family row in the families list. It reuses the family row layout
 * with a bundled image and sends ListFamiliesAction.CreateOwnFam through the given relay on tap.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies

import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.appkinedu.R
import com.cyvafen.appkinedu.databinding.ItemMenuV2FamilyBinding
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.listfamilies.ListFamiliesAction

class CreateOwnFamHolder(private val viewBinding: ItemMenuV2FamilyBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun binData(action: PublishRelay<ListFamiliesAction>) {
        with(viewBinding) {
            ivFamilyPicture.setImageResource(R.drawable.add_family)
            actionFamily.setOnClickListener {
                action.accept(ListFamiliesAction.CreateOwnFam)
            }
        }
    }
}
