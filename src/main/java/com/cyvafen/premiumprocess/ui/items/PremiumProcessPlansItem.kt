/*
 * Hosts the given set of plan items in a nested list through one GroupieAdapter that the item
 * keeps across binds. Each bind attaches that adapter and calls update with the set, so the plans
 * show in the set's iteration order.
 */
package com.cyvafen.premiumprocess.ui.items

import android.view.View
import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.databinding.PremiumProcessPlansItemBinding
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem

class PremiumProcessPlansItem(private val plansList: Set<PremiumProcessPlanItem>) :
    BindableItem<PremiumProcessPlansItemBinding>() {

    private val plansAdapter = GroupieAdapter()

    override fun bind(viewBinding: PremiumProcessPlansItemBinding, position: Int) {
        with(viewBinding) {
            rvPpPlans.adapter = plansAdapter

            plansAdapter.update(plansList)
        }
    }

    override fun getLayout(): Int = R.layout.premium_process_plans_item

    override fun initializeViewBinding(view: View): PremiumProcessPlansItemBinding {
        return PremiumProcessPlansItemBinding.bind(view)
    }
}
