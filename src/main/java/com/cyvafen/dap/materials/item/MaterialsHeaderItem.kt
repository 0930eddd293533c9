/*
 * Shows a material group title as a Groupie list header. The text is upper-cased with the device's
 * default locale, so the result can vary by locale, as with the Turkish dotted i.
 */
package com.cyvafen.dap.materials.item

import android.view.View
import com.cyvafen.dap.R
import com.cyvafen.dap.databinding.DapItemMaterialsHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem
import java.util.Locale

class MaterialsHeaderItem(
    private val material: String
) : BindableItem<DapItemMaterialsHeaderBinding>() {
    override fun initializeViewBinding(view: View): DapItemMaterialsHeaderBinding {
        return DapItemMaterialsHeaderBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.dap_item_materials_header
    }

    override fun bind(viewBinding: DapItemMaterialsHeaderBinding, position: Int) {
        viewBinding.label.text = material.uppercase(Locale.getDefault())
    }
}
