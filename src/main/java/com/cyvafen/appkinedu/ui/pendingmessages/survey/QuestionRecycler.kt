/*
 * Adapter that lists survey options as tappable cards and reports taps through one PublishSubject
 * shared by every holder. Each bind paints a card from the item's choose flag, then the click
 * handler toggles that flag and emits the item. The owner reacts by calling updateItemSelect or
 * updateMultiItemSelect, which rewrite the flags and redraw the whole list.
 */
package com.cyvafen.appkinedu.ui.pendingmessages.survey

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.appkinedu.R
import com.cyvafen.appkinedu.databinding.ItemCardMilestoneBinding
import com.cyvafen.model.inapp.AnswerSurvey
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class QuestionRecycler(private var questions: List<AnswerSurvey>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A PublishSubject is hot: only subscribers present at the moment of a tap receive it, so the
     * owner must subscribe before the user can click.
     */
    private val chooseListener = PublishSubject.create<AnswerSurvey>()

    override fun getItemCount() = questions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemCardMilestoneBinding.inflate(layoutInflater, parent, false)

        return QuestionHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is QuestionHolder -> {
                holder.bindData(questions[position], chooseListener)
            }
        }
    }

    class QuestionHolder(
        private val binding: ItemCardMilestoneBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val selectColor = Color.parseColor("#1FADDF")
        private val colorWithe = Color.parseColor("#FFFFFF")
        private val colorBlack = Color.parseColor("#4A4A4A")

        fun bindData(question: AnswerSurvey, chooseListener: PublishSubject<AnswerSurvey>) {

            binding.tvMilestoneDesc.text = question.answer

            isActive(question)

            // isActive already inverted the flag, so this toggle restores the shown state: the
            // emitted item carries true when the card was displayed selected before the tap.
            binding.root.setOnClickListener {
                question.choose = !question.choose
                chooseListener.onNext(question)
            }
        }

        /**
         * Paints selected or unselected styling, then inverts choose; for example, a selected item
         * (true) is drawn highlighted and left holding false.
         */
        private fun isActive(survey: AnswerSurvey) {
            binding.apply {
                if (survey.choose) {
                    cardItemMilestone.setBackgroundColor(selectColor)
                    ivCheckedMilestone.apply {
                        setImageResource(com.cyvafen.utilitiesandroid.R.drawable.checked)
                        setColorFilter(colorWithe)
                    }
                    survey.choose = false
                    binding.tvMilestoneDesc.setTextColor(colorWithe)
                } else {
                    cardItemMilestone.setBackgroundColor(colorWithe)
                    ivCheckedMilestone.apply {
                        setImageResource(R.drawable.unchecked)
                        setColorFilter(selectColor)
                    }
                    survey.choose = true
                    binding.tvMilestoneDesc.setTextColor(colorBlack)
                }
            }
        }
    }

    /**
     * Clears every flag and sets only the item whose questionId matches; the redraw is requested
     * only when such an item exists.
     */
    fun updateItemSelect(survey: AnswerSurvey) {
        for (i in questions.indices) {
            questions[i].choose = false

            if (questions[i].questionId == survey.questionId) {
                questions[i].choose = true
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Example: the map {0=true, 2=false} leaves item 0 chosen and item 2 and all others unchosen;
     * the !! cannot fail because containsKey filters first.
     */
    fun updateMultiItemSelect(survey: MutableMap<Int, Boolean>) {
        questions.forEach { it.choose = false }

        (questions.indices).filter { survey.containsKey(questions[it].questionId) }
            .forEach { questions[it].choose = survey[questions[it].questionId]!! }

        notifyDataSetChanged()
    }

    fun getChooseClicks(): Observable<AnswerSurvey> = chooseListener
}
