/*
 * Pager adapter that builds one survey page per question, handing each page the survey code and
 * its Question; the question's type decides the fragment class.
 */
package com.cyvafen.appkinedu.ui.pendingmessages.survey

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.cyvafen.model.inapp.Question

class SurveyAdapter(fragmentManager: FragmentManager, private val code: String, private val question: List<Question>) :
    FragmentStatePagerAdapter(fragmentManager) {

    override fun getCount(): Int = question.size

    /**
     * "choice" maps to SurveyChooseFragment and "open" to SurveyOpenFragment; any other type
     * throws IllegalStateException, so that page is never created.
     */
    override fun getItem(position: Int): Fragment {
        val fragment: Fragment
        when (val typeQuestion = question[position].questionType) {
            "choice" -> {
                fragment = SurveyChooseFragment.newInstance(code, question[position])
            }
            "open" -> {
                fragment = SurveyOpenFragment.newInstance(code, question[position])
            }
            else -> throw IllegalStateException("Unsupported typeQuestion: $typeQuestion")
        }
        return fragment
    }
}
