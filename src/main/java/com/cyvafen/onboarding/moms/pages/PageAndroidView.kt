/*
 * Builds the view for one onboarding question page: it inflates the layout and fills a Groupie
 * adapter with one question row followed by one row per answer. The same mutable selection set is
 * passed to every AnswerItem. A tap replaces the set's contents with that answer's attribute,
 * reports the screen name and attribute to the listener, and rebinds all rows. Taps made before
 * setOnAnswerSelected is called go to a no-op.
 */
package com.cyvafen.onboarding.moms.pages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cyvafen.onboarding.databinding.FragmentOnboardingMomsQuestionPageBinding
import com.cyvafen.onboarding.moms.Answers
import com.cyvafen.onboarding.moms.ScreenPages
import com.cyvafen.onboarding.moms.pages.holder.AnswerItem
import com.cyvafen.onboarding.moms.pages.holder.QuestionItem
import com.xwray.groupie.GroupieAdapter

import java.util.HashSet

import timber.log.Timber

class PageAndroidView(
    private val inflater: LayoutInflater,
    private val parent: ViewGroup?,
    private val color: Int,
) : PageView {

    override val viewRoot: View
        get() = binding.root

    private val adapter = GroupieAdapter()

    /**
     * The parent is passed with attachToParent false, so it only supplies layout params. The
     * fragment returns the root itself.
     */
    private val binding = FragmentOnboardingMomsQuestionPageBinding.inflate(
        inflater, parent, false
    )

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below binding or it would read an uninitialized property.
     */
    init {
        binding.questionsList.adapter = adapter
    }
    private val answerSelected: MutableSet<String> = HashSet<String>()

    private var onAnswerSelected: (String, String) -> Unit = { _, _ -> }

    /**
     * Rows are appended without clearing the adapter, so each call adds another full set of rows.
     */
    override fun displayUi(screenPages: ScreenPages) {

        val questionItem = QuestionItem(screenPages.question, color)

        adapter.add(questionItem)

        Timber.v(screenPages.question)

        for (answers in screenPages.answers){
            val answerItem = AnswerItem(answers, answerSelected, color) {
                selectAnswer(answers)
                onAnswerSelected(screenPages.screenName, answers.attribute)
                // Rebinds every row, not just the tapped one, so the previously chosen row also
                // redraws.
                adapter.notifyDataSetChanged()
            }
            adapter.add(answerItem)
        }
    }

    // Only one answer can be selected at a time
    private fun selectAnswer(answers: Answers) {
        // For example, tapping A and then B leaves the set holding only B's attribute.
        answerSelected.clear()
        answerSelected.add(answers.attribute)
    }

    fun setOnAnswerSelected(listener: (String, String) -> Unit) {
        onAnswerSelected = listener
    }
}
