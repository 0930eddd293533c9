/*
 * Survey page for a choice question: it shows the options in a QuestionRecycler, tracks which are
 * picked and, on submit, passes the chosen option ids to the presenter. A satisfaction_survey code
 * allows several picks kept in a map; any other code allows one, kept in answer. The host must
 * implement SurveyListener, since onAttach casts it and onCreateView hands it to the presenter.
 * Every Rx subscription joins the injected CompositeDisposable, which is cleared when the view is
 * destroyed.
 */
package com.cyvafen.appkinedu.ui.pendingmessages.survey

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvafen.appkinedu.R
import com.cyvafen.appkinedu.databinding.FragmentSurveyChoiseBinding
import com.cyvafen.appkinedu.ui.pendingmessages.PendingMessagesView
import com.cyvafen.model.inapp.AnswerSurvey
import com.cyvafen.model.inapp.Question
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.setDrawableTintList
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SurveyChooseFragment : Hilt_SurveyChooseFragment() {

    private var _binding: FragmentSurveyChoiseBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: SurveyPresenter

    /**
     * Holds the single pick and, in both modes, whether submit is enabled through its choose flag.
     */
    private val answer = AnswerSurvey(false, "", 0)
    lateinit var listener: PendingMessagesView.SurveyListener
    private lateinit var question: Question
    private var code: String? = null

    private lateinit var recycler: QuestionRecycler
    /**
     * Multi-pick state maps each option index to whether it is picked, and an unpicked option is
     * kept as false rather than removed.
     */
    private val arraySurveyIds = mutableMapOf<Int, Boolean>()

    @Inject
    lateinit var disposable: CompositeDisposable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // listener is already set here because onAttach runs before onCreateView.
        presenter.attachView(listener)

        // These keys must match the ones written by newInstance.
        question = requireArguments().getSerializable("answer") as Question
        code = requireArguments().getString("codeType")

        _binding = FragmentSurveyChoiseBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        fun newInstance(code: String, question: Question): SurveyChooseFragment {
            val args = Bundle()
            args.putString("codeType", code)
            args.putSerializable("answer", question)
            val fragment = SurveyChooseFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as PendingMessagesView.SurveyListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resolveAdapter()

        binding.tvTitleChoise.text = question.question
        binding.btnSubmit.btnActionDefault.text = this.getString(R.string.send)
        // Submit starts grey until an option is picked.
        setDrawableTintList(
            requireActivity(),
            binding.btnSubmit.btnActionDefault.background,
            R.color.semi_gray
        )

        binding.tvDismiss.click().subscribe {
            requireActivity().onBackPressed()
        }.addTo(disposable)

        binding.btnSubmit.btnActionDefault.click().subscribe {
            // Taps are ignored while nothing is picked; otherwise the label is swapped for the
            // progress indicator.
            if (answer.choose) {
                binding.btnSubmit.btnActionDefault.text = ""
                binding.btnSubmit.pgActionDefault.visibility = View.VISIBLE

                // In single-choice mode this map stays empty, so the one option picked is sent.
                if (!arraySurveyIds.isNullOrEmpty() && arraySurveyIds.isNotEmpty()) {
                    // Sends all picked ids in one call; for example, {0=true, 1=false, 3=true}
                    // sends [0, 3].
                    for (entry in arraySurveyIds) {
                        if (entry.value) {
                            presenter.passParamSatisfaction(arraySurveyIds.filter { it.value }.keys.toList())
                            break
                        }
                    }
                } else {
                    presenter.passParamSatisfaction(listOf(answer.questionId))
                }
            }
        }.addTo(disposable)
    }

    private fun resolveAdapter() {
        binding.recyclerQuestion.apply {
            layoutManager = LinearLayoutManager(this@SurveyChooseFragment.context)

            // Each option's list index serves as its questionId, which is the value that gets
            // submitted.
            val tempList = mutableListOf<AnswerSurvey>()
            for (i in question.options.indices) {
                tempList.add(AnswerSurvey(false, question.options[i], i))
            }
            recycler = QuestionRecycler(tempList)

            adapter = recycler

            // The mode is chosen on each tap from the code argument.
            recycler.getChooseClicks().subscribe { data ->
                if (code == "satisfaction_survey") {
                    clickMultiOption(data)
                } else {
                    clickOption(data)
                }
            }.addTo(disposable)
        }
    }

    /**
     * Single pick: copies the tapped option into answer, leaves only it chosen in the list and
     * tints submit with lime_green.
     */
    private fun clickOption(survey: AnswerSurvey) {
        answer.answer = survey.answer
        answer.questionId = survey.questionId
        answer.choose = true
        recycler.updateItemSelect(survey)
        setDrawableTintList(
            requireActivity(),
            binding.btnSubmit.btnActionDefault.background,
            R.color.lime_green
        )
    }

    /**
     * Example: tapping option 2 while it shows unselected emits choose=false, so the map gets
     * 2=true; tapping it again stores 2=false. Submit stays enabled while any value is true.
     */
    private fun clickMultiOption(survey: AnswerSurvey) {
        val idQuestion = survey.questionId
        val choose = survey.choose

        arraySurveyIds[idQuestion] = !choose

        recycler.updateMultiItemSelect(arraySurveyIds)

        answer.choose = arraySurveyIds.values.any { it }

        val colorSelect = if (answer.choose) {
            R.color.lime_green
        } else {
            R.color.semi_gray
        }
        setDrawableTintList(
            requireActivity(),
            binding.btnSubmit.btnActionDefault.background,
            colorSelect
        )
        // Restores the label that a submit tap replaced with an empty string.
        binding.btnSubmit.btnActionDefault.text = this.getString(R.string.send)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, leaves the container usable for subscriptions made if the view is
        // created again.
        disposable.clear()
        _binding = null
    }
}
