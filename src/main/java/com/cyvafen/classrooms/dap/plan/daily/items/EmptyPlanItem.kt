/*
 * A static list row that inflates the empty-plan layout and shows it as is.
 */
package com.cyvafen.classrooms.dap.plan.daily.items

import android.view.View
import com.cyvafen.classrooms.dap.R
import com.cyvafen.classrooms.dap.databinding.ItemEmptyPlanBinding
import com.xwray.groupie.viewbinding.BindableItem

internal class EmptyPlanItem : BindableItem<ItemEmptyPlanBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_empty_plan
    }

    override fun initializeViewBinding(view: View): ItemEmptyPlanBinding {
        return ItemEmptyPlanBinding.bind(view)
    }

    /**
     * Nothing here depends on data or position, so binding leaves the inflated view untouched.
     */
    override fun bind(viewBinding: ItemEmptyPlanBinding, position: Int) {

    }

}
