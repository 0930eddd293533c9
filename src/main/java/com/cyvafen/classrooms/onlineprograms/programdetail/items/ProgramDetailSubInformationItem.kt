/*
 * Binds a subscription information block: a title in the program color and a plain description.
 * Each is shown and filled only when its string is non-empty.
 */
package com.cyvafen.classrooms.onlineprograms.programdetail.items

import android.graphics.Color
import android.view.View
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsOnlineProgramDetailSubInformationBinding
import com.xwray.groupie.viewbinding.BindableItem

class ProgramDetailSubInformationItem(
    private val subscriptionTitle: String,
    private val subscriptionDescription: String,
    private val hexColor: String
) :
    BindableItem<ClassroomsOnlineProgramDetailSubInformationBinding>() {
    override fun bind(viewBinding: ClassroomsOnlineProgramDetailSubInformationBinding, position: Int) {
        // An empty title leaves the view's visibility, text and color untouched, because bind
        // never hides it.
        if (subscriptionTitle.isNotEmpty()) {
            viewBinding.onlineProgramDetailSubTittle.visibility = View.VISIBLE
            viewBinding.onlineProgramDetailSubTittle.text = subscriptionTitle
            // A "#" is always prepended, so hexColor must be bare hex such as "FB8C00". Otherwise
            // Color.parseColor throws IllegalArgumentException.
            viewBinding.onlineProgramDetailSubTittle.setTextColor(Color.parseColor("#$hexColor"))
        }
        // This check is independent of the title, so the description can show without the title
        // and the title without the description.
        if (subscriptionDescription.isNotEmpty()) {
            viewBinding.onlineProgramDetailSubDescription.visibility = View.VISIBLE
            viewBinding.onlineProgramDetailSubDescription.text = subscriptionDescription
        }
    }

    override fun getLayout(): Int = R.layout.classrooms_online_program_detail_sub_information

    override fun initializeViewBinding(view: View): ClassroomsOnlineProgramDetailSubInformationBinding =
        ClassroomsOnlineProgramDetailSubInformationBinding.bind(view)

    companion object {
    }
}
