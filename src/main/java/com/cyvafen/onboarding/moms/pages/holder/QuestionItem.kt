/*
 * Shows a question title in a Groupie row, coloring its text with a color resource id resolved
 * against the row's context on each bind.
 */
package com.cyvafen.onboarding.moms.pages.holder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.cyvafen.onboarding.R
import com.cyvafen.onboarding.databinding.PageQuestionItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class QuestionItem(
    private val question: String,
    private val color: Int
) : BindableItem<PageQuestionItemBinding>() {

    private lateinit var context: Context

    override fun bind(viewBinding: PageQuestionItemBinding, position: Int) {
        context = viewBinding.root.context
        viewBinding.title.text = question
        // color must be a color resource id; ContextCompat.getColor throws
        // Resources.NotFoundException for an id that does not exist.
        viewBinding.title.setTextColor(ContextCompat.getColor(context, color))
    }

    override fun getLayout(): Int {
        return R.layout.page_question_item
    }

    override fun initializeViewBinding(view: View): PageQuestionItemBinding {
        return PageQuestionItemBinding.bind(view)
    }
}
