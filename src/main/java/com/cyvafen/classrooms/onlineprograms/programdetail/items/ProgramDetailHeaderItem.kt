/*
 * Binds the header of a program detail screen: a background in the program color, the program
 * name, age rating, creator name, a main image and a circle-cropped creator logo. All six values
 * are applied on every bind.
 */
package com.cyvafen.classrooms.onlineprograms.programdetail.items

import android.graphics.Color
import android.view.View
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsOnlineProgramDetailHeaderBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImage
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageCircleCrop
import com.xwray.groupie.viewbinding.BindableItem

class ProgramDetailHeaderItem(
    private val programName: String,
    private val ageRate: String,
    private val creatorLogo: String,
    private val creatorName: String,
    private val image: String,
    private val programHexColor: String
) :
    BindableItem<ClassroomsOnlineProgramDetailHeaderBinding>() {

    override fun getLayout(): Int = R.layout.classrooms_online_program_detail_header

    override fun bind(viewBinding: ClassroomsOnlineProgramDetailHeaderBinding, position: Int) {
        // This parse runs first. A programHexColor that Color.parseColor rejects once "#" is
        // prepended (it needs RRGGBB or AARRGGBB) throws before any text or image is set.
        viewBinding.onlineProgramDetailHeader.setBackgroundColor(Color.parseColor("#$programHexColor"))
        viewBinding.onlineProgramDetailTitle.text = programName
        viewBinding.onlineProgramDetailAgeRate.text = ageRate
        viewBinding.onlineProgramDetailCreator.text = creatorName
        // image and creatorLogo are passed as strings to the loadImage and loadImageCircleCrop
        // view extensions.
        viewBinding.onlineProgramDetailImage.loadImage(image)
        viewBinding.onlineProgramDetailCreatorLogo.loadImageCircleCrop(creatorLogo)
    }

    override fun initializeViewBinding(view: View): ClassroomsOnlineProgramDetailHeaderBinding =
        ClassroomsOnlineProgramDetailHeaderBinding.bind(view)
}
