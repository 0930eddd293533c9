/*
 * Binds the add-member card in a family detail list. The card shows no data; a tap emits a
 * DetailFamilyAction.AddMember built from the item's family fields onto the given relay, and
 * whoever subscribes decides what happens next.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies

import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.appkinedu.databinding.ItemCardAddMemberBinding
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.detailfamily.DetailFamilyAction

class AddMemberHolder(private val viewBinding: ItemCardAddMemberBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun binData(family: FamiliesItems.AddMember, action: PublishRelay<DetailFamilyAction>) {
        with(viewBinding) {
            // The listener captures the item from this bind, so a recycled holder sends the new
            // family's fields only after it is rebound.
            root.setOnClickListener {
                action.accept(
                    DetailFamilyAction.AddMember(
                        family.familyId,
                        family.familyPremium,
                        family.familyName,
                        family.ownerFamily,
                        family.roleMember
                    )
                )
            }
        }
    }
}
