/*
 * Binds a single subtitle text whose color comes from a string that may or may not start with "#".
 */
package com.cyvafen.classrooms.onlineprograms.programdetail.items

import android.graphics.Color
import android.view.View
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsOnlineProgramSubtitleItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class ProgramSubtitleItem(
    private val subtitle: String,
    private val subtitleColor: String
) : BindableItem<ClassroomsOnlineProgramSubtitleItemBinding>() {
    override fun bind(viewBinding: ClassroomsOnlineProgramSubtitleItemBinding, position: Int) {
        viewBinding.txtTitle.text = subtitle
        // Both "3366CC" and "#3366CC" become "#3366CC" before parsing. A string that still fails
        // to parse makes Color.parseColor throw after the subtitle text has already been set.
        val color = if (!subtitleColor.startsWith("#")) {
            Color.parseColor("#${subtitleColor}")
        } else {
            Color.parseColor(subtitleColor)
        }
        viewBinding.txtTitle.setTextColor(color)
    }

    override fun getLayout(): Int = R.layout.classrooms_online_program_subtitle_item

    override fun initializeViewBinding(view: View): ClassroomsOnlineProgramSubtitleItemBinding =
        ClassroomsOnlineProgramSubtitleItemBinding.bind(view)

    companion object {
    }
}
