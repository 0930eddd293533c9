/*
 * Groupie item that draws one InviteMemberStep as a numbered row. The step's colour tints the
 * number badge and colours the number text, and the description comes from the step's string
 * resource.
 */
package com.cyvafen.menu.invitemember.holder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.cyvafen.menu.R
import com.cyvafen.menu.databinding.InviteMemberStepItemBinding
import com.cyvafen.menu.invitemember.InviteMemberStep
import com.cyvafen.utilitiesandroid.extensions.android.widget.setTint
import com.xwray.groupie.viewbinding.BindableItem

class InviteMemberStepItem(
    private val step: InviteMemberStep
) : BindableItem<InviteMemberStepItemBinding>() {

    override fun getLayout(): Int = R.layout.invite_member_step_item
    private lateinit var context: Context

    override fun bind(viewBinding: InviteMemberStepItemBinding, position: Int) {
        viewBinding.root.context.let { context = it }
        with(viewBinding) {
            stepCountBackground.setTint(step.indicatorColor)
            // indicatorColor is a colour resource id, so it is resolved through the context before
            // use as a text colour.
            stepCount.setTextColor(ContextCompat.getColor(context, step.indicatorColor))
            // The number is the adapter position plus one, so the first row shows 1. It follows
            // the item's place in the list, not anything stored in the step.
            stepCount.text = "${position + 1}"
            stepDescription.setText(step.text)
        }
    }

    override fun initializeViewBinding(view: View) = InviteMemberStepItemBinding.bind(view)
}
