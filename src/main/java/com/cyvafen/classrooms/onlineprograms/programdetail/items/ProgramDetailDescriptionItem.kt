/*
 * Binds the description block of a program detail screen: a plain description and a benefit title
 * tinted with the program color. Each part is made visible and filled only when its string is
 * non-empty.
 */
package com.cyvafen.classrooms.onlineprograms.programdetail.items

import android.graphics.Color
import android.view.View
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsOnlineProgramDetailDescriptionBinding
import com.xwray.groupie.viewbinding.BindableItem

class ProgramDetailDescriptionItem(
    private val description: String,
    private val benefitTitle: String,
    private val hexColor: String
) :
    BindableItem<ClassroomsOnlineProgramDetailDescriptionBinding>() {
    override fun bind(viewBinding: ClassroomsOnlineProgramDetailDescriptionBinding, position: Int) {
        with(viewBinding) {
            // An empty description leaves the view's visibility and text as they were, because
            // bind never hides it.
            if (description.isNotEmpty()) {
                onlineProgramDetailDescription.visibility = View.VISIBLE
                onlineProgramDetailDescription.text = description
            }

            if (benefitTitle.isNotEmpty()) {
                onlineProgramDetailBenefitTitle.visibility = View.VISIBLE
                onlineProgramDetailBenefitTitle.text = benefitTitle
                // hexColor must not start with "#", so "1E88E5" becomes "#1E88E5".
                // Color.parseColor throws IllegalArgumentException on anything it cannot read,
                // such as "##1E88E5".
                onlineProgramDetailBenefitTitle.setTextColor(Color.parseColor("#$hexColor"))
            }
        }
    }

    override fun getLayout(): Int = R.layout.classrooms_online_program_detail_description

    override fun initializeViewBinding(view: View): ClassroomsOnlineProgramDetailDescriptionBinding =
        ClassroomsOnlineProgramDetailDescriptionBinding.bind(view)

    companion object {
    }
}
