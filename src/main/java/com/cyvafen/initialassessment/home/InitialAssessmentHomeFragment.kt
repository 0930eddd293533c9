/*
 * Hosts the initial-assessment home screen and swaps child screens into its container according to
 * InitialAssessmentsNavigation values. The starting id is read from arguments in onCreate.
 * onViewCreated subscribes to the event bus, hides tabs for prenatal users, and then navigates to
 * that starting destination, so bus events and the initial argument share navigateIA. Most
 * destinations replace the child in iaContainer, but the plan loader is added to the parent
 * manager over android.R.id.content instead. Bus subscriptions live in the injected
 * CompositeDisposable, which is cleared in onDestroyView.
 */
package com.cyvafen.initialassessment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.initialassessment.databinding.FragmentInitialAssessmentHomeBinding
import com.cyvafen.initialassessment.di.IANavigationProvider
import com.cyvafen.initialassessment.home.eventbus.InitialAssessmentEventBus
import com.cyvafen.initialassessment.home.eventbus.InitialAssessmentsNavigation
import com.cyvafen.initialassessment.home.feedback.FeedbackFragment
import com.cyvafen.initialassessment.home.flashcards.FlashCardsFragment
import com.cyvafen.initialassessment.home.iapreview.IAPreviewFragment
import com.cyvafen.initialassessment.home.lpscreens.OBLPScreensFragment
import com.cyvafen.navigation.IPaywallNavigationProvider
import com.cyvafen.navigation.model.initialassessment.Type
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import javax.inject.Inject

@AndroidEntryPoint
class InitialAssessmentHomeFragment : Hilt_InitialAssessmentHomeFragment() {
    private var _binding: FragmentInitialAssessmentHomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var familyPrefs: IFamilyPrefs

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    /**
     * Set in onCreate from the "initial_assessment_nav_key" argument; Bundle.getInt yields 0 if
     * the key is absent.
     */
    private var iaStartNavigationId = 0

    @Inject
    lateinit var iaNavigationProvider: IANavigationProvider

    @Inject
    lateinit var paywallNavigationProvider: IPaywallNavigationProvider

    @Inject
    lateinit var initialAssessmentEventBus: InitialAssessmentEventBus

    @Inject
    lateinit var disposable: CompositeDisposable

    companion object {
        private val TAG = InitialAssessmentHomeFragment::class.java.simpleName
        fun newInstance(navigationId: Int) = InitialAssessmentHomeFragment().apply {
            // The key must match the one read in onCreate, or the fragment starts from id 0.
            arguments = bundleOf(
                "initial_assessment_nav_key" to navigationId
            )
        }
        private val SELECTED_TAB_COLOR = com.cyvafen.utilitiesandroid.R.color.mantis_80
        private val TAB_COLOR = com.cyvafen.utilitiesandroid.R.color.porcelain_80
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // requireArguments throws if no bundle was set, so create instances through newInstance.
        iaStartNavigationId = requireArguments().getInt("initial_assessment_nav_key")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        if (_binding.isNull()) _binding = FragmentInitialAssessmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        // The subscription starts before the initial navigation below. An error only prints its
        // trace, and in RxJava it also ends the stream, so later bus events go unhandled until the
        // view is recreated.
        initialAssessmentEventBus.consume()
            .subscribe({ navigation ->
                navigateIA(navigation)
            }, {
                it.printStackTrace()
            }).addTo(disposable)

        with(binding) {
            // For prenatal users all three tabs are hidden; otherwise all three are shown.
            val isPrenatal = babyPrefs.isPrenatal()
            tabInterests.isVisible = isPrenatal.not()
            tabInitialAssessment.isVisible = isPrenatal.not()
            tabFeedback.isVisible = isPrenatal.not()

        }
        // For example, the instance built by IANavigationProvider passes 0 here, and fromId picks
        // the first screen.
        navigateIA(InitialAssessmentsNavigation.fromId(iaStartNavigationId))
    }


    override fun onDestroyView() {
        // Cleared before the binding is nulled so no bus callback runs against a dead view. clear
        // keeps the injected container reusable for the next onViewCreated, whereas dispose would
        // not.
        disposable.clear()
        super.onDestroyView()
        _binding = null
    }

    /**
     * IACreatingPlan always opens the plan loader. MainInterests and Preview open it only for
     * prenatal users and otherwise run the preview flow. FlashCards and Feedback carry a skillId
     * into their fragments. Any other value does nothing. The singleton-like cases use ==, while
     * cases carrying data use is.
     */
    private fun navigateIA(navigation: InitialAssessmentsNavigation) {
        if (navigation == InitialAssessmentsNavigation.IACreatingPlan) {
            launchPlanLoader()
        } else if (navigation == InitialAssessmentsNavigation.MainInterests) {
            if (babyPrefs.isPrenatal()) launchPlanLoader()
            else iaPreviewFlow()
        } else if (navigation == InitialAssessmentsNavigation.InitialAssessments.Preview) {
            if (babyPrefs.isPrenatal()) launchPlanLoader()
            else iaPreviewFlow()
        } else if (navigation is InitialAssessmentsNavigation.InitialAssessments.FlashCards) {
            loadFragment(FlashCardsFragment.newInstance(navigation.skillId))
        } else if (navigation is InitialAssessmentsNavigation.Feedback) {
            loadFragment(FeedbackFragment.newInstance(navigation.skillId))
        }
    }

    private fun iaPreviewFlow(){
        // New users get OBLPScreensFragment first, and returning users go straight to
        // IAPreviewFragment.
        if(userPrefs.isNewUser()){
            loadFragment(OBLPScreensFragment())
        }else{
            loadFragment(IAPreviewFragment())
        }
    }

    private fun loadFragment(fragment:Fragment) {
        with(childFragmentManager.beginTransaction()
        ){
            // replace keeps at most one child in iaContainer. The commit is asynchronous and adds
            // no back-stack entry.
            replace(binding.iaContainer.id,fragment)
            commit()
        }
    }

    private fun launchPlanLoader() {
        // Prenatal users get AFTER_PAYWALL, and everyone else gets CREATING_PLAN.
        val type =
            if (babyPrefs.isPrenatal()) Type.AFTER_PAYWALL
            else Type.CREATING_PLAN
        with(parentFragmentManager.beginTransaction()) {
            // Overlays the whole activity content instead of the child container, with no
            // back-stack entry. Only the first baby is sent, and singlePlan is true only when the
            // family has exactly one baby.
            add(
                android.R.id.content,
                iaNavigationProvider.provideCreatingPlanLoaderFragment(
                    type,babyPrefs.getBabyName(),
                    babyPrefs.getBabyGender(),
                    null,
                    null,
                    familyPrefs.getNumberOfBabies() == 1
                )
            )
            commit()
        }
    }
}
