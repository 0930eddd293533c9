/*
 * Shows a dialog with two thumbs-up or thumbs-down questions about an activity and sends each
 * answer to the view model. Arguments packed by newInstance are unpacked in onCreate, which also
 * observes the view model's loading and close events. onViewCreated then picks the question texts
 * and builds one RateComponent per question. Both components share this fragment's event bus and
 * its injected CompositeDisposable. A press is acted on only by the subscription whose component
 * id matches the event origin. onDestroyView announces DestroyView on the bus, clears the
 * subscriptions and drops the binding.
 */
package com.cyvafen.rateactivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.common.base.EventBusFactory
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.rateactivity.component.RateComponent
import com.cyvafen.rateactivity.component.RateUiView
import com.cyvafen.rateactivity.databinding.RateActivityFragmentRateActivityDialogBinding
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@AndroidEntryPoint
internal class RateActivityDialogFragment : Hilt_RateActivityDialogFragment() {

    companion object {
        private val TAG = RateActivityDialogFragment::class.java.simpleName

        /**
         * newInstance writes these bundle keys and onCreate reads them back, so both sides must
         * keep the same key and value type.
         */
        private const val INSTANCE_ID = "INSTANCE_ID"
        private const val ACTIVITY_ID = "ACTIVITY_ID"
        private const val IMAGE_URL = "IMAGE_URL"
        private const val IS_CUSTOM_ACTIVITY = "IS_CUSTOM_ACTIVITY"

        /**
         * A custom activity replaces the title and both questions. Otherwise only the second
         * question changes, formatted with the baby's name from babyPrefs.
         */
        private val CUSTOM_ACTIVITY_TITLE = R.string.rate_custom_activity_dialog_title
        private val CUSTOM_ACTIVITY_FIRST_QUESTION =
            R.string.rate_custom_activity_dialog_question_1
        private val CUSTOM_ACTIVITY_SECOND_QUESTION =
            R.string.rate_custom_activity_dialog_question_2

        private val ACTIVITY_SECOND_QUESTION = R.string.rate_activity_dialog_question_2

        fun newInstance(
            instanceId: Int,
            activityId: Int,
            imageUrl: String,
            isCustomActivity: Boolean
        ): RateActivityDialogFragment = RateActivityDialogFragment().apply {
            arguments = bundleOf(
                INSTANCE_ID to instanceId,
                ACTIVITY_ID to activityId,
                IMAGE_URL to imageUrl,
                IS_CUSTOM_ACTIVITY to isCustomActivity
            )
        }
    }

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    private val viewModel: RateActivityViewModel by viewModels()

    /**
     * Created once per fragment instance. Both RateComponents and every emit in this fragment use
     * this same bus.
     */
    internal val eventBusFactory: EventBusFactory = EventBusFactory.get(this)

    /**
     * Holds both question subscriptions. onDestroyView calls clear rather than dispose, so the
     * container can take new subscriptions if the view is created again.
     */
    @Inject
    lateinit var disposable: CompositeDisposable

    private var _binding: RateActivityFragmentRateActivityDialogBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding: RateActivityFragmentRateActivityDialogBinding
        get() = _binding!!

    /**
     * -1 means unset until onCreate reads the arguments.
     */
    private var instanceId: Int = -1
    internal var activityId: Int = -1
    private lateinit var imageUrl: String
    private var isCustomActivity: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onCreate(savedInstanceState)

        requireArguments().run {
            instanceId = getInt(INSTANCE_ID)
            activityId = getInt(ACTIVITY_ID)
            // getString yields null when the key is absent, so a fragment not built through
            // newInstance fails here.
            imageUrl = getString(IMAGE_URL)!!
            isCustomActivity = getBoolean(IS_CUSTOM_ACTIVITY)
        }

        viewModel.loadingStatus().observe(this) { isLoading ->
            binding.loadingIndicator.run { visibility = if (isLoading) View.VISIBLE else View.GONE }
            // While loading, the content is made INVISIBLE rather than GONE, so it keeps its
            // layout space behind the indicator.
            binding.content.run { visibility = if (isLoading) View.INVISIBLE else View.VISIBLE }
        }

        viewModel.closeDialogEvent().observe(this) { booleanEvent ->
            if (booleanEvent.getContentIfNotHandled() != null) {
                // Allowing state loss avoids an exception if the close event arrives after the
                // fragment state has been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only when no binding is held. onDestroyView nulls it, so a recreated view gets
        // a fresh inflate.
        if (_binding.isNull()) _binding = RateActivityFragmentRateActivityDialogBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    @Suppress("detekt:LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isCustomActivity) {
            binding.title.text = getString(CUSTOM_ACTIVITY_TITLE)
            binding.firstQuestion.text = getString(CUSTOM_ACTIVITY_FIRST_QUESTION)
            binding.secondQuestion.text = getString(CUSTOM_ACTIVITY_SECOND_QUESTION)
        } else {
            binding.secondQuestion.text = getString(ACTIVITY_SECOND_QUESTION, babyPrefs.babyName)
        }

        // Content starts visible here. The loading observer from onCreate hides it again whenever
        // loading is reported.
        binding.content.visibility = View.VISIBLE
        binding.loadingIndicator.visibility = View.GONE

        // Closing by the button logs a dismiss event to two analytics providers before dismissing.
        // The close event from the view model dismisses without logging.
        binding.closeBtn.setOnClickListener {
            eventLogger.logEvent(
                event = AnalyticEvent.ACT_FEEDBACK_DISMISS_FEEDBACK_RATE_ACTIVITY,
                providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
                params = mapOf(EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType())
            )
            dismissAllowingStateLoss()
        }

        // Ids 1 and 2 are compared with event origins in createRateComponent, so each question
        // needs its own id.
        createRateComponent(binding.firstQuestionButtons, 1, RateActivityViewModel.Question.ENJOY)
        createRateComponent(
            binding.secondQuestionButtons,
            2,
            RateActivityViewModel.Question.PERSONALIZATION
        )
    }

    private fun createRateComponent(
        group: ViewGroup,
        componentId: Int,
        question: RateActivityViewModel.Question
    ) {
        // Example: a thumbs-up press with origin 2 is ignored by subscription 1. Subscription 2
        // records PERSONALIZATION with THUMBS_UP, then emits ThumbsUpSelected(2) on the bus. The
        // view model always hears the answer before the bus event goes out.
        RateComponent(group, eventBusFactory, componentId, disposable).getUserInteractionEvents()
            .subscribe { event: RateUiView.RateUserInteractionEvent ->
                if (event is RateUiView.RateUserInteractionEvent.ThumbsUpPressed) {
                    if (event.origin == componentId) {
                        viewModel.onQuestionAnswered(
                            activityId,
                            question,
                            RateActivityViewModel.Answer.THUMBS_UP
                        )
                        eventBusFactory.emit(
                            RateComponent.RateEvents::class.java,
                            RateComponent.RateEvents.ThumbsUpSelected(componentId)
                        )
                    }
                } else if (event is RateUiView.RateUserInteractionEvent.ThumbsDownPressed) {
                    if (event.origin == componentId) {
                        viewModel.onQuestionAnswered(
                            activityId,
                            question,
                            RateActivityViewModel.Answer.THUMBS_DOWN
                        )
                        eventBusFactory.emit(
                            RateComponent.RateEvents::class.java,
                            RateComponent.RateEvents.ThumbsDownSelected(componentId)
                        )
                    }
                }
            }
            .addTo(disposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // DestroyView goes out on the bus while the subscriptions are still active, and only then
        // are they cleared.
        eventBusFactory.emit(
            RateComponent.RateEvents::class.java,
            RateComponent.RateEvents.DestroyView
        )
        disposable.clear()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart, once the dialog window exists. It spans the full width, and its height
        // wraps the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
