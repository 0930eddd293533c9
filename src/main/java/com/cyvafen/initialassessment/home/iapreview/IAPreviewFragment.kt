/*
 * Shows a preview screen that introduces the baby's main assessment skill and lets the parent
 * continue into flash cards for it. onViewCreated logs the view, may show a purchase welcome
 * dialog, fills the baby-specific texts, starts collecting view-model state and then requests the
 * main skill. A RenderSkill state fills the skill name, colour and image and wires the Continue
 * button to post FlashCards on the event bus. View binding and click subscriptions are tied to the
 * view's lifetime and released in onDestroyView.
 */
package com.cyvafen.initialassessment.home.iapreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.FragmentInitialAssessmentPreviewBinding
import com.cyvafen.initialassessment.home.eventbus.InitialAssessmentEventBus
import com.cyvafen.initialassessment.home.eventbus.InitialAssessmentsNavigation.InitialAssessments.FlashCards
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.initialassessment.IASkill
import com.cyvafen.utilitiesandroid.SkillImage
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import com.cyvafen.utilitiesandroid.extensions.android.view.loadDrawable
import com.cyvafen.utilitiesandroid.purchase.InitialPurchaseWelcomeDialog
import com.cyvafen.utilitiesandroid.purchase.PurchaseValidationHelper
import com.cyvafen.utilitiesandroid.resources
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class IAPreviewFragment : Hilt_IAPreviewFragment() {
    /**
     * Null outside the onCreateView to onDestroyView window; the non-null getter below throws if
     * used there.
     */
    private var _binding: FragmentInitialAssessmentPreviewBinding? = null
    private val binding: FragmentInitialAssessmentPreviewBinding
        get() = _binding!!

    @Inject
    lateinit var initialAssessmentEventBus: InitialAssessmentEventBus

    /**
     * Holds only the Continue click subscription; cleared rather than disposed, so it can be
     * reused by a later view.
     */
    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var purchaseValidationHelper: PurchaseValidationHelper

    private val viewModel by viewModels<IAPreviewViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is nulled in onDestroyView, so a fragment whose view is recreated inflates a
        // fresh layout here.
        if (_binding.isNull()) {
            _binding = FragmentInitialAssessmentPreviewBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logCreatedView()
        // Whether the dialog appears is decided entirely by the helper for the argument 2.
        if (purchaseValidationHelper.showOBPurchaseSuccess(2)) {
            showWelcomePurchaseDialog()
        }
        with(binding) {
            // The description is built from the baby's name and then adjusted for the baby's
            // gender by TextFormatter before display.
            txtSkillDescription.text = TextFormatter.from(
                requireContext(),
                getString(R.string.ia_preview_skill_description, babyPrefs.getBabyName())
            ).setGender(babyPrefs.getBabyGender()).format()
            txtPreviewTitle.text = getString(R.string.ia_preview_title, babyPrefs.getBabyName())
        }
        // Collection runs only while the view is resumed: it is cancelled on pause and restarted
        // on each resume, so a state may be rendered more than once.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collect { state ->
                    when (state) {
                        is IAPreviewState.Loading -> showLoading(state.show)
                        is IAPreviewState.Failure -> showFailure(state.showError)
                        is IAPreviewState.RenderSkill -> showSkillDetails(state.skill)
                    }
                }
            }
        }
        // Called after the collector is set up, and again each time the view is created.
        viewModel.getMainSkill()
    }

    private fun showWelcomePurchaseDialog() {
        with(InitialPurchaseWelcomeDialog()) {
            // The user can't dismiss the dialog with back or an outside tap.
            isCancelable = false
            // Shown through childFragmentManager so the dialog belongs to this fragment, with no
            // tag.
            show(childFragmentManager, null)
        }
    }

    private fun logCreatedView() {
        val providers = setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL)
        eventLogger.logView(AnalyticEvent.S_IA_PREVIEW_INTRO, providers)
    }

    private fun showLoading(show: Boolean) {
    }

    private fun showFailure(showError: Boolean) {
    }

    /**
     * Text colour comes from the skill's area and the image from its skill id.
     */
    private fun showSkillDetails(skill: IASkill) {
        with(binding) {
            txtSkillName.text = skill.skillName
            txtSkillName.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    CyvafenArea.fromId(skill.areaId).resources().color
                )
            )
            imgSkill.loadDrawable(SkillImage.fromId(skill.skillId).ic_round)
            // Click subscriptions go into disposable and are cleared on each render and in
            // onDestroyView.
            disposable.clear()
            // Each click posts a new FlashCards event carrying the skill id captured from this
            // render.
            btnContinue.clicks().subscribe {
                initialAssessmentEventBus.accept(FlashCards(skill.skillId))
            }.addTo(disposable)
        }
    }

    override fun onDestroyView() {
        // Stops click delivery before the view goes away; clear, unlike dispose, leaves the
        // composite usable for the next view.
        disposable.clear()
        super.onDestroyView()
        // Dropped after super so the fragment keeps no reference to the destroyed view hierarchy.
        _binding = null
    }

    companion object
}
