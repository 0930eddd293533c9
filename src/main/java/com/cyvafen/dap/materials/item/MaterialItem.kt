/*
 * Shows one material string as a bulleted row in a Groupie list, using the material item layout
 * and removing the localized per-student text before it is displayed.
 */
package com.cyvafen.dap.materials.item

import android.view.View
import com.cyvafen.dap.R
import com.cyvafen.dap.databinding.DapItemMaterialBinding
import com.xwray.groupie.viewbinding.BindableItem

class MaterialItem(
    private val material: String
) : BindableItem<DapItemMaterialBinding>() {
    override fun initializeViewBinding(view: View): DapItemMaterialBinding {
        return DapItemMaterialBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.dap_item_material
    }

    /**
     * Every occurrence of the per-student resource text is removed from the string, and what
     * remains gets a bullet prefix.
     */
    override fun bind(viewBinding: DapItemMaterialBinding, position: Int) {
        viewBinding.label.text = "\u2022 %s".format(
            material.replace(viewBinding.root.context.getString(PER_STUDENT_TEXT), "")
        )
    }

    companion object {
        private val PER_STUDENT_TEXT = R.string.dap_materials_per_student
    }
}
