/*
 * Shows how a child scored on one assessed skill: a rounded percentile, a sentence naming the
 * skill's area in that area's color, a baby image chosen by the score, and a list of related
 * skills. The skill id travels from newInstance through the arguments into onCreate, and then to
 * the view model's getFeedback once the view exists. Results come back through the view model's
 * state flow, and each RenderFeedback state fills the views and the adapter. The continue button
 * sends an IACreatingPlan event on the injected event bus; its subscription is held in the
 * injected CompositeDisposable until onDestroyView.
 */
package com.cyvafen.initialassessment.home.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.initialassessment.databinding.FragmentFeedbackBinding
import com.cyvafen.initialassessment.home.eventbus.InitialAssessmentEventBus
import com.cyvafen.initialassessment.home.eventbus.InitialAssessmentsNavigation
import com.cyvafen.initialassessment.home.feedback.items.ItemSkill
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.initialassessment.IAFeedbackResponse
import com.cyvafen.navigation.model.onboarding.IAOBEntryPoint
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.purchase.PurchaseValidationHelper
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class FeedbackFragment : Hilt_FeedbackFragment() {

    companion object {
        @StringRes
        private val TRACK_SKILL = com.cyvafen.initialassessment.R.string.feedback_track_skills
        @StringRes
        private val AREA_NAME_FORMAT = com.cyvafen.initialassessment.R.string.feedback_area_format
        @DrawableRes
        private val LOW_PERCENTILE_BABY = com.cyvafen.initialassessment.R.drawable.low_percentile_baby
        @StringRes
        private val LOW_PERCENTILE_MSG = com.cyvafen.initialassessment.R.string.feedback_low_percentile_msg
        @DrawableRes
        private val HIGH_PERCENTILE_BABY = com.cyvafen.initialassessment.R.drawable.high_percentile_baby
        @StringRes
        private val HIGH_PERCENTILE_MSG = com.cyvafen.initialassessment.R.string.feedback_high_percentile_msg
        @StringRes
        private val PERCENTILE_FORMAT = com.cyvafen.initialassessment.R.string.feedback_percentile_format

        /**
         * The id is stored under "skill_id_key", which onCreate reads back. A fragment created
         * without this factory has no arguments, so requireArguments throws in onCreate.
         */
        fun newInstance(skillId: Int) = FeedbackFragment().apply {
            arguments = bundleOf(
                "skill_id_key" to skillId
            )
        }
    }

    private var _binding: FragmentFeedbackBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView has set
     * _binding to null.
     */
    private val binding get() = checkNotNull(_binding)

    private var skillsAdapter: GroupieAdapter? = null

    private var skillId: Int = 0

    val viewModel: FeedbackViewModel by viewModels()

    @Inject
    lateinit var initialAssessmentsNavigation: InitialAssessmentEventBus

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var purchaseValidationHelper: PurchaseValidationHelper

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        skillId = requireArguments().getInt("skill_id_key")
        // Records the IA entry point each time the fragment is created, including when it is
        // recreated from saved state.
        babyPrefs.setObEntryPoint(IAOBEntryPoint.IA.id)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onDestroyView always clears _binding, so a fresh layout is inflated each time the view
        // is created again.
        if (_binding.isNull()) {
            _binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()

        // repeatOnLifecycle is tied to the view's lifecycle. It stops collecting when the view
        // drops below RESUMED, and it returns once that view is destroyed, so each onViewCreated
        // starts its own collector.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collect {
                    when (it) {
                        is FeedbackState.Failure -> showFailure(it.showError)
                        is FeedbackState.Loading -> showLoading(it.show)
                        is FeedbackState.RenderFeedback -> showFeedback(it.feedback)
                    }
                }
            }
        }

        // Created before getFeedback is called, so that showFeedback finds a non-null adapter to
        // fill.
        skillsAdapter = GroupieAdapter()
        binding.rvSkills.adapter = skillsAdapter

        binding.btnContinue.click().subscribe {
            initialAssessmentsNavigation.accept(
                InitialAssessmentsNavigation.IACreatingPlan
            )
        }.addTo(disposable)

        // Called last, after the collector and adapter are ready, so the result is delivered
        // through state and rendered by showFeedback.
        viewModel.getFeedback(skillId)
    }

    override fun onDestroyView() {
        // clear disposes the button subscription but keeps the container usable, so a recreated
        // view can add a new subscription.
        disposable.clear()
        binding.rvSkills.removeAllViews()
        skillsAdapter?.clear()
        skillsAdapter = null
        super.onDestroyView()
        // Nulled only after the binding has been used above to detach the list.
        _binding = null
    }

    private fun showLoading(show: Boolean) {}

    private fun showFailure(showError: Boolean) {}

    private fun showFeedback(result: IAFeedbackResponse) {
        // The percentile is converted to a double, multiplied by 100 and rounded. For example,
        // 0.104 gives 10 and takes the low branch below, while 0.107 gives 11 and takes the high
        // branch.
        val percentile = (result.mainSkill.percentile.toDouble() * 100).roundToInt()
        // The color comes from the area matching the main skill's areaId. It is reused for the
        // percentile text, the area-name span and every list item.
        val color = ContextCompat.getColor(
            requireContext(), CyvafenArea.fromId(
                result.mainSkill.areaId
            ).resources().color
        )
        binding.apply {
            txtPercentile.apply {
                text = String.format(getString(PERCENTILE_FORMAT), percentile)
                setTextColor(color)
            }
            txtTrackSkill.apply {
                text = buildSpannedString {
                    append(getString(TRACK_SKILL))
                    // Only the formatted, lower-cased area name gets the area color; the
                    // TRACK_SKILL text before it keeps the view's default color.
                    color(color) {
                        append(
                            String.format(
                                getString(AREA_NAME_FORMAT),
                                result.mainSkill.areaName.lowercase()
                            )
                        )
                    }
                }
            }
            txtSkillTitle.text = result.mainSkill.skillName
            // Percentiles of 10 or below are reported as "behind"
            val (drawableResource, childScreen) = if (percentile > 10) {
                HIGH_PERCENTILE_BABY to "average"
            } else {
                LOW_PERCENTILE_BABY to "behind"
            }
            ivBaby.setImageResource(drawableResource)
            // The SOURCE parameter is "average" or "behind", matching the branch chosen above, and
            // it is logged on every render.
            logFeedbackView(childScreen)
            // The list starts with the main skill, marked answered. It then adds at most the first
            // four options, so it holds one to five items, and it holds only the main skill when
            // options is empty. update replaces the previous contents.
            skillsAdapter?.let { adapter ->
                val itemsList: MutableList<ItemSkill> = mutableListOf()
                itemsList.add(
                    ItemSkill(
                        skillName = result.mainSkill.skillName,
                        areaColor = color,
                        answered = true
                    )
                )
                itemsList.addAll(
                    result.options.take(4).map {
                        ItemSkill(
                            skillName = it.skillName,
                            areaColor = color
                        )
                    }
                )
                adapter.update(itemsList)
            }
        }
    }


    /**
     * The view event goes to both Firebase and Mixpanel, with the screen variant passed as the
     * source.
     */
    private fun logFeedbackView(childScreen: String) {
        eventLogger.logView(
            event = AnalyticEvent.S_IA_PREVIEW_FEEDBACK,
            providers = setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
            params = mapOf(
                EventParam.SOURCE to childScreen
            )
        )
    }
}
