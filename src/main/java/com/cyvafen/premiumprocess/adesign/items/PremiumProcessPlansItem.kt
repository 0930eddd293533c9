/*
 * Shows a fixed list of prebuilt plan items as a two-column grid inside a nested RecyclerView.
 * bind creates the inner GroupieAdapter if needed, attaches a fresh GridLayoutManager and pushes
 * the list; unbind clears the views and the adapter and drops it.
 */
package com.cyvafen.premiumprocess.adesign.items

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.databinding.PremiumProcessPlansItemBinding
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

class PremiumProcessPlansItem(
    private val plansList: List<PremiumProcessPlanItem>
) : BindableItem<PremiumProcessPlansItemBinding>() {
    /**
     * Kept across binds, null between an unbind and the next bind.
     */
    private var plansAdapter: GroupieAdapter? = null
    override fun bind(viewBinding: PremiumProcessPlansItemBinding, position: Int) {
        if (plansAdapter == null) {
            plansAdapter = GroupieAdapter()
        }
        // A new GridLayoutManager is set on each bind, so the two-column span always applies after
        // the view holder is reused.
        viewBinding.rvPpPlans.layoutManager =
            GridLayoutManager(viewBinding.root.context, PLANS_SIZE)
        viewBinding.rvPpPlans.adapter = plansAdapter
        // update diffs against the adapter's current items, which are empty after a fresh
        // creation.
        plansAdapter?.update(plansList)
    }

    override fun getLayout() = R.layout.premium_process_plans_item

    override fun initializeViewBinding(view: View): PremiumProcessPlansItemBinding =
        PremiumProcessPlansItemBinding.bind(
            view
        )

    override fun unbind(viewHolder: GroupieViewHolder<PremiumProcessPlansItemBinding>) {
        super.unbind(viewHolder)
        // Strips the inner RecyclerView's child views before the adapter is emptied.
        viewHolder.binding.rvPpPlans.removeAllViews()
        // Emptying and dropping the adapter means the next bind's update starts from no items
        // instead of appending duplicates.
        plansAdapter?.clear()
        plansAdapter = null
    }

    companion object {
        private const val PLANS_SIZE = 2
    }
}
