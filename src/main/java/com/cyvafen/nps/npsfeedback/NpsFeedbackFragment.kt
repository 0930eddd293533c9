/*
 * Shows a follow-up screen to a net-promoter score: the user picks feedback answers for the given
 * score, may write a comment, and then submits or closes. The score comes from the fragment
 * arguments and is passed to the view model, whose state then redraws the choice list and the
 * submit button. Clicks, text changes and focus changes from the views, and answer clicks from
 * each choice item, become UiEvent values that dispatchUiEvent turns into view model calls. The
 * binding, the back-press callback and the shared CompositeDisposable are set up with the view and
 * released in onDestroyView.
 */
package com.cyvafen.nps.npsfeedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.textChanges
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.nps.Answer
import com.cyvafen.nps.NpsPresenter
import com.cyvafen.nps.databinding.NpsFragmentNpsFeedbackBinding
import com.cyvafen.nps.npsfeedback.item.ItemFeedbackChoice
import com.cyvafen.nps.npsfeedback.state.UiEvent
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.eventbus.NpsAction
import com.cyvafen.utilitiesandroid.eventbus.NpsEventBus
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import kotlinx.coroutines.launch

class NpsFeedbackFragment : DaggerFragment() {

    private var _binding: NpsFragmentNpsFeedbackBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is non-null only
     * between those two calls.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: NpsFeedbackViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var npsEventBus: NpsEventBus

    @Inject
    lateinit var presenter: NpsPresenter

    @Inject
    lateinit var eventLogger: IEventLogger

    /**
     * Shared by the merged view-event stream and by every ItemFeedbackChoice. It is cleared, not
     * disposed, in onDestroyView, so it still accepts subscriptions if the view is created again.
     */
    private val disposable = CompositeDisposable()
    /**
     * The only group in the adapter. displayNpsChoices replaces its items each time the state
     * emits.
     */
    private val choicesSection: Section = Section()

    private val contentAdapter = GroupieAdapter().apply {
        addAll(listOf(choicesSection))
    }

    /**
     * Enabled from construction, so once registered it consumes every back press and does nothing.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Empty to prevent closing the fragment when user press the back button
        }
    }

    companion object {
        fun newInstance(score: Int): NpsFeedbackFragment {
            val fragment = NpsFeedbackFragment()
            // The key must match the one read in onViewCreated.
            fragment.arguments = bundleOf("nps.score.arg.key" to score)
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logView()
        // getInt returns 0 when the key is absent, so a fragment not built through newInstance
        // loads options for score 0.
        val score = requireArguments().getInt("nps.score.arg.key")
        viewModel.loadOptions(0, score)
        // Collection begins only after the fragment first resumes. It then runs while the view is
        // at least STARTED and restarts each time the view returns to STARTED. The single
        // selectedAnswerId is wrapped in a set for the items.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect {
                        displayNpsChoices(it.answers, setOf(it.selectedAnswerId))
                        validateSubmitButton(it.hasSelectedAnAnswer())
                    }
                }
            }
        }

        // skipInitialValue keeps textChanges from emitting the current text on subscribe, so setup
        // neither hides tvMaxChars nor calls updateComment. Submit reads the comment text at click
        // time, not from the latest typed event.
        Observable.merge(
            binding.ivClose.click().map { UiEvent.Close },
            binding.btnSubmit.click().map { UiEvent.OnSendAnswers(binding.etComment.text.toString()) },
            binding.etComment.textChanges().skipInitialValue().map { UiEvent.OnCommentTyped(it.toString()) },
            binding.etComment.focusChanges().map { UiEvent.OnCommentFocus(it) }
        ).observeOn(schedulerProvider.ui())
            .subscribe { dispatchUiEvent(it) }
            .addTo(disposable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NpsFragmentNpsFeedbackBinding.inflate(layoutInflater, container, false).apply {
            // The adapter is attached at inflation, so the list exists before the first state
            // arrives.
            rvChoices.adapter = contentAdapter
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Registered without a lifecycle owner, so it stays active until callback.remove() in
        // onDestroyView.
        requireActivity().onBackPressedDispatcher.addCallback(callback)
    }

    private fun displayNpsChoices(
        answers: List<Answer>,
        selectedAnswers: Set<Int>
    ) {
        choicesSection.update(
            answers.map {
                // Each item receives the shared disposable and dispatchUiEvent, so its clicks come
                // back through the same path as the view events.
                ItemFeedbackChoice(
                    answer = it,
                    disposables = disposable,
                    selectedAnswers = selectedAnswers,
                    onUiEventListener = ::dispatchUiEvent
                )
            }
        )
    }

    private fun logView() {
        eventLogger.logView(
            AnalyticEvent.S_NPS_MULTIPLE,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            )
        )
    }

    private fun dispatchUiEvent(event: UiEvent) {
        when (event) {
            is UiEvent.OnAnswerClicked -> viewModel.toggleSelectedAnswer(event.answerId)
            is UiEvent.OnCommentTyped -> {
                // The max-chars hint shows only while the comment is empty. For example, typing
                // "a" hides it, and deleting back to "" shows it again.
                binding.tvMaxChars.visibility = if (event.comment.isNotEmpty()) View.GONE else View.VISIBLE
                viewModel.updateComment(event.comment)
            }
            is UiEvent.OnSendAnswers -> viewModel.sendAnswers(event.comment)
            // The dismiss event is logged, then the survey is closed.
            UiEvent.Close -> {
                logDismissEvent()
                viewModel.closeNps()
            }
            is UiEvent.OnCommentFocus -> binding.run {
                // Acts only when the comment gains focus, scrolling down to the submit button's
                // bottom edge. Losing focus does nothing.
                if (event.hasFocus) scroll.scrollTo(0, btnSubmit.bottom)
            }
        }
    }

    private fun validateSubmitButton(canSubmit: Boolean) {
        binding.btnSubmit.apply {
            isEnabled = canSubmit
            // The background colour follows isEnabled: green when an answer is selected, gray
            // otherwise.
            setBackgroundColor(
                if (canSubmit)
                    ContextCompat.getColor(requireContext(), color.cyvafenGreen)
                else
                    ContextCompat.getColor(requireContext(), color.gull_gray)
            )
        }
    }

    private fun logDismissEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.NPS_OPTION_DISMISS,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped here, so later Rx emissions must not reach dispatchUiEvent.
        // Clearing the disposable afterwards stops them.
        _binding = null
        callback.remove()
        disposable.clear()
    }
}
