/*
 * Hosts the onboarding create-baby screen, built in Compose, inside a Hilt-injected fragment.
 * newInstance packs the flags into the arguments bundle, and onCreate reads them back. The
 * classrooms prefs can then force the join-by-code flag on. onCreateView hands the baby-type flag
 * and the view model to CreateBabyScreen, whose paywall callback opens the initial-assessment
 * activity and finishes the host. Once the view exists, the fragment logs a screen view and
 * whether Google Play services is available. It may also ask for notification permission, and a
 * Once key limits that request to a single time.
 */
package com.cyvafen.onboarding.createbaby

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IIANavigationProvider
import com.cyvafen.navigation.IPaywallNavigationProvider
import com.cyvafen.navigation.model.initialassessment.IAStartingPoint
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.extensions.android.app.isGooglePlayServicesAvailable
import com.cyvafen.utilitiesandroid.once.Once
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CreateBabyProfileFragment : Hilt_CreateBabyProfileFragment() {
    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var classroomsPref: IClassroomsPrefs

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var familyPrefs: IFamilyPrefs

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var iaNavigationProvider: IIANavigationProvider

    /**
     * Read from arguments in onCreate; isJoiningByCode can also be turned on by the classrooms
     * prefs.
     */
    private var isJoiningByCode = false
    private var isNewBaby = false
    private var isNewUser = false

    @Inject
    lateinit var once: Once

    @Inject
    lateinit var paywallNavigationProvider: IPaywallNavigationProvider

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Must be set in onCreate, which runs before onCreateView passes it to the screen.
     */
    private var showBabyType = false

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    /**
     * Fragment-scoped through viewModels(), so the same instance survives configuration changes.
     */
    private val viewModel: CreateBabyProfileViewModel by viewModels()

    /**
     * Fixed value used for the analytics source param and for choosing the IA starting point.
     */
    private val source = Source.OB
    /**
     * Registered as a property initializer so it exists before the fragment starts. The key is
     * marked done whether permission is granted or denied, so the prompt is not repeated.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            once.markDone(KEY_NOTIFICATIONS_PERMISSION_REQUESTED)
        }

    companion object {

        /**
         * showBabyType and joiningByCode default to false, so callers only have to pass the source
         * and the two "new" flags.
         */
        fun newInstance(
            source: Source,
            joiningByCode: Boolean = false,
            isNewUser: Boolean,
            isNewBaby: Boolean,
            showBabyType: Boolean = false,
        ): CreateBabyProfileFragment =
            CreateBabyProfileFragment().apply {
                // Fragment arguments are restored by the framework after recreation, so onCreate
                // can read these again.
                arguments = bundleOf(
                    KEY_SOURCE to source,
                    KEY_JOINING_BY_CODE to joiningByCode,
                    KEY_IS_NEW_BABY to isNewBaby,
                    KEY_IS_NEW_USER to isNewUser,
                    KEY_FORCE_SHOW_BABY_TYPE to showBabyType,
                )
            }

        private val TAG = CreateBabyProfileFragment::class.java.simpleName

        private const val KEY_SOURCE = "ob.source"
        private const val KEY_JOINING_BY_CODE = "joining.by.code"
        private const val KEY_IS_NEW_BABY = "key.is.new.baby"
        private const val KEY_FORCE_SHOW_BABY_TYPE = "key.show.baby.type"
        private const val KEY_IS_NEW_USER = "key.is.new.user"
        /**
         * Shared by the launcher callback and the pre-Android-13 branch, so both paths record the
         * request the same way.
         */
        private const val KEY_NOTIFICATIONS_PERMISSION_REQUESTED =
            "system_app_notifications_permission_requested"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.lifecycle.addObserver(LifecycleLogger(TAG))
        // A missing key reads as false.
        requireArguments().let {
            isJoiningByCode = it.getBoolean(KEY_JOINING_BY_CODE, false)
            isNewBaby = it.getBoolean(KEY_IS_NEW_BABY, false)
            isNewUser = it.getBoolean(KEY_IS_NEW_USER, false)
        }
        // Must run after the arguments are read, because it can only turn the flag on. For
        // example, an argument of false with inOnboardingByCodeProcess true ends as true.
        validateJoinByCodeFlow()
        showBabyType = requireArguments().getBoolean(KEY_FORCE_SHOW_BABY_TYPE, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than on window
            // detach, so it matches fragment view recreation.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CreateBabyScreen(
                    showBabyType = showBabyType,
                    viewModel = viewModel,
                    source = Source.OB,
                    navigateToPaywall = { moveToIAScreen() },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        logEventView()
        logIfGMSIAvailable()
        // Runs only after the view exists, so the permission dialog appears over the created
        // screen.
        if (shouldRequestNotificationPermission()) requestNotificationPermission()
    }

    private fun shouldRequestNotificationPermission(): Boolean {
        // Both conditions must hold. If notifications are already enabled, this returns false even
        // if the key was never marked.
        return !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() &&
            !once.beenDone(KEY_NOTIFICATIONS_PERMISSION_REQUESTED)
    }

    private fun requestNotificationPermission() {
        // Below Android 13 no runtime permission is needed, so the request is just marked as done
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            once.markDone(KEY_NOTIFICATIONS_PERMISSION_REQUESTED)
            return
        }
        // The result arrives in the launcher callback declared above, which records the key.
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun validateJoinByCodeFlow() {
        val isInOnboardingByCodeFlow = classroomsPref.inOnboardingByCodeProcess
        // Only sets true, never clears an argument-supplied true.
        if (isInOnboardingByCodeFlow) isJoiningByCode = true
    }

    private fun logEventView() {
        eventLogger.logView(
            AnalyticEvent.S_OB_CREATE_BABY,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        )
    }

    private fun logIfGMSIAvailable() {
        // Reported below as the IS_ACTIVE param, alongside the OB source value.
        val isGmsAvailable = requireContext().isGooglePlayServicesAvailable()
        eventLogger.logEvent(
            AnalyticEvent.GMS_AVAILABLE,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.CYVAFEN),
            mapOf(
                EventParam.SOURCE to source.value,
                EventParam.IS_ACTIVE to isGmsAvailable,
            ),
        )
    }

    private fun moveToIAScreen() {
        // Because source is Source.OB, the starting point chosen here is FEATURES_PAYWALL.
        startActivity(
            iaNavigationProvider.provideIAIntent(
                requireContext(),
                if (source == Source.OB) IAStartingPoint.FEATURES_PAYWALL
                else IAStartingPoint.CHOOSE_INTERESTS,
                source = Source.OB,
            ),
        )
        // Finishing the host activity removes the onboarding screen, so back does not return to
        // it.
        requireActivity().finish()
    }

}
