/*
 * Shows a timed loading screen during onboarding, then routes the user onward. newInstance packs
 * the arguments into a bundle, and onCreate unpacks them into the fields, resets some preference
 * flags and starts two view-model calls. onViewCreated picks an image and a gendered message from
 * premium and prenatal state, logs a view event, and starts two Rx streams in the shared
 * disposables: one animates the dots and one fires once after three seconds. That one-shot timer
 * calls moveToNextScreen, which by type either opens the main screen or first checks the purchase
 * state. onDestroyView clears the streams so nothing touches the binding or navigates after the
 * view is gone.
 */
package com.cyvafen.initialassessment.reminder.creatingplan

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cyvafen.ads.IAdMobConfig
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.FragmentCreatingPlanLoaderBinding
import com.cyvafen.model.common.Gender
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IMainNavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.model.initialassessment.Type
import com.cyvafen.navigation.model.onboarding.IAOBEntryPoint
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.safe
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.extensions.android.app.setLinkableHtmlText
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper
import com.cyvafen.utilitiesandroid.R as AndroidR
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class IACreatingPlanLoaderFragment : Hilt_IACreatingPlanLoaderFragment() {

    private val viewModel : IACreatingPlanLoaderViewModel by viewModels()

    /**
     * Throws if read outside the span between onCreateView and onDestroyView, since _binding is
     * null there.
     */
    private val binding get() = _binding!!

    private var _binding : FragmentCreatingPlanLoaderBinding? = null

    private lateinit var type: Type

    private lateinit var baby1Name: String

    private var baby2Name: String? = null

    private lateinit var baby1Gender: Gender

    private var baby2Gender: Gender? = null

    private var skippingIAIsIncomplete = false

    /**
     * When true, a premium user is relaunched instead of being sent to the main screen, unless
     * userPurchaseFlowId is 0.
     */
    private var forceOnboardingPremium = false

    @Inject
    lateinit var leanPlumHelper: LeanPlumHelper

    @Inject
    lateinit var familyPrefs: IFamilyPrefs

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    /**
     * Same type as userPrefs; this class reads isNewUser and userPurchaseFlowId through this
     * reference.
     */
    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var classroomsPrefs: IClassroomsPrefs

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var admobConfig: IAdMobConfig

    @Inject
    lateinit var mainNavProvider: IMainNavigationProvider

    @Inject
    lateinit var navigator: INavigator


    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Holds both the dot animation and the navigation timer, so clearing it stops both.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // Resets the onboarding entry point each time the fragment is created.
        babyPrefs.setObEntryPoint(IAOBEntryPoint.Undefined.id)
        requireArguments().also {
            // Keys must match those written in newInstance; a missing type, baby1_gender or
            // baby1_name throws here, while the second baby's values may be absent.
            type = it.getSerializable("type") as Type
            baby1Name = it.getString("baby1_name")!!
            baby1Gender = (it.getSerializable("baby1_gender") as Gender)
            baby2Name = it.getString("baby2_name")
            baby2Gender = (it.getSerializable("baby2_gender") as Gender?)
            // A null passed to newInstance is stored as null, and getBoolean returns the default
            // false for it.
            skippingIAIsIncomplete = it.getBoolean("skipping.ia.incomplete", false)
            forceOnboardingPremium = it.getBoolean("force_ob_premium", false)
        }
        userPrefsV2.isNewUser = false // Just make sure

        viewModel.fetchUserInfo()

        viewModel.shouldShowSurpriseSaleIAM()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Make ordering matter so it does not overwrite.
        requireActivity().window.apply {
            // Status bar colour only takes effect when system bar backgrounds are drawn and the
            // translucent status flag is off, so both flags are set before the colour.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = ContextCompat.getColor(requireActivity(), R.color.white)
        }

        // Inflates only when no binding is held; onDestroyView nulls it, so a recreated view gets
        // a fresh inflation.
        if (_binding == null) {
            _binding = FragmentCreatingPlanLoaderBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isPersonalizedValue: Int
        // True only for premium users who either interact with milestones or have neither skipped
        // nor incompletely skipped the assessment. A premium user with skipIA set and no milestone
        // interaction, or any non-premium user, takes the else branch with isPersonalizedValue 1.
        val (imageResId, messageText) = if ((userPrefs.userInteractsWithMilestones &&
                    userExperienceHelper.isPremiumUser) || (userExperienceHelper.isPremiumUser && !userPrefs.skipIA && !skippingIAIsIncomplete)
        ) {
            isPersonalizedValue = 0
            // Prenatal state overrides both image and message in both branches, so for prenatal
            // babies only the logged type differs.
            val image = if (babyPrefs.isPrenatal()) {
                CREATING_PLAN_PRENATAL_IMAGE
            } else {
                CREATING_PLAN_PREMIUM_IMAGE
            }
            val message = if (babyPrefs.isPrenatal()) {
                CREATING_PLAN_PRENATAL_MESSAGE
            } else {
                CREATING_PLAN_PREMIUM_MESSAGE
            }
            image to getString(message, baby1Name)
        } else {
            isPersonalizedValue = 1
            val image = if (babyPrefs.isPrenatal()) {
                CREATING_PLAN_PRENATAL_IMAGE
            } else {
                CREATING_PLAN_FREEMIUM_IMAGE
            }
            val message = if (babyPrefs.isPrenatal()) {
                CREATING_PLAN_PRENATAL_MESSAGE
            } else {
                CREATING_PLAN_FREEMIUM_MESSAGE
            }
            image to getString(message, baby1Name)
        }

        // The message is gender-formatted for the first baby only, then set as linkable HTML.
        binding.message.text = TextFormatter.from(requireContext(), messageText)
            .setGender(baby1Gender)
            .format()
            .setLinkableHtmlText()

        Glide.with(requireContext())
            .load(imageResId)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(binding.image)

        eventLogger.logView(
            AnalyticEvent.S_DAP_LOADER,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.DAP_TYPE to (if (isPersonalizedValue != 0) EventParam.STANDARDIZED else EventParam.PERSONALIZED).value,
                EventParam.SOURCE to Source.OB.value
            ),
        )

        // interval emits 0, 1, 2… every 500 ms starting after the first delay, and
        // startWithItem(1L) fills that gap. The modulo mapping then shows "..", ".", "..", "...",
        // "." and so on.
        Observable.interval(500, TimeUnit.MILLISECONDS)
            .startWithItem(1L)
            .observeOn(schedulerProvider.ui())
            .map {
                when (it % 3) {
                    1L -> ".."
                    2L -> "..."
                    else -> "."
                }
            }.subscribe({ threeDotsAnimated ->
                binding.tvLoadingDots.text = getString(ALMOST_THERE_TITLE_DOTS, threeDotsAnimated)
            }, { error ->
                Timber.tag("AnimateThreeDots").e(error)
            })
            .addTo(disposables)

        // Emits once after three seconds on the UI scheduler; if the view was destroyed first, the
        // cleared disposable stops the navigation.
        Observable.timer(3, TimeUnit.SECONDS)
            .observeOn(schedulerProvider.ui())
            .subscribe {
                moveToNextScreen()
            }.addTo(disposables)
    }

    override fun onStart() {
        super.onStart()

        // Exhaustive over Type via safe; only ALMOST_THERE logs, and it does so on every start,
        // including returns from the background.
        when (type) {
            Type.ALMOST_THERE -> {
                eventLogger.logEvent(
                    AnalyticEvent.IA_REMINDER_CONTINUE,
                    setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
                )
            }
            Type.BEFORE_PERSONALIZATION_COMPLETE,
            Type.CREATING_PLAN,
            Type.AFTER_PAYWALL -> {

            }
        }.safe
    }

    private fun moveToNextScreen() {
        when (type) {
            // Every type except AFTER_PAYWALL goes through the purchase check before leaving.
            Type.ALMOST_THERE,
            Type.BEFORE_PERSONALIZATION_COMPLETE,
            Type.CREATING_PLAN -> {
                validateUserExperience()
            }
            Type.AFTER_PAYWALL -> goToMain()
        }.safe
    }

    private fun validateUserExperience() {
        Timber.i("Force Experience:$forceOnboardingPremium")
        // Cleared before routing, so a later visit to this screen no longer takes the milestone
        // half of the premium condition.
        userPrefs.userInteractsWithMilestones = false
        // Examples: a non-premium user with flow id 0 goes to main; a premium user with
        // forceOnboardingPremium true and a non-zero flow id is relaunched.
        if ((userExperienceHelper.isPremiumUser && !forceOnboardingPremium) || userPrefsV2.userPurchaseFlowId == 0) {
            /**
             * Valid experiences: premium or no purchase flow
             */
            Timber.i("PREMIUM/NO PAYMENT FLOW")
            goToMain()
        } else {
            Timber.i("PURCHASE IN PROCESS/FORCE PREMIUM")
            navigator.reLaunchApp()
        }
    }

    private fun goToMain() {
        // Finishing the host activity keeps back navigation from returning to this loader.
        requireActivity().startActivity(mainNavProvider.intentToMainScreen(requireContext()))
        requireActivity().finish()
    }

    override fun onDestroyView() {
        // clear rather than dispose, so the injected composite still accepts new streams if the
        // view is created again.
        disposables.clear()
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private val TAG = IACreatingPlanLoaderFragment::class.java.simpleName
        private val ALMOST_THERE_TITLE_DOTS = R.string.almost_there_dots
        private val CREATING_PLAN_FREEMIUM_MESSAGE = R.string.ia_creating_plan_freemium_message
        private val CREATING_PLAN_PRENATAL_MESSAGE = R.string.ia_creating_plan_message_prenatal
        private val CREATING_PLAN_FREEMIUM_IMAGE = AndroidR.drawable.creating_plan_freemium_user
        private val CREATING_PLAN_PREMIUM_MESSAGE = R.string.ia_creating_plan_premium_message
        private val CREATING_PLAN_PREMIUM_IMAGE = AndroidR.drawable.creating_plan_premium_user
        private val CREATING_PLAN_PRENATAL_IMAGE = AndroidR.drawable.creating_plan_prenatal

        /**
         * The flag parameters are nullable; a null is written to the bundle and read back as false
         * in onCreate.
         */
        fun newInstance(
            type: Type,
            baby1Name: String,
            baby1Gender: Gender,
            baby2Name: String? = null,
            baby2Gender: Gender? = null,
            forceOnboardingPremium: Boolean? = false,
            skippingIAIsIncomplete: Boolean? = false
        ): IACreatingPlanLoaderFragment {
            return IACreatingPlanLoaderFragment().apply {
                arguments = bundleOf(
                    "type" to type,
                    "baby1_name" to baby1Name,
                    "baby1_gender" to baby1Gender,
                    "baby2_name" to baby2Name,
                    "baby2_gender" to baby2Gender,
                    "force_ob_premium" to forceOnboardingPremium,
                    "skipping.ia.incomplete" to skippingIAIsIncomplete
                )
            }
        }
    }
}
