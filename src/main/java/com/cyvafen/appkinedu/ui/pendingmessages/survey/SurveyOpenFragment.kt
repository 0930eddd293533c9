/*
 * Shows one open-text survey question, collects a free-text answer and sends it through
 * SurveyPresenter to the hosting activity, which must implement
 * PendingMessagesView.SurveyListener. onAttach captures the activity as the listener. onCreateView
 * hands that listener to the presenter and reads the question from the arguments, and
 * onViewCreated wires the text watcher and the buttons. Typing keeps answer and active in step
 * with the field, and the send button only submits while active is true.
 */
package com.cyvafen.appkinedu.ui.pendingmessages.survey

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvafen.appkinedu.R
import com.cyvafen.appkinedu.databinding.FragmentSurveyOpenBinding
import com.cyvafen.appkinedu.ui.pendingmessages.PendingMessagesView
import com.cyvafen.model.inapp.Question
import com.cyvafen.model.inapp.SatisfactionBody
import com.cyvafen.utilitiesandroid.setDrawableTintList
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SurveyOpenFragment : Hilt_SurveyOpenFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentSurveyOpenBinding? = null

    private val binding: FragmentSurveyOpenBinding
        get() = _binding!!

    @Inject
    lateinit var presenter: SurveyPresenter

    lateinit var listener: PendingMessagesView.SurveyListener

    /**
     * True only while the text field is non-empty; it gates the send click.
     */
    private var active = false
    private var answer = ""
    private lateinit var question: Question
    private var code: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onAttach always runs before onCreateView in the fragment lifecycle, so listener is
        // already initialised here.
        presenter.attachView(listener)
        requireArguments().apply {
            // Throws unless the arguments hold a Question under "answer", as newInstance puts it
            // there.
            question = getSerializable("answer") as Question
            code = getString("codeType")
        }
        _binding = FragmentSurveyOpenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as PendingMessagesView.SurveyListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTitleOpen.text = question.question

        // The button starts grey because the field is empty and active is false.
        binding.btnSend.btnActionDefault.text = getString(R.string.send)
        setDrawableTintList(
            requireActivity(),
            binding.btnSend.btnActionDefault.background,
            R.color.semi_gray
        )

        binding.tvDismiss.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.btnSend.btnActionDefault.setOnClickListener {
            // Clicks with an empty field do nothing; otherwise the label is cleared and a progress
            // indicator is shown while the request runs.
            if (active) {
                binding.btnSend.btnActionDefault.text = ""
                binding.btnSend.pgActionDefault.visibility = View.VISIBLE
                // The presenter overwrites the body's answers with the listener's codeSatisfaction
                // before sending it.
                presenter.answerSatisfaction(
                    SatisfactionBody(
                        answer, null
                    )
                )
            }
        }

        binding.editTextOpenSurvey.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace-only text counts as non-empty, so typing two spaces turns the button
                // green and makes it sendable.
                if (!s.isNullOrEmpty()) {
                    setDrawableTintList(
                        requireActivity(),
                        binding.btnSend.btnActionDefault.background,
                        R.color.lime_green
                    )
                } else {
                    setDrawableTintList(
                        requireActivity(),
                        binding.btnSend.btnActionDefault.background,
                        R.color.semi_gray
                    )
                }

                // This runs on every change, so answer always mirrors the whole current text.
                answer = s.toString()

                active = !s.isNullOrEmpty()
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold on to the destroyed view hierarchy.
        _binding = null
    }

    companion object {
        /**
         * These keys must match the ones read in onCreateView: "codeType" for the code and
         * "answer" for the Question.
         */
        fun newInstance(code: String, question: Question): SurveyOpenFragment {
            val args = Bundle().apply {
                putString("codeType", code)
                putSerializable("answer", question)
            }

            val fragment =
                SurveyOpenFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
