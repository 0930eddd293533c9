/*
 * Renders a mixed list of family and member rows in a RecyclerView, picking a layout and holder
 * per FamiliesItems subtype and forwarding clicks through three relays. getItemViewType maps each
 * item to a numeric type, onCreateViewHolder inflates the binding for that type, and
 * onBindViewHolder casts the item at the position to the subtype its holder expects. The backing
 * list is the one passed to the constructor and setData replaces its contents in place, so callers
 * holding that list see the same items. Screens receive clicks by subscribing through the three
 * getters.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.appkinedu.databinding.ItemCardAddMemberBinding
import com.cyvafen.appkinedu.databinding.ItemLabelOutFamilyBinding
import com.cyvafen.appkinedu.databinding.ItemMenuV2FamilyBinding
import com.cyvafen.appkinedu.databinding.ItemMenuV2MemberDetailBinding
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.detailfamily.DetailFamilyAction
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.listfamilies.ListFamiliesAction
import com.cyvafen.navigation.model.menu.FamilyModel
import io.reactivex.rxjava3.core.Observable

class MyFamiliesAdapter(private val familiesModel: MutableList<FamiliesItems>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by family-description rows and the create-own-family row, as the detail relay is
     * shared by member-detail and add-member rows; PublishRelay delivers only to current
     * subscribers, so clicks before a screen subscribes are lost.
     */
    private val actionListFamily = PublishRelay.create<ListFamiliesAction>()
    private val actionDetailFamily = PublishRelay.create<DetailFamilyAction>()
    private val actionDefaultFamily = PublishRelay.create<FamilyModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types must match those from getItemViewType; types 0, 2 and 5 reuse the same family-item
        // layout with different holders, and an unknown type throws.
        return when(viewType) {
            0 -> {
                val bindingItem = ItemMenuV2FamilyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FamilyDescHolder(bindingItem)
            }

            1 -> {
                val bindingItem = ItemLabelOutFamilyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OutFamHolder(bindingItem)
            }

            2 -> {
                val bindingItem = ItemMenuV2FamilyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CreateOwnFamHolder(bindingItem)
            }

            3 -> {
                val bindingItem = ItemMenuV2MemberDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MemberDetailHolder(bindingItem)
            }

            4 -> {
                val bindingItem = ItemCardAddMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AddMemberHolder(bindingItem)
            }

            5 -> {
                val bindingItem = ItemMenuV2FamilyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DefaultFamilyHolder(bindingItem)
            }

            else -> throw IllegalStateException("Invalid card type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on getItemViewType having produced this holder type for the same
        // position.
        if (holder is DefaultFamilyHolder) {
            holder.binData(familiesModel[position] as FamiliesItems.DefaultFamily, actionDefaultFamily)
        } else if (holder is FamilyDescHolder) {
            holder.binData(familiesModel[position] as FamiliesItems.FamilyDesc, actionListFamily)
        } else if (holder is OutFamHolder) {
            holder.binData()
        } else if (holder is CreateOwnFamHolder) {
            // This row carries no item data and is bound only to the list-action relay.
            holder.binData(actionListFamily)
        } else if (holder is MemberDetailHolder) {
            holder.binData(familiesModel[position] as FamiliesItems.MemberDetail, actionDetailFamily)
        } else if (holder is AddMemberHolder) {
            holder.binData(familiesModel[position] as FamiliesItems.AddMember, actionDetailFamily)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when covers every FamiliesItems subtype, so it needs no else branch.
        return when (familiesModel[position]) {
            is FamiliesItems.DefaultFamily -> 5
            is FamiliesItems.FamilyDesc -> 0
            is FamiliesItems.CreateOwnFam -> 2
            is FamiliesItems.MemberDetail -> 3
            is FamiliesItems.AddMember -> 4
        }
    }


    override fun getItemCount(): Int {
        return familiesModel.size
    }

    /**
     * Clears and refills the constructor's list rather than swapping references, then redraws
     * every row.
     */
    fun setData(families: List<FamiliesItems>) {
        familiesModel.clear()
        familiesModel.addAll(families)
        notifyDataSetChanged()
    }

    fun getItemsData() = familiesModel

    /**
     * Single selection by id: with default families of ids 3 and 7, passing id 7 sets 3 to
     * unselected and 7 to selected; other item kinds are untouched and the whole list is redrawn.
     */
    fun setDefaultFamilySelected(family: FamilyModel) {
        familiesModel.filterIsInstance<FamiliesItems.DefaultFamily>().forEach {
            it.family.itemSelected = (it.family.id == family.id)
        }
        notifyDataSetChanged()
    }

        /**
         * Exposed as Observable so callers can subscribe but cannot push actions.
         */
        fun getListFamilyActionClicks(): Observable<ListFamiliesAction> = actionListFamily
        fun getDetailFamilyActionClicks(): Observable<DetailFamilyAction> = actionDetailFamily
        fun getDefaultFamilyActionClicks(): Observable<FamilyModel> = actionDefaultFamily

    }
