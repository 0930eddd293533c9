/*
 * Renders one selectable answer as a Groupie list row. bind writes the answer text, picks the card
 * and text colors by whether the answer's attribute is in the selected set, and hooks a row click
 * that runs the supplied callback and then asks the adapter to rebind this row. All colors are
 * resource ids, resolved against the row's context on each bind.
 */
package com.cyvafen.onboarding.moms.pages.holder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.cyvafen.onboarding.R
import com.cyvafen.onboarding.databinding.PageAnswerItemBinding
import com.cyvafen.onboarding.moms.Answers
import com.xwray.groupie.viewbinding.BindableItem
import com.cyvafen.utilitiesandroid.R as UtilitiesR

/**
 * selectedCardColor is a color resource id, not an ARGB value, because bind passes it to
 * ContextCompat.getColor.
 */
class AnswerItem(
    private val answer: Answers,
    private var answersSelected: Set<String>,
    private val selectedCardColor: Int,
    private val onAnswerClickListener: () -> Unit
) : BindableItem<PageAnswerItemBinding>() {

    private lateinit var context: Context

    override fun bind(viewBinding: PageAnswerItemBinding, position: Int) {
        context = viewBinding.root.context
        viewBinding.tvAnswer.text = answer.answer
        // Colors default to unselected and switch only on a match: attribute "x" with
        // answersSelected {"x"} gives selectedCardColor and SELECTED_TEXT_COLOR, while {"y"} keeps
        // both defaults.
        var cardColor = UNSELECTED_CARD_BACKGROUND_COLOR
        var textColor = UNSELECTED_TEXT_COLOR
        answer.attribute.let { attribute ->
            if (answersSelected.contains(attribute)) {
                cardColor = selectedCardColor
                textColor = SELECTED_TEXT_COLOR
            }
        }
        viewBinding.tvAnswer.setTextColor(
            ContextCompat.getColor(context, textColor)
        )
        viewBinding.card.setCardBackgroundColor(
            ContextCompat.getColor(context, cardColor)
        )
        // The callback runs before notifyChanged, so the rebind that follows recomputes the colors
        // from answersSelected as it stands at that moment.
        viewBinding.root.setOnClickListener {
            onAnswerClickListener()
            this.notifyChanged()
        }
    }

    override fun getLayout(): Int {
        return R.layout.page_answer_item
    }

    override fun initializeViewBinding(view: View): PageAnswerItemBinding {
        return PageAnswerItemBinding.bind(view)
    }

    /**
     * These are resource ids shared by every item; each is resolved against the context of the
     * view being bound.
     */
    companion object {
        private val UNSELECTED_CARD_BACKGROUND_COLOR = UtilitiesR.color.cyvafenNeutralGallery
        private val UNSELECTED_TEXT_COLOR = R.color.onboarding_moms_unselected_question_text_color
        private val SELECTED_TEXT_COLOR = R.color.onboarding_moms_selected_question_text_color
    }
}
