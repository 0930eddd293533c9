/*
 * Wraps an inflated ItemLabelOutFamilyBinding so its root view can serve as a RecyclerView row
 * holder.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies

import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.appkinedu.databinding.ItemLabelOutFamilyBinding

class OutFamHolder(
    private val viewBinding: ItemLabelOutFamilyBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun binData() {}

}
