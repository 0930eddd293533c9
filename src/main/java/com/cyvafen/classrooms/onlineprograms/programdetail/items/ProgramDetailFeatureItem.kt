/*
 * Binds one feature row: a bullet tinted with the program color, a subtitle and a description. All
 * three are rewritten on every bind.
 */
package com.cyvafen.classrooms.onlineprograms.programdetail.items

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsOnlineProgramDetailFeatureItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class ProgramDetailFeatureItem(
    private val featureSubtitle: String,
    private val featureDescription: String,
    private val hexColor: String
) :
    BindableItem<ClassroomsOnlineProgramDetailFeatureItemBinding>() {

    override fun getLayout(): Int = R.layout.classrooms_online_program_detail_feature_item

    override fun bind(viewBinding: ClassroomsOnlineProgramDetailFeatureItemBinding, position: Int) {
        // The tint is a single-state ColorStateList built from hexColor with a "#" added in front,
        // so "43A047" yields #43A047. A value that will not parse makes Color.parseColor throw
        // before either text is set.
        viewBinding.onlineProgramDetailFeatureBullet.imageTintList =
            ColorStateList.valueOf(Color.parseColor("#$hexColor"))
        viewBinding.onlineProgramDetailFeatureSubtitle.text = featureSubtitle
        viewBinding.onlineProgramFeatureDescription.text = featureDescription
    }

    override fun initializeViewBinding(view: View): ClassroomsOnlineProgramDetailFeatureItemBinding =
        ClassroomsOnlineProgramDetailFeatureItemBinding.bind(view)
}
