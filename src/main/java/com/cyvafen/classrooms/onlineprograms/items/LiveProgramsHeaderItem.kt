/*
 * Supplies a fixed header row for a Groupie list. It inflates classrooms_live_programs_header and
 * binds it through view binding, and bind sets nothing, so every instance shows the layout exactly
 * as it is defined.
 */
package com.cyvafen.classrooms.onlineprograms.items

import android.view.View
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsLiveProgramsHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class LiveProgramsHeaderItem : BindableItem<ClassroomsLiveProgramsHeaderBinding>() {

    override fun getLayout(): Int = R.layout.classrooms_live_programs_header

    override fun initializeViewBinding(view: View): ClassroomsLiveProgramsHeaderBinding {
        return ClassroomsLiveProgramsHeaderBinding.bind(view)
    }

    override fun bind(viewBinding: ClassroomsLiveProgramsHeaderBinding, position: Int) {
    }

}
