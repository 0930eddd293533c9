/*
 * Binds one benefit row in a Groupie list with a title, a description and an icon taken from a
 * drawable resource id. Every bind rewrites all three views, so a recycled row never keeps another
 * benefit's content.
 */
package com.cyvafen.classrooms.onlineprograms.programdetail.items

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsOnlineProgramDetailBenefitItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class ProgramDetailBenefitItem(
    private val benefitIconDrawable: Int,
    private val benefitTitle: String,
    private val benefitDescription: String
) : BindableItem<ClassroomsOnlineProgramDetailBenefitItemBinding>() {
    override fun bind(viewBinding: ClassroomsOnlineProgramDetailBenefitItemBinding, position: Int) {
        viewBinding.onlineProgramDetailBenefitTitle.text = benefitTitle
        viewBinding.onlineProgramDetailBenefitDescription.text = benefitDescription
        // The icon is looked up from the root view's context at bind time, so the item holds only
        // the resource id, never a Drawable.
        viewBinding.onlineProgramDetailBenefitIcon.setImageDrawable(
            getBenefitDrawable(
                viewBinding.root.context, benefitIconDrawable
            )
        )
    }

    private fun getBenefitDrawable(context: Context, iconResId: Int): Drawable {
        // The !! turns a null result from ContextCompat.getDrawable into a NullPointerException
        // during bind.
        return ContextCompat.getDrawable(context, iconResId)!!
    }

    override fun getLayout(): Int = R.layout.classrooms_online_program_detail_benefit_item

    override fun initializeViewBinding(view: View): ClassroomsOnlineProgramDetailBenefitItemBinding =
        ClassroomsOnlineProgramDetailBenefitItemBinding.bind(view)
}
