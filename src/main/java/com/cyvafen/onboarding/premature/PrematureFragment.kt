/*
 * Shows an onboarding screen about a premature baby, with its text and image chosen by the
 * ScreenType given in the arguments: one baby, twins or a demo. newInstance packs the screen type,
 * new-user flag and source into the arguments, and onCreate reads them back before onViewCreated
 * fills the views. The button's click subscription lives in the injected CompositeDisposable until
 * onDestroyView clears it. A click opens the paywall, the initial-assessment activity (and
 * finishes this activity) or the newsletter fragment.
 */
package com.cyvafen.onboarding.premature

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.common.Gender
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IIANavigationProvider
import com.cyvafen.navigation.IOnboardingNavigationProvider
import com.cyvafen.navigation.IPaywallNavigationProvider
import com.cyvafen.navigation.model.initialassessment.IAStartingPoint
import com.cyvafen.navigation.model.paywall.Flow
import com.cyvafen.onboarding.R
import com.cyvafen.onboarding.databinding.FragmentPrematureBinding
import com.cyvafen.utilities.getSafe
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.io.Serializable
import javax.inject.Inject
import timber.log.Timber

class PrematureFragment : Fragment() {

    companion object {
        private val TAG = PrematureFragment::class.java.simpleName
        private const val KEY_SCREEN_TYPE = "SCREEN_TYPE"
        private const val KEY_NEW_USER = "key.new.user"
        private const val KEY_SOURCE = "key.source"

        /**
         * The fragment must be created here, because onCreate reads each key back with the same
         * constants and fails if one is missing. ScreenType goes into the Bundle as a
         * Serializable, which is why it implements Serializable.
         */
        fun newInstance(
            screenType: ScreenType,
            isNewUser: Boolean,
            source: Source
        ): PrematureFragment =
            PrematureFragment().apply {
                arguments = bundleOf(
                    KEY_SCREEN_TYPE to screenType,
                    KEY_NEW_USER to isNewUser,
                    KEY_SOURCE to source
                )
            }
    }

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var iaNavigationProvider: IIANavigationProvider

    @Inject
    lateinit var obNavigator: IOnboardingNavigationProvider

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var paywallNavigationProvider: IPaywallNavigationProvider

    /**
     * These two fields are set only in onCreate, so reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var screenType: ScreenType
    private var isNewUser: Boolean = false
    private lateinit var source: Source

    private var _binding: FragmentPrematureBinding? = null
    /**
     * The binding is non-null only between onCreateView and onDestroyView, and reading it outside
     * that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Each when over screenType in this class is used as an expression, so a new subtype will not
     * compile until every one of them handles it.
     */
    sealed class ScreenType : Serializable {
        data class SingleBaby(
            val babyId: Int,
            val babyName: String,
            val babyGender: Gender,
            val devAge: Int
        ) : ScreenType()

        data class Twins(
            val firstBabyId: Int,
            val firstBabyName: String,
            val firstBabyGender: Gender,
            val firstDevAge: Int,
            val secondBabyId: Int,
            val secondBabyName: String,
            val secondBabyGender: Gender,
            val secondDevAge: Int
        ) : ScreenType()

        data class DemoExperience(
            val devAge: Int
        ) : ScreenType()
    }

    override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        requireArguments().let {
            // If a key is absent, getSerializable returns null and the cast to a non-null type
            // throws, so both Serializable values are required.
            screenType = it.getSerializable(KEY_SCREEN_TYPE) as ScreenType
            // A missing flag reads as false, which sends the user to CHOOSE_INTERESTS later.
            isNewUser = it.getBoolean(KEY_NEW_USER)
            source = it.getSerializable(KEY_SOURCE) as Source
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentPrematureBinding.inflate(inflater, container!!, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.tag("PrematureFragment").v(source.toString())
        // Only the single-baby texts go through TextFormatter with the baby's gender. The twins
        // and demo texts are plain resource strings.
        when (val s = screenType) {
            is ScreenType.SingleBaby -> {
                binding.title.text = TextFormatter.from(
                    requireContext(),
                    getString(R.string.ob_premature_title, s.babyName)
                ).setGender(s.babyGender).format()
                binding.imageIcon.setImageResource(R.drawable.premature_single_baby)
                binding.devAgeDescription.text = TextFormatter.from(
                    requireContext(),
                    getString(R.string.ob_premature_calc_dev_age, s.babyName)
                ).setGender(s.babyGender).format()
                binding.footer.text =
                    TextFormatter.from(requireContext(), getString(R.string.premature_footer))
                        .setGender(s.babyGender).format()
            }
            is ScreenType.Twins -> {
                binding.title.text = getString(
                    R.string.ob_premature_title_twins,
                    s.firstBabyName, s.secondBabyName
                )
                binding.imageIcon.setImageResource(R.drawable.premature_twins)
                binding.devAgeDescription.text =
                    getString(R.string.ob_premature_calc_dev_age_twins)
                binding.footer.text = getString(R.string.ob_premature_footer_twins)
            }
            is ScreenType.DemoExperience -> {
                binding.title.text = getString(R.string.ob_demo_premature_title)
                binding.imageIcon.setImageResource(R.drawable.premature_single_baby)
                binding.devAgeDescription.text =
                    getString(R.string.ob_demo_premature_body)
                binding.footer.text = getString(R.string.ob_demo_premature_footer)
            }
        }.getSafe()

        // For twins only the second baby's developmental age is shown.
        val devAge = when (val s = screenType) {
            is ScreenType.SingleBaby -> s.devAge
            is ScreenType.Twins -> s.secondDevAge
            is ScreenType.DemoExperience -> s.devAge
        }
        // Any value above 1 uses the plural string, and 1 or less shows the one-month string. For
        // example, devAge 3 gives ob_x_months formatted with 3, while devAge 1 or 0 gives
        // ob_one_month.
        binding.developmentalAge.text = if (devAge > 1) {
            getString(
                R.string.ob_x_months,
                devAge
            )
        } else
            getString(R.string.ob_one_month)
        // The subscription goes into the disposable that onDestroyView clears, so each newly
        // created view subscribes once to its own button.
        binding.button.click().subscribeBy {
            // The paywall takes priority over every screen type, but only for the OB source with
            // isFreemiumVidas set. The pending assessment count is stored before the paywall
            // opens.
            if (source == Source.OB && userExperienceHelper.isFreemiumVidas) {
                babyPrefs.setPendingObInitialAssessments(3)
                openPaywall()
            } else {
                when (val s = screenType) {
                    is ScreenType.SingleBaby -> {
                        openSingleBabyInitialAssessment(s)
                    }
                    is ScreenType.Twins -> {
                        openTwinsInitialAssessment(s)
                    }
                    is ScreenType.DemoExperience -> {
                        openNewsletter()
                    }
                }.getSafe()
            }
        }.addTo(disposable)
    }

    private fun openPaywall() {
        // The paywall replaces the whole activity content, and the back stack entry lets Back
        // return to this screen. commitAllowingStateLoss lets the commit run even after the state
        // is saved, but the change can then be lost on restore.
        val transaction = parentFragmentManager.beginTransaction()
        transaction.replace(
            android.R.id.content,
            paywallNavigationProvider.providePaywallHome(Flow.OBPremature)
        )
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    /**
     * The view event goes to both providers on every resume, so it is logged again when Back
     * returns here from the paywall.
     */
    override fun onResume() {
        super.onResume()
        eventLogger.logView(
            AnalyticEvent.OB_PREMATURE,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    override fun onDestroyView() {
        // The subscriptions are cleared before the binding is dropped, so no click handler
        // outlives the views.
        disposable.clear()
        _binding = null
        super.onDestroyView()
    }

    /**
     * New users start the assessment at SELECT_FEATURES and returning users at CHOOSE_INTERESTS.
     * The current activity is finished so that Back does not return to onboarding.
     */
    private fun openSingleBabyInitialAssessment(babyData: ScreenType.SingleBaby) {
        // The assessment reads the baby from the stored profile: only the starting point and the source go.
        val intent = iaNavigationProvider.provideIAIntent(
            requireContext(),
            if (isNewUser) {
                IAStartingPoint.SELECT_FEATURES
            } else
                IAStartingPoint.CHOOSE_INTERESTS,
            source
        )
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Twins follow exactly the same routing as a single baby. Only the starting point and the
     * source reach the assessment.
     */
    private fun openTwinsInitialAssessment(babyData: ScreenType.Twins) {
        val intent = iaNavigationProvider.provideIAIntent(
            requireContext(),
            if (isNewUser) {
                IAStartingPoint.SELECT_FEATURES
            } else
                IAStartingPoint.CHOOSE_INTERESTS,
            source
        )
        startActivity(intent)
        requireActivity().finish()
    }

    private fun openNewsletter() {
        // Unlike the paywall, this replacement is not added to the back stack, so Back does not
        // return to this screen.
        requireFragmentManager().beginTransaction()
            .replace(android.R.id.content, obNavigator.provideNewsletterFragment())
            .commitAllowingStateLoss()
    }

    /**
     * Called from onAttach, and it must run before any injected field is read.
     */
    fun injectDependencies() {
        AndroidSupportInjection.inject(this)
    }

}
